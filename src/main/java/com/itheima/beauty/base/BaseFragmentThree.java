/*
 * Fragment base for paged pull-to-refresh lists that keeps its own LoadingPager for the first
 * load. When that load succeeds, it inflates a FirstPageListview, registers itself as the list's
 * listener, and then asks the subclass for the success view. Refresh and load-more callbacks
 * request getUrl() plus a page number. A failed request rolls the page back and posts NONETWORK to
 * hand, while a successful one goes to getMoreData. The list's spinners, adapter refresh and
 * load-more switch are driven by the DATA, NODATA and NONETWORK messages on hand.
 */
package com.itheima.beauty.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;

import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragmentThree extends BaseFragment implements
		FirstPageListview.IFirstPageListviewListener {
	private boolean isContentEmpty = false;
	private String locationTime;
	private String savaAddress;
	/**
	 * Controls both pull-to-load-more and pull-to-refresh. It is read once in getXlistView, so it
	 * must be set before the success view is built.
	 */
	private boolean ISOPENLOADMOREORREFRESH=true;
	private LoadingPager mPager;
	public int page;
	protected FirstPageListview mListView;
	protected View view;
	protected BaseAdapter baseAapter;
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	/**
	 * Becomes false after a NODATA message disables load-more; the next DATA message re-enables
	 * load-more and sets this back to true.
	 */
	protected boolean PULLTOREFRESH=true;
	
	

	/**
	 * Only NONETWORK is sent from this class; DATA and NODATA must come from code with access to
	 * hand, and both handle baseAapter, so it must be assigned first.
	 */
	protected Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if(PULLTOREFRESH==false){
					mListView.setPullLoadEnable(true);
				}
				mListView.stopLoadMore();
				mListView.stopRefresh();
				baseAapter.notifyDataSetChanged();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH=true;
				break;
			case NODATA:
				ToastUtils.show(getActivity(), "数据加载完毕");
				baseAapter.notifyDataSetChanged();
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH=false;
				break;
			case NONETWORK:
				mListView.stopLoadMore();
				mListView.stopRefresh();
				break;
			default:
				break;
			}
		};
	};
	
	
	

	public boolean isISOPENLOADMOREORREFRESH() {
		return ISOPENLOADMOREORREFRESH;
	}

	public void setISOPENLOADMOREORREFRESH(boolean iSOPENLOADMOREORREFRESH) {
		ISOPENLOADMOREORREFRESH = iSOPENLOADMOREORREFRESH;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mPager == null) {
			mPager = new LoadingPager(UIUtils.getContext(), getUrl(),
					getSavaUrl(), savaLocationTime()) {
				@Override
				protected void getData1(String jsonObject1, int statusCode1) {
					BaseFragmentThree.this.getData(jsonObject1, statusCode1);
				}

				@Override
				protected View onCreateSuccessView() {
					// The list must exist before onSuccessView runs, so that the subclass can use
					// view and mListView there.
					BaseFragmentThree.this.getXlistView();
					return BaseFragmentThree.this.onSuccessView();
				}
			};
		} else {
			// 用于判断当前的LoadingPager是否有父类
			ViewParent parent = mPager.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(mPager);
			}
		}
	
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

	@Override
	public void onRefresh() {
		savaAddress = getSavaUrl();
		locationTime = savaLocationTime();
		// Refresh starts again from page 0 and passes the subclass's save key and save time.
		page = 0;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Load-more requests go out with an empty save key and save time, for example when moving
		// from page 1 to page 2.
		savaAddress = "";
		locationTime = "";
		page++;
		getDataRefreshOrLoadMore();
	}
	/**
	 * 加载更多或刷新数据
	 */
	private void getDataRefreshOrLoadMore() {
		String url = getUrl();
		// A save key of TESTAPPLY, in any letter case, replaces the save address with FREHRESH for
		// both refresh and load-more requests.
		if("TESTAPPLY".equalsIgnoreCase(getSavaUrl())){
			savaAddress="FREHRESH";
		}
		// getUrl() must already contain a query string because "&" is appended directly. Example:
		// "...?id=5" with page 2 becomes
		// "...?id=5&page=2".
		new BaseProtect1(url + "&page=" + page, savaAddress,
				locationTime) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				if (statusCode != 200&&statusCode!=1001001) {// 类似404,123等错误码,且只加载这个联网为止的数据，不再进行下一步的联网
					// Rolls a failed page back so the next load-more asks for it again. For
					// example, if load-more moves page from 1 to 2 and that request fails, page
					// returns to 1 and the next load-more requests page 2 again; page 0 stays 0.
					if (page != 0) {
						page--;
					}
				}
				if (statusCode != 200&&statusCode!=1001001) {// 类似404,123等错误码,且只加载这个联网为止的数据，不再进行下一步的联网
					ToastUtils.show(getActivity(), "网络异常");
					hand.sendEmptyMessage(NONETWORK);
				} else {
					getMoreData(jsonObject, statusCode);
				}

			}
		};
	}
	
	protected void  getMoreData(String jsonObject,int statusCode){
		
	}

	private void getXlistView() {
		view = View.inflate(UIUtils.getContext(), R.layout.pie_list, null);
		mListView = (FirstPageListview) view
				.findViewById(R.id.listview_sns_pie);
		mListView.setPullLoadEnable(ISOPENLOADMOREORREFRESH);
		mListView.setPullRefreshEnable(ISOPENLOADMOREORREFRESH);
		mListView.setFirstPageListviewListener(this);
	}
	protected abstract String getSavaUrl();

	protected abstract String getUrl();
	
	protected abstract String savaLocationTime();

	protected abstract View onSuccessView();

	protected abstract void getData(String jsonObject, int statusCode);

	
}
