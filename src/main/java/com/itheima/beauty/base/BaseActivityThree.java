/*
 * Base screen that shows a frame animation, fetches once through BaseProtect1 with getUrl,
 * getSavaUrl and savaLocationTime, and then shows an empty, error or real-data layout. Results
 * with code 200 or 1001001 and a non-empty body store the JSON and post REAL. The handler then
 * calls event with a shared Gson before it sets the getId layout and calls init. Unlike the other
 * base screens, onCreate does not request a window without a title bar.
 */
package com.itheima.beauty.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.ui.R;

/**
 * ClassName: BaseActivityThree
 */
public abstract class BaseActivityThree extends Activity {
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
	protected String savaAddress;
	protected String locationTime;
	public int page;
	/**
	 * Built with the activity, so messages are handled on the main thread, where layouts may be
	 * changed.
	 */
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
				
				// Only real data stops the animation; the empty and error layouts simply replace
				// the progress view.
				ad.stop();
				
				// One Gson is created on the first REAL message and reused by every later one.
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
						BaseActivityThree.this.json=jsonObject;
						BaseActivityThree.this.code=code;
						handler.sendEmptyMessage(REAL);
					}				
				}else if(code==1001001){
					
					isEmpty(jsonObject);				
					
					if(jsonObject==null||ISEMPTY){
						//获取数据并解析为null
						handler.sendEmptyMessage(EMPTY);
					}else{
					//保存返回的数据
						BaseActivityThree.this.json=jsonObject;
						BaseActivityThree.this.code=code;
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
	
	public abstract void init();
	public abstract void event(String jsonObject,int code,Gson gson);
	public abstract int getId();
	/**
	 * Together with getUrl and savaLocationTime, this supplies the three arguments of the first
	 * BaseProtect1 request.
	 */
	public abstract String getSavaUrl();
	public abstract String getUrl();
	/**
	 * @Description：存储访问网络时间
	 */
	public abstract String savaLocationTime();
}
