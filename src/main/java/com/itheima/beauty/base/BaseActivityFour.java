/*
 * Base list screen that loads a first response and then lets a FirstPageListview refresh or load
 * more pages. The first fetch passes getUrl, getSavaUrl and savaLocationTime to BaseProtect1. A
 * 200 or 1001001 result with a non-empty body posts REAL, which stops the animation and calls
 * event with a shared Gson, then sets the getId layout and calls init. Refresh and load-more
 * requests add a page parameter and hand the raw results to getMoreData, while hand updates the
 * list view for the DATA, NODATA and NONETWORK codes.
 */
package com.itheima.beauty.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

/**
 * 上拉刷新父类
 */
public abstract class BaseActivityFour extends Activity implements FirstPageListview.IFirstPageListviewListener{
	/**
	 * true 还有更多数据
	 * false 数据已加载完毕，下次有数据时重新打开加载更多
	 */
	protected boolean PULLTOREFRESH=true;
	
	/**
	 * The subclass must set this before hand gets DATA or NODATA, since both call
	 * notifyDataSetChanged on it.
	 */
	protected BaseAdapter baseAapter;
	/**
	 * Zero-based page number appended to the URL. onRefresh resets it to 0, onLoadMore raises it,
	 * and a failed paged request lowers it again.
	 */
	public int page;
	protected static final int DATA=0;
	protected static final int NODATA=1;
	protected static final int NONETWORK=3;
	/**
	 * The subclass must assign this before calling isOpenRefreshOrLoadMore or sending any hand
	 * message, because both use it without a null check.
	 */
	protected FirstPageListview mListView;
	protected String savaAddress;
	protected String locationTime;
	/**
	 * 动画对象
	 */
	private AnimationDrawable ad;
	/**
	 * 给handler发的消息和参数
	 */
	private int EMPTY=100;
	private int REAL=101;
	private int ERROR=102;
	private String json;
	private int code;
	/**
	 * 传给子类解析数据是否成功的参数
	 */
	private boolean ISEMPTY=false;
	/**
	 * 默认isempity为false
	 */
	public void setISEMPTY(boolean iSEMPTY) {
		ISEMPTY = iSEMPTY;
	}
	/**
	 * Nothing in this class sends messages to hand; subclasses post these codes after a refresh or
	 * load-more result.
	 */
	protected Handler hand=new Handler(){
		public void handleMessage(Message msg) {
			int code=msg.what;
			switch (code) {
			case DATA:
				// A NODATA message turns the footer off, so fresh data turns load-more back on.
				// PULLTOREFRESH is then set back to true.
				if(!PULLTOREFRESH){
				mListView.setPullLoadEnable(true);
				}
				//更新数据
				mListView.stopLoadMore();
				mListView.stopRefresh();
				//适配器改变数据
				baseAapter.notifyDataSetChanged();
				//设置刷新时间
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				PULLTOREFRESH=true;
				break;
			case NODATA:
				ToastUtils.show(BaseActivityFour.this, "数据加载完毕");
				baseAapter.notifyDataSetChanged();
				mListView.stopLoad();
				mListView.stopRefresh();
				mListView.setRefreshTime(UIUtils.getCurrntTime());
				// Load-more stays off until a later DATA message enables it again.
				mListView.setPullLoadEnable(false);
				PULLTOREFRESH=false;
				break;
			case NONETWORK:
				//访问网络失败，停止刷新和加载
				mListView.stopLoadMore();
				mListView.stopRefresh();
				
				break;
			}
		}
	};
	Handler handler=new Handler(){
		private Gson gson;

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==EMPTY){//空数据界面
				setContentView(R.layout.pager_empty);
				
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				
			}else if(msg.what==REAL){//初始化并填充子类数据
				
				// The data is handed to event before the getId layout is set and init runs, so
				// event cannot look up views of that layout.
				ad.stop();
				
				if(gson==null){
					gson = new Gson();
				}
				
				//为子类填充数据
				event(json,code,gson);
				//设置布局内容
				setContentView(getId());
				//初始化子类对象
				init();
			}else if(msg.what==ERROR){//错误界面
				
				setContentView(R.layout.pager_error);
				
				findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				
				findViewById(R.id.error_btn_retry).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						//重新获取网络数据
						goToNet();
					}
				});
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置布局,加载界面有个旋转图片
		setContentView(R.layout.activity_progress);
		//获取imageview的对象
		ImageView iv=(ImageView) findViewById(R.id.progress_image);
		//加载界面白色底 LinearLayout对象
		LinearLayout progress_ll=(LinearLayout) findViewById(R.id.progress_ll);
		//设置progress_ll的可见性
		progress_ll.setVisibility(View.VISIBLE);
		//加载动画
		iv.setBackgroundResource(R.drawable.frame);
		//获取图片对象
		ad=(AnimationDrawable) iv.getBackground();
		//启动动画
		ad.start();
		
		//获取网络数据
		goToNet();
		
	}
	private void goToNet() {
		new BaseProtect1(getUrl(),getSavaUrl(),savaLocationTime()) {
			
			
			
			@Override
			public void getData(String jsonObject, int code) {
				if(code==200){
					
					isEmpty(jsonObject);				
					
					if(jsonObject==null||ISEMPTY){
						//获取数据并解析为null
						handler.sendEmptyMessage(EMPTY);
					}else{
					//保存返回的数据
						BaseActivityFour.this.json=jsonObject;
						BaseActivityFour.this.code=code;
						handler.sendEmptyMessage(REAL);
					}				
				}else if(code==1001001){
					
					isEmpty(jsonObject);				
					
					if(jsonObject==null||ISEMPTY){
						//获取数据并解析为null
						handler.sendEmptyMessage(EMPTY);
					}else{
					//保存返回的数据
						BaseActivityFour.this.json=jsonObject;
						BaseActivityFour.this.code=code;
						handler.sendEmptyMessage(REAL);
					}
					
				}else{
					//访问网络失败进入ERROR界面
					handler.sendEmptyMessage(ERROR);
				}
			}

			
		};
		
	}
	
	/**
	 * 解析是否为空
	 */
	 protected void isEmpty(String jsonObject){
		 
	 }
	 
	/**
	 * 上拉刷新
	 */
	@Override
	public void onRefresh() {
	//访问上次响应的地址
		savaAddress = getSavaUrl();
		// Refresh sends the subclass address and time and restarts at page 0.
		locationTime = savaLocationTime();
		page=0;
		// 网络请求
		getDataRefreshOrLoadMore();
	}

	/**
	 * 下拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// Load-more sends empty address and time strings instead of the subclass values that
		// refresh uses.
		savaAddress = "";
		locationTime = "";
		//获取更多数据往上加1
		page ++;
		// 网络请求
		getDataRefreshOrLoadMore();
	}

	/**
	 * @Description：上拉刷新下拉加载更新更新数据
	 */
	protected void getDataRefreshOrLoadMore() {
		// Builds the paged URL: getUrl() "list?id=5" with page 2 gives "list?id=5&page=2".
		new BaseProtect1(String.format(getUrl()+"&page=%s", page),savaAddress,locationTime) {
			@Override//code是网络请求结果
			public void getData(String jsonObject, int code) {
				// A failed request rolls the page back so the next load-more asks for the same
				// page. Page 2 becomes 3 in onLoadMore, the request fails, and the page returns to
				// 2; a failed refresh at page 0 stays at 0.
				if(code!=200&&code!=1001001&&page>0){
					page--;
				}
				getMoreData(jsonObject,code);
				
			}
			
		};
	}

	/**
	 * Empty hook that receives every refresh or load-more result, failures included, after any
	 * page rollback.
	 */
	protected void getMoreData(String jsonObject, int code) {
		
	}
	/**
	 * 
	 * 	@Description：是否加载更多和刷新
	 * @param isOpenLoadMore 是否打开下拉加载
	 * @param isOpenRefresh 是否打开上拉刷新
	 */
	protected void isOpenRefreshOrLoadMore(boolean isOpenLoadMore, boolean isOpenRefresh) {
		// Registers this activity for the onRefresh and onLoadMore callbacks and sets which pull
		// gestures are enabled.
		mListView.setFirstPageListviewListener(this);//启用回调上下拉
		mListView.setPullLoadEnable(isOpenLoadMore);
		mListView.setPullRefreshEnable(isOpenRefresh);
	}
	public abstract void event(String jsonObject,int code,Gson gson);
	public abstract int getId();
	public abstract String getSavaUrl();
	public abstract String getUrl();
	public abstract void init();
	/**
	 * @Description：存储访问网络时间
	 */
	public abstract String savaLocationTime();
}
