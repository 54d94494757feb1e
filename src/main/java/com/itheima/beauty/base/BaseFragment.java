/*
 * Hosts a fragment's content in one lazily built LoadingPager. The first onCreateView creates it
 * with the subclass's URL, save key and save time. Its two callbacks forward fetched JSON to
 * getData and the request for the success view to onSuccessView. Later onCreateView calls reuse
 * the same pager, and loadData only reaches it after the first onCreateView has run.
 */
package com.itheima.beauty.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.velnovo.beauty.util.UIUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
	private LoadingPager mPager;
	private boolean isContentEmpty = false;

	public boolean isContentEmpty() {
		return isContentEmpty;
	}

	public void setContentEmpty(boolean isContentEmpty) {
		this.isContentEmpty = isContentEmpty;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A View may have only one parent, so a reused pager is detached from its old container
		// before it is returned; adding it to a new container while still attached throws
		// IllegalStateException.
		if(mPager==null){
			mPager = new LoadingPager(UIUtils.getContext(), getUrl(), getSavaUrl(),savaLocationTime()) {
				@Override
				protected void getData1(String jsonObject1, int statusCode1) {
					BaseFragment.this.getData(jsonObject1,statusCode1);
				}
				@Override
				protected View onCreateSuccessView() {
					return BaseFragment.this.onSuccessView();
				}
			};
		}else{
			//用于判断当前的LoadingPager是否有父类
			ViewParent parent = mPager.getParent();
			if(parent!=null&&parent instanceof ViewGroup){
				((ViewGroup)parent).removeView(mPager);
			}
		}

		return mPager;
	}

	protected abstract String getSavaUrl();

	protected abstract String getUrl();
	
	protected abstract String savaLocationTime();

	protected abstract View onSuccessView();

	protected abstract void getData(String jsonObject, int statusCode);

	/**
	 * 联网加载数据
	 */
	public void loadData(){
		if(mPager!=null){
			mPager.loadData();
		}
	}
	// 校验数据
	protected LoadingPager.LoadedResult checkState(Object data) {
		// 判断data数据是否为null
		if (data == null) {
			return LoadingPager.LoadedResult.EMPTY;
		}
		// 判断集合是否为空
		if (data instanceof List) {
			if (((List) data).size() == 0) {
				return LoadingPager.LoadedResult.EMPTY;
			}
		}

		if (data instanceof Map) {
			if (((Map) data).size() == 0) {
				return LoadingPager.LoadedResult.EMPTY;
			}
		}

		// Anything that is not null and not an empty List or Map counts as success; for example,
		// an empty ArrayList gives EMPTY but an empty String gives SUCCESS.
		return LoadingPager.LoadedResult.SUCCESS;

	}

}
