/*
 * Creates or edits a shipping address. onCreateView reads an optional "addressBean" extra, splits
 * its address on spaces into a province/city/district prefix and a detail part, and asks the view
 * model for provinces. Tapping the region field opens a bottom popup with three wheels. Finishing
 * a province scroll requests cities and finishing a city scroll requests districts; the
 * AddressListener callbacks fill the name arrays and name-to-id maps, and reload a wheel only
 * while the popup is showing. Confirm joins the three current names into mFrontAddress. Submit
 * validates the fields, then calls updateAddress if an address was passed in and addAddress
 * otherwise.
 */
package com.velnovo.beauty.ui.address;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velnovo.beauty.bean.AreaBean;
import com.velnovo.beauty.bean.CityBean;
import com.velnovo.beauty.bean.ProvinceBean;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityAddAddressBinding;
import com.velnovo.beauty.ui.view.wheelview.OnWheelScrollListener;
import com.velnovo.beauty.ui.view.wheelview.WheelView;
import com.velnovo.beauty.ui.view.wheelview.adapter.ArrayWheelAdapter;
import com.velnovo.beauty.utils.FormValidation;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.AddAddressViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressActivity extends BaseActivity  implements OnWheelScrollListener,AddressListener,View.OnClickListener {
    private PopupWindow mPopupWindow;
    private ArrayWheelAdapter<String> mCityWheelAdapter;
    private ArrayWheelAdapter<String> mDistrictWheelAdapter;
    private AddAddressViewModel mViewModel;
    /**
     * Maps each province name to its id. onProvinceSuccess fills it, and updateCities uses it to
     * turn the selected name into the id sent for cities. If two provinces share a name, the last
     * id wins.
     */
    private Map<String,Integer> mProVinceDatasMap = new HashMap<String, Integer>();
    protected String[] mProvinceDatas;//设置省的data

    protected String[] mCitisDatas;
    protected String[] mDistrictDatas;
    /**
     * The city and district maps are never cleared, so they gather names from every province or
     * city loaded; a repeated name maps to the most recently loaded id.
     */
    protected Map<String, Integer> mCitisDatasMap = new HashMap<>();
    protected Map<String, Integer> mDistrictDatasMap = new HashMap<String, Integer>();
    /**
     * Starts as "" and is reset to the first district on each district load, or to "" when that
     * load returns no districts.
     */
    protected String mCurrentDistrictName = "";
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private TextView mConfirm;
    private TextView mCancel;
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    /**
     * Id of the selected province, found by name in updateCities and kept so updateDistrict can
     * send it with the city id.
     */
    private Integer mProvinceCurrent;
    private Address mAddressBean;
    /**
     * Space-joined province, city and district part of the address. It is set from the edited
     * address or by the picker's confirm, and put before the detail text on submit. An empty value
     * means no region was chosen, and valid rejects it.
     */
    private String mFrontAddress = "";
    private ActivityAddAddressBinding mBinding;
    private String mAddress;

    @Override
    protected View onCreateView() {
        // The extra decides the mode: if present, that address is edited; if absent, a new one is
        // created.
        mAddressBean = (Address) getIntent().getSerializableExtra("addressBean");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_address, null, false);
        mViewModel = new AddAddressViewModel(getActivityBaseViewBinding());
        mBinding.setAddAddressViewModel(mViewModel);
        getActivityBaseViewBinding().baseTitle.showHeader();
        if (mAddressBean != null) {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("修改地址");
            String true_name = mAddressBean.getTrue_name();
            String phone_number = mAddressBean.getPhone_number();
            String address = mAddressBean.getAddress();
            // Splitting on single spaces means the first three parts are taken as the region
            // whenever there are more than three, e.g. "P C D Road 5" gives region "P C D" and
            // detail "Road 5".
            String[] split = address.split(" ");
            if (split.length > 3) {
                mFrontAddress = split[0] + " " + split[1] + " " + split[2];
                mBinding.tvChosenProvinces.setText(mFrontAddress);
                String realAddress = "";
                //目的下标从3开始，因为前面3个下标装的是省市区
                for (int i = 3; i < split.length; i++) {
                    // Remaining parts are joined by single spaces, e.g. "A B C D E" gives front
                    // "A B C" and detail "D E".
                    realAddress += (i > 3 ? " " : "") + split[i];
                }
                mBinding.etRealAddress.setText(realAddress);
            } else if (split.length == 3) {
                mFrontAddress = split[0] + " " + split[1];
                mBinding.tvChosenProvinces.setText(mFrontAddress);
                mBinding.etRealAddress.setText(split[2]);
            } else {
                mBinding.etRealAddress.setText(address);
            }
            mBinding.etRealName.setText(true_name);
            mBinding.etPhoneNumber.setText(phone_number);
        } else {
            getActivityBaseViewBinding().baseTitle.setHeaderTitle("新建地址");
        }
        // Provinces are requested here because choosenAddress builds the province wheel from
        // mProvinceDatas as it is when the popup opens.
        mViewModel.getProvinces(this);
        return mBinding.getRoot();
    }

    public void addAddressClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chosen_provinces:
                KeyboardUtils.hide(this);
                choosenAddress(view);
                break;
            case R.id.btn_submit_address:
                submitNewAddress();
                break;
        }
    }

    private void submitNewAddress() {
        KeyboardUtils.hide(this);
        String name = mBinding.etRealName.getText().toString();
        String phone = mBinding.etPhoneNumber.getText().toString();
        String realAddress = mBinding.etRealAddress.getText().toString();
        // The detail is always added after one space, so an empty region still gives a leading
        // space; valid rejects that case before any request is made.
        mAddress = mFrontAddress + " " + realAddress;
        // valid returns true when a check fails, so the negation lets only a fully valid form
        // reach the view model.
        if(!valid(name,phone,mFrontAddress,realAddress)){
            if (mAddressBean!=null){
                int id = mAddressBean.getId();
                mViewModel.updateAddress(id,name,phone,mAddress);
            }else {
                mViewModel.addAddress(name, phone, mAddress);
            }
        }
    }

    /*
    * 地址选择器
    * */
    private void choosenAddress(View view) {
        View areapickerview = LayoutInflater.from(this).inflate(R.layout.view_wheel_area_picker, null);
        //整个区域的底部根布局
        mPopupWindow = new PopupWindow(areapickerview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.white));
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.PopuStyle);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        mViewProvince = (WheelView) areapickerview.findViewById(R.id.id_province);//省的滚轮控件
        mViewCity = (WheelView) areapickerview.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) areapickerview.findViewById(R.id.id_district);
        mConfirm = (TextView) areapickerview.findViewById(R.id.btn_confirm);
        mCancel = (TextView) areapickerview.findViewById(R.id.btn_cancel);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(v ->  {
            mPopupWindow.dismiss();
        });
        //滚轮的监听
        mViewProvince.addScrollingListener(this);
        // The three wheels start from the arrays held now. The city and district arrays may still
        // hold lists from an earlier popup until the callbacks replace them.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));


        mViewCity.addScrollingListener(this);
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, mCitisDatas));

        mViewDistrict.addScrollingListener(this);
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, mDistrictDatas));

        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Cities are requested; getCities then loads the districts of the first city.
        updateCities();

    }

    @Override
    public void onProvinceSuccess(ProvinceBean provinceBean) {
        List<ProvinceBean.ProvincesBean> addressList = provinceBean.getProvinces();


        mProvinceDatas = new String[addressList.size()];
        for (int i = 0; i < addressList.size(); i++) {
            String name = addressList.get(i).getName();
            int id = addressList.get(i).getId();
            mProvinceDatas[i] = name;
            mProVinceDatasMap.put(name, id);
        }

    }

    @Override
    public void onCitySuccess(String provinceId, CityBean cityBean) {
        List<CityBean.CitiesBean> addressList = cityBean.getCities();
        mCitisDatas = new String[addressList.size()];
        for (int i = 0; i < addressList.size(); i++) {
            String name = addressList.get(i).getName();
            int id = addressList.get(i).getId();
            mCitisDatas[i] = name;
            mCitisDatasMap.put(name, id);
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mCityWheelAdapter = new ArrayWheelAdapter<String>(this, mCitisDatas);
            mViewCity.setViewAdapter(mCityWheelAdapter);
            mViewCity.setCurrentItem(0);
            mCurrentCityName = mCitisDatas.length > 0 ? mCitisDatas[0] : "";
        }
    }

    @Override
    public void onAreaSuccess(String ProvinceId, String citiesId, AreaBean areaBean) {
        List<AreaBean.AreasBean> addressList = areaBean.getAreas();
        mDistrictDatas = new String[addressList.size()];
        for (int i = 0; i < addressList.size(); i++) {
            String name = addressList.get(i).getName();
            int id = addressList.get(i).getId();
            mDistrictDatas[i] = name;
            mDistrictDatasMap.put(name, id);
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mDistrictWheelAdapter = new ArrayWheelAdapter<String>(this, mDistrictDatas);
            mViewDistrict.setViewAdapter(mDistrictWheelAdapter);
            mViewDistrict.setCurrentItem(0);
            mCurrentDistrictName = mDistrictDatas.length > 0 ? mDistrictDatas[0] : "";
        }
    }

    //滑轮控件滑动状态改变
    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    //滚轮的监听，获取当前滚轮的position
    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Only a finished scroll triggers work. Each level reloads the level below it through an
        // async callback: a province change brings new cities, and a city change brings new
        // districts.
        switch (wheel.getId()) {
            case R.id.id_province: {
                updateCities();
            }
            break;
            case R.id.id_city: {
                updateDistrict();
            }
            break;
            case R.id.id_district: {
                int pCurrent = mViewDistrict.getCurrentItem();
                mCurrentDistrictName = mDistrictDatas[pCurrent];
            }
            break;
        }
    }

    /**
     * 根据市改变县区
     */
    private void updateDistrict() {
        // The city id is found by name in mCitisDatasMap. The province id comes from the last
        // updateCities call, so a city change reuses the province already chosen.
        int pCurrent = mViewCity.getCurrentItem();
        mCurrentCityName = mCitisDatas[pCurrent];
        mViewModel.getAreaes("" + mProvinceCurrent, "" + String.valueOf(mCitisDatasMap.get(mCurrentCityName)), this);
    }

    private void updateCities() {
        // If provinces have not loaded, mCurrentProviceName keeps its earlier value and that
        // province's id is requested again.
        int pCurrent = mViewProvince.getCurrentItem();
        if (mProvinceDatas!=null){
            mCurrentProviceName = mProvinceDatas[pCurrent];
        }
        mProvinceCurrent = mProVinceDatasMap.get(mCurrentProviceName);
        mViewModel.getCities("" + mProvinceCurrent, this);
    }

    @Override
    public void onClick(View v) {
        mFrontAddress = mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentDistrictName;
        mBinding.tvChosenProvinces.setText(mFrontAddress);
        mPopupWindow.dismiss();
    }

    /**
     * 校验输入框
     */
    public boolean valid(String name,String phone,String address,String realAddress){
        boolean result = true;
        if (TextUtils.isEmpty(name)){
            UIUtils.showToastShort("请输入姓名");
        }else if (!FormValidation.isMobile(phone)){
            UIUtils.showToastShort("请输入正确的手机号码");
        }else if (TextUtils.isEmpty(address)){
            UIUtils.showToastShort("请选择省市区");
        }else if (TextUtils.isEmpty(realAddress)){
            UIUtils.showToastShort("请填写详细地址");
        }else {
            result = false;
        }
        return result;
    }
}
