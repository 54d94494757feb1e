/*
 * Fragment base for a paged list whose first load goes through its own LoadingPager and whose
 * refresh and load-more requests append a page number to getUrl(). Every response, failed or not,
 * is handed to getMoreData, so subclasses must check statusCode there.
 */
package com.itheima.beauty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragmentTwo extends BaseFragment implements FirstPageListview.IFirstPageListviewListener{
	private boolean isContentEmpty = false;
	private String locationTime;
	private String savaAddress;
	private LoadingPager mPager;
	public int page;

	public boolean isContentEmpty() {
		return isContentEmpty;
	}

	public void setContentEmpty(boolean isContentEmpty) {
		this.isContentEmpty = isContentEmpty;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mPager == null) {
			mPager = new LoadingPager(UIUtils.getContext(), getUrl(),
					getSavaUrl(), savaLocationTime()) {
				@Override
				protected void getData1(String jsonObject1, int statusCode1) {
					BaseFragmentTwo.this.getData(jsonObject1, statusCode1);
				}

				@Override
				protected View onCreateSuccessView() {
					return BaseFragmentTwo.this.onSuccessView();
				}
			};
		} else {
			// 用于判断当前的LoadingPager是否有父类
			ViewParent parent = mPager.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(mPager);
			}
		}
		// Starts loading each time the view is created. LoadingPager.loadData only sends a new
		// request when its state is none, empty or error, so after a success this call just
		// refreshes the visible views.
		mPager.loadData();
		return mPager;
	}

	/**
	 * 联网加载数据
	 */
	public void loadData() {
		if (mPager != null) {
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

		return LoadingPager.LoadedResult.SUCCESS;

	}

	protected abstract String getSavaUrl();

	protected abstract String getUrl();

	protected abstract String savaLocationTime();

	protected abstract View onSuccessView();

	protected abstract void getData(String jsonObject, int statusCode);

	@Override
	public void onRefresh() {
		savaAddress = getSavaUrl();
		locationTime = savaLocationTime();
		page = 0;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Load-more requests go out with an empty save key and save time, while refresh resets
		// page to 0 and uses the subclass's values.
		savaAddress = "";
		locationTime = "";
		page++;
		getDataRefreshOrLoadMore();
	}
	/**
	 * 加载更多或刷新数据
	 */
	private void getDataRefreshOrLoadMore() {
		// getUrl() must already carry a query string, since the page is appended after an
		// ampersand.
		String url = getUrl();
		new BaseProtect1(url + "&page=" + page, savaAddress,
				locationTime) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				// Any status other than 200, including 1001001, undoes the page increment; for
				// example, page 3 failing returns page to 2, and page 0 is never decremented.
				if (statusCode != 200) {// 类似404,123等错误码,且只加载这个联网为止的数据，不再进行下一步的联网
					if (page != 0) {
						page--;
					}
				}
				getMoreData(jsonObject, statusCode);
			}
		};
	}
	
	protected void  getMoreData(String jsonObject,int statusCode){
		
	}

	
}
