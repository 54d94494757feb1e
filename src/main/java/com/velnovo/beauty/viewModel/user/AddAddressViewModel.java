/*
 * Backs the add/edit shipping-address screen: it loads the province, city and district lists and
 * posts new or edited addresses. The lookups chain, so getProvinces loads the cities of the first
 * province, and getCities loads the districts of the first city, and each result is pushed to the
 * AddressListener. Every request runs on the io scheduler, is mapped through BeautyFunc1 and is
 * delivered on the main thread to a BeautySubscriber. A successful add or update sets result 666
 * on the current activity and closes it.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.AreaBean;
import com.velnovo.beauty.bean.CityBean;
import com.velnovo.beauty.bean.ProvinceBean;
import com.velnovo.beauty.bean.base.AddressBody;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AddressService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.address.AddressListener;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class AddAddressViewModel extends LoadingViewModel {
	// Each field holds only the latest subscription of its kind, because a repeat call overwrites
	// it, so onActivityDestroy can cancel only the most recent request of each kind.
	private Subscription mProvincesSubscribe, mCitiesSubscribe, mAreaSubscribe, mAddSubscribe, mUpdateSubscribe;
	private AddressService mAddressService;

	public AddAddressViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
		super(activityBaseViewBinding);
		mAddressService = RetrofitFactory.create(AddressService.class);
	}

	@Override
	public View.OnClickListener onRetryClick() {
		return null;
	}

	@Override
	public void onActivityDestroy() {
		unSubscribe(mProvincesSubscribe, mCitiesSubscribe, mAreaSubscribe, mAddSubscribe, mUpdateSubscribe);
	}

	/**
	 * 查询省份
	 */
	@SuppressWarnings("unchecked")
	public void getProvinces(final AddressListener addressListener) {
		Observable<HttpResult<ProvinceBean>> observable = mAddressService.getProvinces();
		// Unlike the other requests this one does not call showLoading first, but its onNext still
		// calls hideLoading.
		mProvincesSubscribe = observable
				.map(new BeautyFunc1<ProvinceBean>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<ProvinceBean>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(ProvinceBean provinceBean) {
						hideLoading();
						addressListener.onProvinceSuccess(provinceBean);
						// Assumes at least one province, because get(0) on an empty list throws.
						// Its id is turned into a string, for example 11 becomes "11", and that
						// first province's cities are loaded so the pickers start filled.
						getCities("" + provinceBean.getProvinces().get(0).getId(), addressListener);
					}
				});
	}

	/**
	 * 查询城市
	 */
	public void getCities(final String provincesId, final AddressListener addressListener) {
		// Every success path ends with hideLoading, so the loading view opened here is closed once
		// the cities arrive.
		showLoading();
		Observable<HttpResult<CityBean>> observable = mAddressService.getCities(provincesId);
		mCitiesSubscribe = observable.map(new BeautyFunc1<CityBean>(getActivityBaseViewBinding()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<CityBean>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(CityBean cityBean) {
						hideLoading();
						addressListener.onCitySuccess(provincesId, cityBean);
						// Continues the chain with the first city of this province, for example
						// cities [5, 9] load districts for city "5". An empty city list makes
						// get(0) throw.
						getAreaes(provincesId, "" + cityBean.getCities().get(0).getId(), addressListener);
					}
				});
	}

	/**
	 * 查询区县
	 */
	public void getAreaes(final String provincesId, final String citiesId, final AddressListener addressListener) {
		showLoading();
		Observable<HttpResult<AreaBean>> observable = mAddressService.getAreas(provincesId, citiesId);
		mAreaSubscribe = observable.map(new BeautyFunc1<AreaBean>(getActivityBaseViewBinding()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<AreaBean>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(AreaBean areaBean) {
						hideLoading();
						// The province and city ids are passed back with the districts so the
						// listener can tell which pair they belong to.
						addressListener.onAreaSuccess(provincesId, citiesId, areaBean);
					}
				});
	}

	/**
	 * 添加收货地址
	 */
	public void addAddress(String trueName, String phoneNumber, String address) {
		showLoading();
		// The form fields are sent as a map whose keys are the server's field names, with the user
		// id taken from UIUtils.
		Map<String, String> params = new HashMap<>();
		params.put("true_name", trueName);
		params.put("phone_number", phoneNumber);
		params.put("address", address);
		Observable<HttpResult<AddressBody>> observable = mAddressService.addAddress(UIUtils.getUserId(), params);
		mAddSubscribe = observable.map(new BeautyFunc1<AddressBody>(getActivityBaseViewBinding(), "添加成功"))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<AddressBody>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(AddressBody addressBody) {
						hideLoading();
						// Result code 666 tells the calling screen that the list changed.
						// AddressViewModel opens this screen with request code 100.
						PageManager.getCurrentActivity().setResult(666);
						PageManager.getCurrentActivity().finish();
					}
				});
	}

	public void updateAddress(int addressId, String trueName, String phoneNumber, String address) {
		showLoading();
		Map<String, String> params = new HashMap<>();
		params.put("true_name", trueName);
		params.put("phone_number", phoneNumber);
		params.put("address", address);
		Observable<HttpResult<Object>> observable = mAddressService.updateAddress(UIUtils.getUserId(), addressId, params);
		// Same request shape as addAddress, plus the id of the existing address. The response body
		// is not used.
		mUpdateSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "修改成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(Object o) {
						hideLoading();
						PageManager.getCurrentActivity().setResult(666);
						PageManager.getCurrentActivity().finish();
					}
				});
	}
}
