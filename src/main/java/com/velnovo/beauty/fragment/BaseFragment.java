/*
 * Base for fragments whose content comes from a URL. onCreateView builds one LoadingPager per
 * fragment instance and forwards the pager's success-view creation and received data to the
 * subclass's onSuccessView and getData. The pager is kept when the view is recreated, so its state
 * survives, and checkState lets subclasses map parsed data to EMPTY or SUCCESS.
 */
package com.velnovo.beauty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velnovo.beauty.fragment.LoadingPager.LoadedResult;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

	private LoadingPager mPager;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The first call creates the pager with the subclass's URLs; later calls reuse the same
		// pager.
		if(mPager==null){
			mPager=new LoadingPager(UIUtils.getContext(), getUrl(), getSavaUrl()){

				@Override
				protected View onCreateSuccessView() {
					return onSuccessView();
				}

				@Override
				protected void getData1(String jsonObject, int statusCode) {
					BaseFragment.this.getData(jsonObject, statusCode);
					
				}
				
			};
		}else{
			// A View can have only one parent, so the kept pager is detached from its old
			// container before it is returned again; adding a view that still has a parent throws
			// IllegalStateException.
			ViewParent parent = mPager.getParent();
			if(parent!=null&&parent instanceof ViewGroup){
				((ViewGroup) parent).removeView(mPager);
			}
		}
		// The pager starts a request only from its none, empty or error state, so coming back
		// after a success only refreshes which view is visible.
		mPager.loadData();
		return mPager;
	}
	public void loadData(){
		if(mPager!=null){
			mPager.loadData();
		}
	}
	protected abstract void getData(String jsonObject, int statusCode) ;
	protected abstract String getSavaUrl() ;
	protected abstract String getUrl() ;
	protected abstract View onSuccessView() ;
	/**
	 * null, an empty List or an empty Map give EMPTY; any other object, including a non-empty
	 * collection, gives SUCCESS.
	 */
	protected LoadedResult checkState(Object data){
		if(data==null){
			return LoadedResult.EMPTY;
		}else if(data instanceof List && ((List) data).size()==0){
			return LoadedResult.EMPTY;
		}else if(data instanceof Map && ((Map) data).size()==0){
			return LoadedResult.EMPTY;
		}
		return LoadedResult.SUCCESS;
	}
}
