/*
 * Binds one video step to a list row: subtitle and title, a square poster, a tip overlaid on the
 * poster with the avatar, and a nested product list. refreshUI stores the step, trims its products
 * with parseData and hands them to a new ProductAdapter through the shared product field. The
 * toggle in event() swaps that field between the first two products and all of them, then asks the
 * adapter to redraw. Each product row checks the local DBManager for its id to pick its icon, and
 * tapping the icon either opens LoginActivity or saves the product locally and reports it to the
 * server, storing the reply in status.
 */
package com.velnovo.beauty.ui.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.itheima.beauty.base.MyListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.biz.DBManager;
import com.velnovo.beauty.biz.DetailInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class NewStepHolder extends BaseHolder<NewPlayAllBean.Video>{

	private TextView tv_stepfragment_title_number; //和回显的数据绑定
	private ImageView iv_open_comment; //打开开关
	private TextView tv_stepfragmen_title_info;    //和回显的数据绑定
	private FrameLayout fl_stepfragmentvideo_add_top;
	private RelativeLayout rl_stepfragmentvideo;
	private ImageView iv_stepfragmentvideo;
	private MyListView mlv_makeup_product;       //嵌套列表
	private CircleImageView circle_play_all_photo; //加载网络图片
	private TextView tv_makeup_info; //添加Title
	private ImageView iv_add_makeup; //添加美妆盒
	private CircleImageView cv_stepfragment_tips_headerphoto;  //图片圆形（self头像）
	private TextView tv_stepfragment_tips_info; //美妆tip提示
	/**
	 * false means the list is collapsed to at most two products; event() flips it after each tap.
	 */
	private boolean isOpen=false;  //开关属性默认为false
	private NewPlayAllBean.Video data;
	/**
	 * Shared with ProductAdapter, which counts and reads rows from it, so reassigning it and then
	 * calling notifyDataSetChanged changes what the list shows.
	 */
	private List<NewPlayAllBean.Video.Product> product; //内部列表的数据
	private RelativeLayout.LayoutParams params; // 设置视频剪切比例为正方形
	private View view;
	private ScaleInAnimationAdapter swingBottomInAnimationAdapter;
	
	private ProductAdapter productAdapter; // 设置显示数据（根据开关isOpen的状态改变）
	private RelativeLayout rl_arrow;
	/**
	 * Set from the "result" field of the add-to-box response in addDetail; the handler compares it
	 * with "ok", so it must already be set before a message arrives.
	 */
	private String status; //表示状态
	private int position;
	private Activity activity;
     private LinearLayout ll_ishadproduct;
     private String avatar;
     //handler消息机制
 	Handler handler=new Handler(){
 		public void handleMessage(Message msg) {
 			switch (msg.what) {
 			case 1:
 				if (status.equals("ok")) {
 					ToastUtils.show(activity, "添加成功", 0);
 				}
 				break;
 			case 2:
 				if (status.equals("ok")) {
 					ToastUtils.show(activity, "取消成功", 0);
 				}
 				break;

 			default:
 				break;
 			}
 		}
 	};
	
	public NewStepHolder(Activity activity,int position,String avatar) {
		this.position=position;
		this.activity=activity;
		// avatar is an image URL loaded into the tip's round header photo on every refresh.
		this.avatar=avatar;
	}
	
	@Override
	protected View initView() {
		// getViewId must run here because refreshUI uses the fields it fills.
		view = View.inflate(UIUtils.getContext(), R.layout.newstepplayitem, null);
		getViewId();
		return view;
	}

	/**
	 * @Description: 查找布局中的控件
	 */
	private void getViewId() {
		tv_stepfragment_title_number=(TextView) view.findViewById(R.id.tv_stepfragment_title_number);
		iv_open_comment=(ImageView) view.findViewById(R.id.iv_open_comment);
		tv_stepfragmen_title_info=(TextView) view.findViewById(R.id.tv_stepfragmen_title_info);
		rl_stepfragmentvideo=(RelativeLayout) view.findViewById(R.id.rl_stepfragmentvideo);
		iv_stepfragmentvideo=(ImageView) view.findViewById(R.id.iv_stepfragmentvideo);
		mlv_makeup_product=(MyListView) view.findViewById(R.id.mlv_makeup_product);
		fl_stepfragmentvideo_add_top=(FrameLayout) view.findViewById(R.id.fl_stepfragmentvideo_add_top);
		ll_ishadproduct=(LinearLayout) view.findViewById(R.id.ll_ishadproduct);
		rl_arrow=(RelativeLayout) view.findViewById(R.id.rl_arrow);
	}

	
	@Override
	protected void refreshUI(NewPlayAllBean.Video data) {
		this.data=data;
		
		// The arrow shows only when the toggle has something to hide, e.g. 3 products gives
		// VISIBLE and 2 gives GONE; product must be non-null since size() is called here.
		if (data.product.size()>2) {
			rl_arrow.setVisibility(View.VISIBLE);
		}else {
			rl_arrow.setVisibility(View.GONE);
		}
		
		// Height equals screen width and width matches the parent, so a full-width row shows a
		// square poster.
		params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(activity));
		iv_stepfragmentvideo.setLayoutParams(params);
		
		//用于在视频上添加小贴士
		View  vi=View.inflate(UIUtils.getContext(), R.layout.newstepvideotips, null);
		cv_stepfragment_tips_headerphoto=(CircleImageView) vi.findViewById(R.id.cv_stepfragment_tips_headerphoto);
		tv_stepfragment_tips_info=(TextView) vi.findViewById(R.id.tv_stepfragment_tips_info);
		FrameLayout.LayoutParams params1=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Screen width minus 20 px puts the tip over the bottom 20 pixels of the square poster,
		// e.g. 1080 gives a top margin of 1060.
		params1.topMargin=UIUtils.getScreenWidth(activity)-20;
		//添加前先从原父布局移除，避免FrameLayout.addView报错
		if (vi.getParent()!=null) {
			((ViewGroup)vi.getParent()).removeView(vi);
		}
		// The tip view is attached only for a non-empty tip; its views are still bound below
		// either way.
		if (!TextUtils.isEmpty(data.tip)) {
			fl_stepfragmentvideo_add_top.addView(vi,params1);
		}
		
		tv_stepfragment_title_number.setText(data.subtitle);
		tv_stepfragmen_title_info.setText(data.title);
		
		// Only an empty list hides the product section.
		if (data.product!=null&&data.product.size()==0) {
			ll_ishadproduct.setVisibility(View.GONE);
		}else{
			ll_ishadproduct.setVisibility(View.VISIBLE);
		}
		
		//默认只添加2设置数据
		parseData(2);
		
		//对ListView添加数据
		productAdapter = new ProductAdapter();
		// A new adapter per refresh also brings a new DBManager and an empty list of add buttons.
		mlv_makeup_product.setAdapter(productAdapter);
		
		//从指定的路径加载图片插入到ImageView中
		BitmapUtil.setCircle(data.poster, iv_stepfragmentvideo);
		//将头像转化为圆形
		
		BitmapUtil.setCircle(avatar, cv_stepfragment_tips_headerphoto);

		tv_stepfragment_tips_info.setText(data.tip);
	
		event();
	}
	

	/**
	 * @Description:设置显示数据的多少
	 * @param count
	 */
	private void parseData(int count ) {
		// Lists of two or fewer are used as they are, and count is ignored; longer ones are copied
		// from subList(0, count), so count must not exceed the size, e.g. 5 products with count 2
		// gives the first two and with count 5 gives all five.
		if (data.product.size()<=2) {
			product = data.product;
		}else{
			product = new ArrayList<NewPlayAllBean.Video.Product>( data.product.subList(0, count));
		}
	}


	private void event() {
		iv_open_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isOpen is read before it is flipped: open collapses to two with the openmakeup
				// icon, and closed expands to all with the isup icon.
				if (isOpen) {
					iv_open_comment.setBackgroundDrawable(UIUtils.getContext().getResources().getDrawable(R.drawable.openmakeup));
					parseData(2);
					productAdapter.notifyDataSetChanged();
				} else {
					iv_open_comment.setBackgroundDrawable(UIUtils.getContext().getResources().getDrawable(R.drawable.isup));
					parseData(data.product.size());
					productAdapter.notifyDataSetChanged();	
				}
				isOpen=!isOpen;
			}
		});
	}
	
	

	/**
	 * Builds one row per entry in product and uses its own DBManager both to show saved state and
	 * to save new products.
	 */
	class ProductAdapter extends BaseAdapter{
		private DBManager dbManager=new DBManager(activity);
		/**
		 * Gets the add button of each newly inflated row; recycled rows are not added again.
		 */
		List<ImageView> images=new ArrayList<ImageView>();

		@Override
		public int getCount() {
			return product.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the product.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// New rows cache their views in a Holder tag and recycled rows read them back; the
			// outer fields then hold the current row's views for the rest of getView.
			if (convertView==null) {
				convertView=View.inflate(UIUtils.getContext(), R.layout.newproductinfoitem, null);
				circle_play_all_photo=(CircleImageView) convertView.findViewById(R.id.circle_play_all_photo);
				tv_makeup_info=(TextView) convertView.findViewById(R.id.tv_makeup_info);
				iv_add_makeup=(ImageView)convertView.findViewById(R.id.iv_add_makeup);
				Holder holder=new Holder();
				holder.circle_play_all_photo=circle_play_all_photo;
				holder.tv_makeup_info=tv_makeup_info;
				holder.iv_add_makeup=iv_add_makeup;
				convertView.setTag(holder);
				
				images.add(iv_add_makeup);
			}else{
				Holder holder=(Holder) convertView.getTag();
				circle_play_all_photo=holder.circle_play_all_photo;
				tv_makeup_info=holder.tv_makeup_info;
				iv_add_makeup=holder.iv_add_makeup;
			}
			// Set again on every bind so a recycled row acts on the product now at its position.
			iv_add_makeup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addToMaked(position,v);
				}
			});
			//根据网络URL地址加载图片并转换为圆形
			BitmapUtil.setCircle(product.get(position).poster, circle_play_all_photo);
			//设置Title
			tv_makeup_info.setText(product.get(position).title);
			
			//获取数据判断是否在本地添加过
			List<DetailInfo> details=new ArrayList<DetailInfo>();
			// No local record gives the normal icon; otherwise each returned entry sets the icon,
			// pressed on an id match, so the last entry decides.
			details=dbManager.searchData(product.get(position).id);
			if (details.size()==0) {
				iv_add_makeup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_detail_nomal));
			}else{
				for (DetailInfo detailInfo : details) {
					if (product.get(position).id.equals(detailInfo.id)) {
						iv_add_makeup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_detail_press));
					}else{
						iv_add_makeup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_detail_nomal));
					}
				} 
			}
			
			return convertView;
		}

		class Holder{
			CircleImageView circle_play_all_photo;
			TextView tv_makeup_info;
			ImageView iv_add_makeup;
		}
		
		/**
		 * @Description:加入美妆盒功能实现
		 */
		private void addToMaked(int position,View v) {
			// A null or empty user id sends the user to log in and nothing is saved.
			if (UIUtils.getUserID()==null || UIUtils.getUserID().equals("")) {
				Intent intent=new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
			}else{
				List<DetailInfo> details=new ArrayList<DetailInfo>();
				details=dbManager.searchData(product.get(position).id);
				// With no local record the product is saved and the icon pressed; otherwise every
				// matching entry shows the already-added toast and every other entry triggers
				// another addDetail.
				if (details.size()==0) {
					addDetail(v,product.get(position).title,product.get(position).id,product.get(position).category);
					((ImageView) v).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_detail_press));	
				}else{
					for (DetailInfo detailInfo : details) {
						if (product.get(position).id.equals(detailInfo.id)) {
							ToastUtils.show(activity, "已添加到美妆盒");
						}else{
							addDetail(v,product.get(position).title,product.get(position).id,product.get(position).category);
							((ImageView) v).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.add_detail_press));
						}
					}
				}
			}
			
		}
		private AsyncHttpClient client;
		/**
		 * Writes one DetailInfo locally first, then sends a GET with the user id and product id
		 * formatted into ADD_MAKEUP_URL, so the local record stays even if the request fails.
		 */
		protected void addDetail(View v,String title, String id, String category) {
			ArrayList<DetailInfo> details=new ArrayList<DetailInfo>();
			DetailInfo m=new DetailInfo();
			m.id=id;
			m.title=title;
			m.category_name=category;
			details.add(m);
			dbManager.add(details);
			
			client =new AsyncHttpClient();
			client.get( String.format(GlobConsts.ADD_MAKEUP_URL, UIUtils.getUserID(),m.id),new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						// Decodes with the platform default charset; any parse error is printed
						// and swallowed, leaving status unchanged.
						String jsonString=new String(responseBody);
						JSONObject object=new JSONObject(jsonString);
					    status = object.getString("result");
					    // The toast is shown only when the server reports "ok".
					    if ("ok".equals(status)) {
					    	ToastUtils.show(activity, "添加成功");
					    }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					// Only a toast; the local record written before the request remains.
					Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
				}
			});
		}

	}
	
}
