/*
 * Backs the screen where the user picks a shipping address, either to submit an application for a
 * post or to return the address to the caller. getAddressList loads the addresses and preselects
 * the first one. radioButtonClick moves the selection and keeps the is_default flags in step with
 * it. applyClick submits mPostId with the selected address id, or returns the selected Address as
 * the activity result.
 */
package com.velnovo.beauty.viewModel.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.AddressList;
import com.velnovo.beauty.bean.base.Address;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.AddressService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.adapter.ChosenAddressAdapter;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityChosenAddressBinding;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
public class ChosenAddressViewModel extends LoadingViewModel {
	private ActivityChosenAddressBinding mBinding;
	private Subscription mAddressSubscribe, mSubscription;
	private AddressService mAddressService;
	private UserService mUserService;
	public ChosenAddressAdapter adapter;
	// mAddressId and mAddress start as the first loaded address and follow each radio click.
	private int mAddressId, mPostId;
	private Address mAddress;

	public ChosenAddressViewModel(ActivityBaseViewBinding activityBaseViewBinding, int postId) {
		super(activityBaseViewBinding);
		mAddressService = RetrofitFactory.create(AddressService.class);
		mUserService = RetrofitFactory.create(UserService.class);
		adapter = new ChosenAddressAdapter();
		mPostId = postId;
	}

	@Override
	public View.OnClickListener onRetryClick() {
		return null;
	}

	@Override
	public void onActivityDestroy() {
		unSubscribe(mAddressSubscribe, mSubscription);
	}

	/**
	 * 查询收货地址
	 */
	public void getAddressList(final ActivityChosenAddressBinding binding) {
		// Stored for radioButtonClick, which refreshes the list through it, so this load must run
		// before any radio click.
		mBinding = binding;
		Observable<HttpResult<AddressList>> observable = mAddressService.getAddressList(UIUtils.getUserId());
		mAddressSubscribe = observable.map(new BeautyFunc1<AddressList>(getActivityBaseViewBinding()))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<AddressList>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(AddressList addressListBean) {
						hideLoading();
						List<Address> addressesList = addressListBean.getAddresses();
						// Preselects the first address locally by setting is_default to 1. An
						// empty list leaves nothing preselected.
						if (!addressesList.isEmpty()) {
							Address address = addressesList.get(0);
							address.setIs_default(1);
							mAddressId = address.getId();
							mAddress = address;
						}
						adapter.replaceData(addressesList, ChosenAddressViewModel.this);
						binding.LoadMoreRecyclerView.refreshComplete(binding.PtrClassicFrameLayout, false);
					}
				});
	}

	public void submitApply(int postId, int addressId) {
		Observable<HttpResult<Object>> observable = mUserService.submitApply(UIUtils.getUserId(), postId, addressId);
		// The response body is unused: on success the screen just closes.
		mSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(), "提交成功")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
					@Override
					public void onNext(Object object) {
						hideLoading();
						PageManager.getCurrentActivity().finish();
					}
				});
	}

	public void applyClick(View view) {
		switch (view.getId()) {
			case R.id.btn_confirm_submit:
				// If the list was empty or has not loaded, mAddressId is still its default 0.
				submitApply(mPostId, mAddressId);
				break;
			case R.id.btn_confirm:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("address", mAddress);
				intent.putExtras(bundle);
				// Returns result code 666 with the chosen Address under "address": the preselected
				// first address until a row is tapped.
				PageManager.getCurrentActivity().setResult(666, intent);
				PageManager.getCurrentActivity().finish();
				break;
		}
	}

	public void radioButtonClick(View view) {
		// The clicked radio button's tag is expected to be its row's Address. A null tag leaves
		// the flags unchanged but still clears mAddress.
		mAddress = (Address) view.getTag();
		if (mAddress != null) {
			List<Address> data = adapter.getData();
			// indexOf matches by equals. With three rows and the second tapped, indexOf is 1 and
			// the flags become 0, 1, 0. If no row matches, indexOf is -1 and every flag becomes 0.
			int indexOf = data.indexOf(mAddress);
			for (int i = 0; i < data.size(); i++) {
				if (indexOf == i) {
					data.get(i).setIs_default(1);
				} else {
					data.get(i).setIs_default(0);
				}
			}
			// The flags are changed in place on the adapter's list, so the whole list is redrawn
			// to show the new selection.
			mBinding.LoadMoreRecyclerView.getAdapter().notifyDataSetChanged();
			mAddressId = mAddress.getId();
		}
	}
}
