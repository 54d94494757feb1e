/*
 * Lists the current user's score records with pull-to-refresh and load-more, or an empty-page
 * message when there are none. getData parses the first response into fromJson, and onSuccessView
 * chooses between the empty page and the list from it. getMoreData reuses the gson made by
 * getData, replaces or appends pages of 15 records, and posts DATA, NODATA or NONETWORK to hand,
 * which updates the list's loading state. Request URL, cache key and refresh-time key all include
 * the user id, so data from different users does not mix.
 */
package com.velnovo.beauty.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentTwo;
import com.velnovo.beauty.bean.MyScoreInfoBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.ScoreInfo;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class NewMyAwardScoreInfoFragment extends BaseFragmentTwo {

    private FirstPageListview mListView;
    private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
    private ShowScoreAdapter showMessageAdapter;
    private List<MyScoreInfoBean.MyScoreInfoItemBean> comments;
    /**
     * Set to false after a short page turned load-more off, so the next full page turns it back
     * on.
     */
    private boolean PULLTOREFRESH = true;
    private View view;

    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // DATA means a full page and more may follow, NODATA means the last page, NONETWORK
            // means the request failed and only the spinners are stopped.
            switch (msg.what) {
                case DATA:
                    if (!PULLTOREFRESH) {
                        mListView.setPullLoadEnable(true);
                    }
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    showMessageAdapter.notifyDataSetChanged();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());

                    PULLTOREFRESH = true;
                    break;
                case NODATA:
                    ToastUtils.show(getActivity(), "数据加载完毕");
                    showMessageAdapter.notifyDataSetChanged();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());
                    mListView.stopLoad();
                    mListView.stopRefresh();
                    // No more records are left, so the footer stops asking for another page.
                    mListView.setPullLoadEnable(false);
                    PULLTOREFRESH = false;
                    break;
                case NONETWORK:
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());
                    break;
            }
        }
    };
    /**
     * 成功的数据
     */
    protected static final int DATA = 0;
    /**
     * 没有更多数据
     */
    protected static final int NODATA = 1;
    /**
     * 网络异常
     */
    protected static final int NONETWORK = 3;
    private ScoreInfo mainActivity;
    private int checkPosition;
    private Gson gson;
    private MyScoreInfoBean fromJson;

    @Override
    protected View onSuccessView() {


        // A missing response, missing posts or zero posts all show the empty page with a message
        // instead of a list.
        if (fromJson == null || fromJson.posts == null || fromJson.posts.size() == 0) {
            view = View.inflate(getActivity(), R.layout.fragemntpage_empty, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_empty_page);
            textView.setText("您还没有积分哦～");
            return view;
        } else {
            if (getActivity() != null) {
                view = View.inflate(getActivity(), R.layout.pie_list, null);
            }
            mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
            mListView.setPullLoadEnable(true);

            mListView.setFirstPageListviewListener(this);
            if (comments == null) {
                comments = new ArrayList<MyScoreInfoBean.MyScoreInfoItemBean>();
            }
            // The adapter reads comments, which from here on is the list from the first response.
            comments = fromJson.posts;
            showMessageAdapter = new ShowScoreAdapter();
            // The swing-in adapter wraps the real adapter and needs the list view set before it is
            // attached.
            swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showMessageAdapter);
            swingBottomInAnimationAdapter.setListView(mListView);
            mListView.setAdapter(swingBottomInAnimationAdapter);
            mainActivity = (ScoreInfo) getActivity();
            event();
            return mListView;
        }
    }


    private void event() {
        // count_total must be a numeric string; with 12 records in total one page of 15 holds all
        // of them, so load-more is turned off at once.
        if (fromJson.posts != null && Integer.valueOf(fromJson.count_total) <= 15) {
            mListView.setPullLoadEnable(false);
        }

    }

    class ShowScoreAdapter extends BaseAdapter {


        private Holder holder;

        @Override
        public int getCount() {
            // Reports 0 until data has arrived.
            return comments != null ? comments.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(UIUtils.getContext(), R.layout.newmyawardscoreinfoitem, null);
                holder.ll_scoreinfo = (LinearLayout) convertView.findViewById(R.id.ll_scoreinfo);
                holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                holder.tv_qiandao = (TextView) convertView.findViewById(R.id.tv_qiandao);
                holder.tv_scorecount = (TextView) convertView.findViewById(R.id.tv_scorecount);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Even rows use bgcolor and odd rows bgcolorwhite, so row 0 is tinted and row 1 is
            // white.
            holder.ll_scoreinfo.setBackgroundColor(position % 2 == 0 ? UIUtils.getColor(R.color.bgcolor) : UIUtils.getColor(R.color.bgcolorwhite));
            holder.tv_data.setText(comments.get(position).datetime);
            holder.tv_qiandao.setText(comments.get(position).key);
            // A score of 5 is shown as "+5".
            holder.tv_scorecount.setText("+" + comments.get(position).score);

            return convertView;
        }

        class Holder {
            LinearLayout ll_scoreinfo;
            TextView tv_data;
            TextView tv_qiandao;
            TextView tv_scorecount;

        }

    }


    @Override
    protected String getUrl() {
        return String.format(GlobConsts.NEWMYAWARDSCOREINFO, UIUtils.getUserID());
    }


    @Override
    protected String getSavaUrl() {
        return "NewMyAwardScoreInfoFragment" + UIUtils.getUserID();
    }

    @Override
    protected String savaLocationTime() {
        return "NewMyAwardScoreInfoFragment" + UIUtils.getUserID();
    }

    @Override
    protected void getData(String jsonObject1, int statusCode1) {
                gson = new Gson();
                fromJson= gson.fromJson(jsonObject1, MyScoreInfoBean.class);

    }

    @Override
    protected void getMoreData(String jsonObject, int statusCode) {
        // Both 200 and 1001001 count as success; any other status shows a toast and stops the
        // spinners.
        if (statusCode == 200 || statusCode == 1001001) {
            fromJson = gson.fromJson(jsonObject, MyScoreInfoBean.class);
            List<MyScoreInfoBean.MyScoreInfoItemBean> comments2 = fromJson.posts;
            if (comments2 != null && comments2.size() > 0) {
                // Page 0 is a refresh, so the old records are cleared and replaced by the new
                // page; later pages are appended.
                if (page == 0) {
                    comments.clear();
                    comments = comments2;
                } else {
                    comments.addAll(fromJson.posts);
                }

                // The page size here is 15: a reply of 9 records sends NODATA and ends paging,
                // while 15 records sends DATA.
                if (comments2.size() < 15) {
                    hand.sendEmptyMessage(NODATA);
                } else {
                    hand.sendEmptyMessage(DATA);
                }
            } else {
                // An empty or missing page also counts as the end of the records.
                hand.sendEmptyMessage(NODATA);
            }

        } else {
            ToastUtils.show(getActivity(), "网络异常");
            hand.sendEmptyMessage(NONETWORK);
        }
    }


}
