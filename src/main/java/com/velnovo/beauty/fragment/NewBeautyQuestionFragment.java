/*
 * Shows a list of question posts with pull-to-refresh and load-more, and lets the user delete a
 * post. getData parses the first response into fromJson, and onSuccessView reads its posts to
 * build the list, so getData must run before onSuccessView. getMoreData replaces the list when
 * page is 0 and appends to it otherwise, then posts DATA, NODATA or NONETWORK to hand, which
 * updates the list view's loading state. Deleting a post removes it locally, sends the delete
 * request and rewrites the cached first page so a reload from cache no longer shows it.
 */
package com.velnovo.beauty.fragment;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.haarman.listviewanimations.BaseAdapterDecorator;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragmentTwo;
import com.loopj.android.http.AsyncHttpClient;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.WebBean;
import com.velnovo.beauty.ui.NewBeautyGroup;
import com.velnovo.beauty.ui.NewSnsItemContentActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewBeautyQuestionItemHolder;
import com.velnovo.beauty.util.DialogUtils;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

public class NewBeautyQuestionFragment extends BaseFragmentTwo {
    /**
     * Index of the post being deleted, set in doYourWork just before the remove.
     */
    private int checkPosition;

    /**
     * Backing list for the adapter; page 0 replaces the list object itself, so nothing should hold
     * a separate reference to it.
     */
    private List<BeautyPieBeanPosts> beautyPiePost;
    private FirstPageListview mListView;
    private ShowBeautyPieAdapter showMessageAdapter;
    private BaseAdapterDecorator swingBottomInAnimationAdapter;
    private View view;
    /**
     * False after a short page turned load-more off; the next DATA message sees it and turns
     * load-more back on.
     */
    private boolean PULLTOREFRESH = true;
    Handler hand = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // DATA means a full page arrived and more may follow, NODATA means the last page
            // arrived, NONETWORK means the request failed and only the spinners are stopped.
            switch (msg.what) {
                case DATA:
                    if (!PULLTOREFRESH) {
                        mListView.setPullLoadEnable(true);
                    }
                    // Both the header and footer indicators are stopped, because the same message
                    // answers either a refresh or a load-more.
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    showMessageAdapter.notifyDataSetChanged();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());
                    PULLTOREFRESH = true;
                    break;
                case NODATA:
                    ToastUtils.show(getActivity(), "数据加载完毕");
                    showMessageAdapter.notifyDataSetChanged();
                    mListView.stopLoad();
                    mListView.stopRefresh();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());
                    // With a last page loaded, load-more is disabled so the footer stops asking
                    // for pages that do not exist.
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
    private AsyncHttpClient client;
    private NewBeautyGroup mainActivity;
    private Gson gson;
    private BeautyPieBean fromJson;
    private String locationTime;
    private String savaAddress;

    @Override
    protected String getUrl() {
        return GlobConsts.NEWQUESTION;

    }


    @Override
    protected String getSavaUrl() {
        return "NEWQUESTION";
    }

    @Override
    protected String savaLocationTime() {

        return "NewBeautyQuestionFragment";
    }


    @Override
    protected void getData(String jsonObject1, int statusCode1) {
        gson = new Gson();
        fromJson = gson.fromJson(jsonObject1, BeautyPieBean.class);

    }

    @Override
    protected View onSuccessView() {
        client = new AsyncHttpClient();
        view = View.inflate(UIUtils.getContext(), R.layout.pie_list, null);
        mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
        // Load-more starts enabled; the first short page reply turns it off through NODATA.
        mListView.setPullLoadEnable(true);
        mListView.setFirstPageListviewListener(this);
        beautyPiePost = fromJson.posts;
        // A response without posts still gets an empty list, so getCount and the click handler
        // never see null.
        if (beautyPiePost == null) {
            beautyPiePost = new ArrayList<BeautyPieBeanPosts>();
        }
        showMessageAdapter = new ShowBeautyPieAdapter();
        // The swing-in adapter wraps the real adapter and needs the list view set before it is
        // attached.
        swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(showMessageAdapter);
        swingBottomInAnimationAdapter.setListView(mListView);
        mListView.setAdapter(swingBottomInAnimationAdapter);
        // Kept for the delete dialog, which is shown only when this is not null.
        mainActivity = (NewBeautyGroup) getActivity();
        event();
        return mListView;
    }

    private void event() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 列表头部占用第一个位置
                String page = beautyPiePost.get(position - 1).page;
                // A click on row 3 reads post 2 because the list header takes row 0.
                String title = beautyPiePost.get(position - 1).title;
                String content = beautyPiePost.get(position - 1).content;
                Intent intent = new Intent(getActivity(), NewSnsItemContentActivity.class);
                intent.putExtra("pieName", title);
                intent.putExtra("pieId", beautyPiePost.get(position - 1).id);
                WebBean webBean = new WebBean(page, title, content);
                // DecideGoToView picks the screen from the page value, with the intent and a
                // WebBean carrying page, title and content.
                DecideGoToView.gotoView(getActivity(), intent, page, webBean);
            }
        });


    }

    @Override
    protected void getMoreData(String jsonObject, int statusCode) {
        // Both 200 and 1001001 count as success; any other status shows a toast and stops the
        // spinners.
        if (statusCode == 200 || statusCode == 1001001) {
            gson = new Gson();
            BeautyPieBean fromJson2 = gson.fromJson(jsonObject, BeautyPieBean.class);
            this.fromJson = fromJson2;
            List<BeautyPieBeanPosts> comments2 = fromJson2.posts;
            if (comments2 != null && comments2.size() > 0) {
                // Page 0 is a refresh, so the old posts are cleared and the list becomes the new
                // page; later pages are appended.
                if (page == 0) {
                    beautyPiePost.clear();
                    beautyPiePost = comments2;
                } else {
                    // fromJson was just set to fromJson2, so these are the same posts as
                    // comments2.
                    beautyPiePost.addAll(fromJson.posts);
                }

                // The page size is 10: a reply of 7 posts means the last page and sends NODATA,
                // while a reply of 10 sends DATA.
                if (comments2.size() < 10) {
                    hand.sendEmptyMessage(NODATA);
                } else {
                    hand.sendEmptyMessage(DATA);
                }
            } else {
                hand.sendEmptyMessage(NODATA);
            }

        } else {
            ToastUtils.show(getActivity(), "网络异常");
            hand.sendEmptyMessage(NONETWORK);
        }
    }

    /**
     * Puts a post at the top and scrolls to it; it does nothing until onSuccessView has built the
     * list and adapter.
     */
    public void updata(BeautyPieBeanPosts commets) {

        if (beautyPiePost != null && showMessageAdapter != null && mListView != null) {
            beautyPiePost.add(0, commets);
            showMessageAdapter.notifyDataSetChanged();
            mListView.setSelection(0);
        }
    }

    class ShowBeautyPieAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports 0 when the list is null, so the list view stays empty before data arrives.
            return beautyPiePost == null || beautyPiePost.size() == 0 ? 0 : beautyPiePost.size();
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
            BaseHolder<BeautyPieBeanPosts> holder;
            if (convertView == null) {
                holder = new NewBeautyQuestionItemHolder(getActivity());
                convertView = holder.getRootView();
            } else {
                // A recycled row gets its holder back from the view's tag instead of being
                // inflated again.
                holder = (BaseHolder<BeautyPieBeanPosts>) convertView.getTag();
            }
            holder.setData(beautyPiePost.get(position));
            NewBeautyQuestionItemHolder questionItemHolder = (NewBeautyQuestionItemHolder) holder;
            // The delete listener is bound again on every bind, so it always captures the row's
            // current position.
            deletePosition(questionItemHolder.getDeleteButton(), position);
            return convertView;
        }

        private void deletePosition(ImageView deleteButton, final int position) {
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mainActivity != null) {
                        new DialogUtils(mainActivity, "确认删除吗?") {

                            @Override
                            public void doYourWork() {
                                checkPosition = position;
                                // A post without an id cannot be deleted on the server, so the
                                // user is asked to refresh instead.
                                String post_id = beautyPiePost.get(position).id;
                                if (TextUtils.isEmpty(post_id)) {
                                    if (getActivity() != null) {
                                        ToastUtils.show(getActivity(), "删除帖子失败,请下拉刷新重试");
                                    }
                                } else {
                                    // The row is removed and redrawn before the request is sent,
                                    // so the list updates at once whatever the server replies.
                                    beautyPiePost.remove(checkPosition);
                                    ShowBeautyPieAdapter.this.notifyDataSetChanged();
                                    HttpUtil.sendMsg(getActivity(), String.format(GlobConsts.DELETEPIE, post_id, UIUtils.getUserID()), "删除成功", "删除失败");
                                    // The cached JSON is rewritten after the removal so it matches
                                    // the list that is now shown.
                                    deleteJson();
                                }

                            }


                            // Saves the first 10 posts (one page) of the current list inside the
                            // last response as JSON under external storage + SAVAADDRESSALL +
                            // "NEWQUESTION". gson must already be set by getData or getMoreData.
                            private void deleteJson() {
                                BeautyPieBean fromJson2 = fromJson;
                                List<BeautyPieBeanPosts> firstPage = beautyPiePost;
                                // With 15 posts only posts 0 to 9 are saved; with 10 or fewer the
                                // whole list is saved.
                                if (beautyPiePost.size() > 10) {
                                    firstPage = new ArrayList<BeautyPieBeanPosts>(beautyPiePost.subList(0, 10));
                                }
                                fromJson2.posts = firstPage;
                                WriteJsonObject.saveFile(gson.toJson(fromJson2), Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + getSavaUrl());

                            }
                        };
                    }
                }
            });

        }

    }


}
