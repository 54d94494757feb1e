/*
 * Binds an author header with the avatar, nickname, rank, follower count, description and a follow
 * toggle button. refreshUI casts the bound object to BeautyPieBean and fills the views. It then
 * calls guanzhu, which looks up authorid in the local AttentionDBManager to set the button's
 * selected state and installs the click handler. A click either opens the login screen or sends an
 * add or cancel request through one shared AsyncHttpClient. The button is selected and the
 * "attentioncount" cache is adjusted before the server answers; the response callbacks then update
 * the shown count, the per-author count in user preferences and the local database, or roll the
 * button and counter back.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.biz.AttentionDBManager;
import com.velnovo.beauty.biz.AttentionInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.CacheUtils;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *  作者信息和动态
 */
public class SinglePeoplePageHeaderDynamic extends BaseHolder<Object> {
    /**
     * Selected means the author is followed locally; it is disabled while a request is pending.
     */
    private Button bu_fan_ranks;
    private TextView  tv_name;
    private TextView  tv_ranks;
    private TextView  tv_fan;
    private Activity activity;
    private TextView tv_people_author_info;
    private CircleImageView img_user_icon;
    /**
     * Follower count from the server data; followme_count_two is the locally cached count.
     */
    private Integer followme_count_one;
    private Integer followme_count_two;
    /**
     * Created lazily and shared by deleAttention and addAttention.
     */
    private AsyncHttpClient client;
    private BeautyPieBean datas;
    private AttentionDBManager dbManager;//关注
    private ArrayList<AttentionInfo> infoList;//关注
    private String nickname;//关注
    /**
     * Author id, or "0" when it is empty; used as the database key, the request URL argument and
     * the preference key suffix.
     */
    private String authorid;
    private ImageView iv_header_img;
    private TextView tv_people_author_no_info;
    
    public SinglePeoplePageHeaderDynamic(Activity activity) {
        this.activity=activity;
      
    }
    @Override
    protected View initView() {
        View view=View.inflate(UIUtils.getContext(),R.layout.newpeople_page_author_to,null);
        img_user_icon = (CircleImageView) view.findViewById(R.id.img_user_icon);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_ranks = (TextView) view.findViewById(R.id.tv_ranks);
        tv_fan = (TextView) view.findViewById(R.id.tv_fan);
        tv_people_author_info = (TextView) view.findViewById(R.id.tv_people_author_info);
        bu_fan_ranks = (Button) view.findViewById(R.id.bu_fan_ranks);
        iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
        tv_people_author_no_info = (TextView) view.findViewById(R.id.tv_people_author_no_info);
        return view;
    }

    @Override
    protected void refreshUI(Object data) {
        // The bound data must be a BeautyPieBean with author and posts set, or the cast or the
        // dereferences below throw.
        datas = (BeautyPieBean) data;
        UIUtils.setUserHeaderRank(iv_header_img, datas.author.role);
        tv_people_author_no_info.setVisibility(datas.posts.size() == 0 ? View.VISIBLE : View.GONE);
        authorid = TextUtils.isEmpty(datas.author.id)?"0":datas.author.id;
        // Uses INVISIBLE rather than GONE, so the hidden button still takes its layout space.
        bu_fan_ranks.setVisibility(!UIUtils.getUserID().equalsIgnoreCase(datas.author.id) &&
                              !"administrator".equalsIgnoreCase(datas.author.role) ?View.VISIBLE :View.INVISIBLE);//如果是本人和是管理员 隐藏关注按钮
        BitmapUtil.setCircleTwo(datas.author.avatar,img_user_icon);
        tv_name.setText(datas.author.nickname);
        tv_ranks.setText(datas.author.rank);
        // Integer.valueOf throws NumberFormatException if the server count is not numeric.
        followme_count_one=!StringUtils.isEmpty(datas.author.followme_count) ? Integer.valueOf(datas.author.followme_count) : 0;
        // Written by the success callbacks below after each follow or unfollow, and read with a
        // default of "0".
        followme_count_two= Integer.valueOf(UIUtils.getUserInfo().getString("followme_count"+authorid, "0"));
        // 服务器与本地缓存的粉丝数取较大者
        tv_fan.setText(""+(followme_count_one>followme_count_two?followme_count_one:followme_count_two));
        // Compares the raw author id, not the "0" fallback in authorid.
        if(datas.author.id.equals(UIUtils.getUserID())){
            // 本人优先显示本地保存的个人简介
            tv_people_author_info.setText(TextUtils.isEmpty(UIUtils.getUserInfo().getString("description",""))?datas.author.description:UIUtils.getUserInfo().getString("description",""));
        }else{
            tv_people_author_info.setText(datas.author.description);
        }
        // Must run after datas and authorid are set, because it reads both.
        guanzhu();//关注
    }
    
    /**
     * 关注
     * 
     */
    private void guanzhu() {
        // A new manager is built on every refresh; guanZhuToNet uses this instance, so it depends
        // on a prior refreshUI.
        dbManager = new AttentionDBManager(activity);
        infoList = new ArrayList<AttentionInfo>();
        nickname=datas.author.nickname;
        // 查询数据库里面是否有id相同的信息
        infoList = dbManager.searchData(authorid);
        if (infoList.size() == 0) {
            isAttention(false);
        } else {
            // Each entry overwrites the selected state, so the last entry in the result decides
            // what is shown.
            for (AttentionInfo info : infoList) {
                if (authorid.equals(info.id)) {
                    isAttention(true);
                } else {
                    isAttention(false);//未关注
                }
            }
        }
        // The listener is replaced on every refresh, and each click goes straight to the network
        // logic.
        bu_fan_ranks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guanZhuToNet();
            }
        });
    }
    
    private void isAttention(boolean bool){
        if (bool) {
            bu_fan_ranks.setSelected(true);
        } else {
            bu_fan_ranks.setSelected(false);
        }
    }
    /**
     * 关注对网络做的操作
     */

    private void guanZhuToNet() {
        // Disabled to block repeated taps until the login branch or a response callback re-enables
        // it.
        bu_fan_ranks.setEnabled(false);
        String userid=UIUtils.getUserInfo().getString("id","");//获取关注者id
        // An empty stored id means no logged-in user, so the login screen opens and the button is
        // restored.
        if("".equals(userid)){
            Intent intent=new Intent(activity,LoginActivity.class);
            UIUtils.startActivityNextAnim(intent,activity);
            bu_fan_ranks.setEnabled(true);
            isAttention(false);
        }else{
            infoList = new ArrayList<AttentionInfo>();
            // 查询数据库里面是否有id相同的信息
            infoList = dbManager.searchData(authorid);
            // No local record means follow: the button is selected and attentioncount is
            // incremented before the request, and addAttention's failure paths undo both.
            if (infoList.size() == 0) {
                isAttention(true);
                addAttention(userid,nickname);
                int total=CacheUtils.getInt(activity, "attentioncount", 0);
                CacheUtils.putInt(activity, "attentioncount", ++total);
            } else {
                // The flag limits the attentioncount change to the first entry visited, even when
                // the query returns several entries.
                boolean bool=true;//用户启动解决重复添加问题
                for (AttentionInfo info : infoList) {
                    // A matching record means unfollow: the button is deselected and the counter
                    // drops by one before the request.
                    if (authorid.equals(info.id)) {
                        isAttention(false);
                        deleAttention(userid,nickname);
                        int total2=CacheUtils.getInt(activity, "attentioncount", 0);
                        if(bool){
                            CacheUtils.putInt(activity, "attentioncount", --total2);
                            bool=false;
                        }
                    } else {
                        isAttention(true);
                        addAttention(userid,nickname);
                        int total1=CacheUtils.getInt(activity, "attentioncount", 0);
                        if(bool){
                            CacheUtils.putInt(activity, "attentioncount", ++total1);
                            bool=false;
                        }
                    }
                }
            }
        }
    }
    

   /**
    * 取消关注
    * 
    * @param userid
    * @param nickname
    */
    private void deleAttention(String userid,String nickname) {
        if(client==null){
            client=new AsyncHttpClient();
        }
        // The URL is built by filling userid and authorid into the format template.
        client.post(String.format(GlobConsts.CANCEL_ATTENTION,userid,authorid), new AsyncHttpResponseHandler() {
            private String canclestatus;
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString=new String(responseBody);
                    JSONObject jsonObject=new JSONObject(jsonString);
                    canclestatus=JsonTools.getCancel(jsonObject);
                    // The count is read back from the displayed text, so tv_fan must hold a plain
                    // integer; for example, 13 becomes 12, which is stored and shown.
                    Integer follow = Integer.valueOf(tv_fan.getText() .toString());
                    SharedPreferences.Editor editor = UIUtils.getUserInfo().edit();
                    editor.putString("followme_count"+authorid,String.valueOf(--follow)).commit();
                    bu_fan_ranks.setEnabled(true);
                    tv_fan.setText(follow.toString());
                    // Removing the local record makes the next click treat this author as not
                    // followed.
                    dbManager.delData(authorid);
                    ToastUtils.show(activity, "取消关注成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    bu_fan_ranks.setEnabled(true);
                    ToastUtils.show(activity, "数据异常");
                    isAttention(true);
                    CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) + 1);
                }
                
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(activity,"网络异常");
                bu_fan_ranks.setEnabled(true);
                isAttention(true);
                CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) + 1);
            }
        });
        
    }

    
    /**
     * 添加关注给网络
     * 
     * @param userid
     * @param nickname
     */
    private void addAttention(String userid,final String nickname) {
        // This local list shadows the field and holds only the new record to insert.
        final ArrayList<AttentionInfo> infoList = new ArrayList<AttentionInfo>();
        final AttentionInfo m=new AttentionInfo();
        m.id=authorid;
        m.name=nickname;
        if(client==null){
            client=new AsyncHttpClient();
        }
        client.post(String.format(GlobConsts.ADD_ATTENTION,userid,authorid), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString=new String(responseBody);
                    // Any text before the first '{' is dropped; with no '{' at all, indexOf
                    // returns -1, substring throws, and the catch below rolls back.
                    if(!jsonString.startsWith("{")){
                        int valueOf = jsonString.indexOf("{");
                        jsonString=jsonString.substring(valueOf);
                    }
                    // The JSON is parsed only as a validity check, and the result is discarded.
                    new JSONObject(jsonString);
                    // Example: a shown count of 12 becomes 13, which is cached per author and
                    // displayed.
                    Integer follow = Integer.valueOf(tv_fan.getText() .toString());
                    SharedPreferences.Editor editor = UIUtils.getUserInfo().edit();
                    editor.putString("followme_count"+authorid,String.valueOf(++follow)).commit();
                    tv_fan.setText(follow.toString());
                    ToastUtils.show(activity, "关注成功");
                    infoList.add(m);
                    // The record is stored locally only after the server accepts, so later lookups
                    // see the author as followed.
                    dbManager.add(infoList);
                    bu_fan_ranks.setEnabled(true);
                } catch (Exception e) {
                    ToastUtils.show(activity, "数据异常");
                    bu_fan_ranks.setEnabled(true);
                    isAttention(false);
                    CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) - 1);
                }
            
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtils.show(activity,"网络异常");
                bu_fan_ranks.setEnabled(true);
                isAttention(false);
                CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) - 1);
            }
        });
        
    }
}
