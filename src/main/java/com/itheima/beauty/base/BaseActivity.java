/*
 * Base screen that shows a spinning frame animation, fetches data through BaseProtect and then
 * swaps in one of three layouts. onCreate shows the progress layout and starts the fetch. The
 * BaseProtect callback sorts the result into empty, real or error and posts a matching message,
 * and the Handler switches the content view. For real data the order is the getId layout, then
 * init, then event with the stored JSON and code. A subclass can mark a parsed response as empty
 * by overriding isEmpty and calling setISEMPTY(true) inside it.
 */
package com.itheima.beauty.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.ui.R;

/**
 * ClassName: BaseActivity
 * 具体Activity的父类
 */
public abstract class BaseActivity extends Activity {
	/**
	 * 动画对象
	 */
	private AnimationDrawable ad;
	/**
	 * 给handler发的消息和参数
	 */
	private int EMPTY=100;
	/**
	 * EMPTY, REAL and ERROR only serve as message codes for handler, so their values just have to
	 * differ.
	 */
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
	 * Built together with the activity, so it runs on the main thread's looper. That is why every
	 * setContentView goes through it rather than through the network callback.
	 */
	Handler handler=new Handler(){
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
				
				// Only the real-data branch stops the animation; the empty and error branches just
				// replace the layout.
				ad.stop();
				//设置布局内容
				setContentView(getId());
				//初始化子类对象
				init();
				//为子类填充数据
				event(json,code);
				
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
		new BaseProtect(getUrl(),getSavaUrl()) {
			
			
			
			@Override
			public void getData(String jsonObject, int code) {
				// A null body or a subclass verdict of empty leads to the empty page. Any code
				// other than 200 leads to the error page, whose retry button calls goToNet again.
				if(code==200){
					
					isEmpty(jsonObject);				
					
					if(jsonObject==null||ISEMPTY){
						//获取数据并解析为null
						handler.sendEmptyMessage(EMPTY);
					}else{					
						handler.sendEmptyMessage(REAL);
						//保存返回的数据
						BaseActivity.this.json=jsonObject;
						BaseActivity.this.code=code;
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
	public abstract void event(String jsonObject,int code);
	public abstract int getId();
	public abstract String getSavaUrl();
	public abstract String getUrl();
}
