/*
 * Drives the saved-address list screen. getAddressList loads the user's addresses into mAdapter.
 * Row clicks reach addressListClick, which opens the edit screen, sets the default address or asks
 * to confirm a delete. A successful delete or set-default reloads the list through getAddressList,
 * so the adapter always shows what the server returned.
 */
package com.velnovo.beauty.viewModel.user;

import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.AddressList;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AddressService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddAddressActivity;
import com.velnovo.beauty.ui.address.adapter.AddressListAdapter;
import com.velnovo.beauty.ui.databinding.ActivityAddressBinding;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class AddressViewModel extends LoadingViewModel {
	// mAddSubscribe holds the list query, mDefSubscribe the set-default call and mDelSubscribe the
	// delete call. A repeat call overwrites its field.
	private Subscription mAddSubscribe, mDefSubscribe, mDelSubscribe;
	private AddressService mAddressService;
	// Public so the layout binding can reach it. It is created once in the constructor and
	// refilled on every load.
	public AddressListAdapter mAdapter;
	private ActivityAddressBinding binding;

	public AddressViewModel(ActivityBaseViewBinding activityBaseViewBinding, ActivityAddressBinding binding) {
		super(activityBaseViewBinding);
		this.binding = binding;
		mAddressService = RetrofitFactory.create(AddressService.class);
		mAdapter = new AddressListAdapter();
	}

	@Override
	public View.OnClickListener onRetryClick() {
		return null;
	}

	@Override
	public void onActivityDestroy() {
		unSubscribe(mAddSubscribe, mDefSubscribe, mDelSubscribe);
	}

	/**
	 * 查询收货地址
	 */
	public void getAddressList(final ActivityAddressBinding binding) {
		Observable<HttpResult<AddressList>> observable = mAddressService.getAddressList(UIUtils.getUserId());
		mAddSubscribe = observable.map(new BeautyFunc1<AddressList>(getActivityBaseViewBinding()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<AddressList>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(AddressList addressListBean) {
						hideLoading();
						List<Address> addressesList = addressListBean.getAddresses();
						// The adapter gets this view model along with the rows.
						mAdapter.replaceData(addressesList, AddressViewModel.this);
						// Ends the pull-to-refresh state on the list after the data is in place.
						binding.rvAddressRecyclerView.refreshComplete(binding.pcflHeaderListViewFrame, false);
					}
				});
	}

	/**
	 * 删除地址
	 */
	public void delAddress(String addressId) {
		showLoading();
		Observable<HttpResult<Object>> observable = mAddressService.delAddress(UIUtils.getUserId(), addressId);
		mDelSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(Object addressBody) {
						hideLoading();
						// Reloads from the server instead of removing the row locally, so the list
						// matches what was stored.
						getAddressList(binding);
					}
				});
	}

	public void setDefAddress(String addressId) {
		showLoading();
		Observable<HttpResult<Object>> observable = mAddressService.setDefAddress(UIUtils.getUserId(), addressId);
		mDefSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(Object addressBody) {
						// No hideLoading here: the loading view opened above is closed by the
						// onNext of the getAddressList call it starts.
						getAddressList(binding);
					}
				});
	}

	public void addressListClick(View view) {
		// Expects the adapter to have tagged the clicked view with its Address. The switch then
		// picks the action from the view id.
		final Address addressesBean = (Address) view.getTag();
		final int id = addressesBean.getId();
		switch (view.getId()) {
			case R.id.iv_edit_address:
				Bundle bundle = new Bundle();
				bundle.putSerializable("addressBean", addressesBean);
				// Sends the whole Address to the edit screen under "addressBean", with request
				// code 100.
				ActivitySwitchUtil.switchActivityForResult(AddAddressActivity.class,bundle,100);
				break;
			case R.id.rbtn_set_default_address:
				// The int id is sent as a string, for example 7 becomes "7".
				setDefAddress(id + "");
				break;
			case R.id.iv_delete_address:
				final BeautyDialog dialog = new BeautyDialog(PageManager.getCurrentActivity()).builder();
				// Deletion runs only from the positive button. The negative button just closes the
				// dialog.
				dialog.setMsg("确认删除此地址?").setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						delAddress(id + "");
					}
				}).setNegativeButton("算了", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}).show();
				break;
		}
	}
}
