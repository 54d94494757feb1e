/*
 * Backs the discovery page: it loads one FindFragmentBean and turns taps on the page into screen
 * switches. loadInitialData shows the loading overlay and fetches on the io scheduler. On the main
 * thread it stores the bean in mFindData and appends its masters to doYenData, and both the layout
 * and findClick read these. findClick routes by view id: the search bar passes search data from
 * the loaded bean, four avatar ids open the user home of the master at index 0 to 3, and the topic
 * and category ids open the tag list with a fixed tag string. onActivityDestroy cancels the
 * pending load.
 */
package com.velnovo.beauty.viewModel.find;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.velnovo.beauty.bean.FindFragmentBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Search;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.FindService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.find.FindTagListActivity;
import com.velnovo.beauty.ui.find.MasterPrefectureActivity;
import com.velnovo.beauty.ui.find.SearchActivity;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindFragViewModel extends LoadingViewModel{

    private FindService mFindService = RetrofitFactory.create(FindService.class);
    /**
     * Holds the latest load so onActivityDestroy can cancel it; each loadInitialData call
     * overwrites it.
     */
    private Subscription mSubscribe;
    public ObservableField<FindFragmentBean> mFindData = new ObservableField<>();
    /**
     * Filled with addAll and not cleared in this class, so a second successful loadInitialData
     * appends the masters after the first set.
     */
    public ObservableArrayList<User> doYenData = new ObservableArrayList<>();

    public FindFragViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Hides the overlay that the super constructor started; loadInitialData shows it again.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
    unSubscribe(mSubscribe);
    }


    public void loadInitialData() {
        showLoading();
        Observable<HttpResult<FindFragmentBean>> observable = mFindService.getFindData();
        mSubscribe = observable.map(new BeautyFunc1<FindFragmentBean>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<FindFragmentBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(FindFragmentBean findFragmentBean) {
                        hideLoading();
                        mFindData.set(findFragmentBean);
                        // doYenData is an ObservableArrayList, so addAll notifies bound views of
                        // the inserted masters.
                        doYenData.addAll(findFragmentBean.getMasters());
                        L.e(" ====== " + mFindData.toString());
                    }
                });
    }


    /** 发现页面所有点击事件 */
    public void findClick(View view){


        switch (view.getId()){
            /**
             *  搜索点击
             */
            case R.id.ll_search_bar:
                // Search data exists only after a successful load, so before that a tap on the
                // search bar does nothing.
                if (mFindData.get()!=null){
                    Search search = mFindData.get().getSearch();
                    List<String> hot_keywords = search.getHot_keywords();
                    String default_text = search.getDefault_text();
                    Bundle bundle = new Bundle();
                    // The cast requires getHot_keywords to return an ArrayList at runtime; any
                    // other List type throws ClassCastException here.
                    bundle.putStringArrayList("hotWords",(ArrayList<String>)hot_keywords);
                    bundle.putString("default_text",default_text);
                    ActivitySwitchUtil.switchActivity(SearchActivity.class,bundle);
                }
                break;

            /**
             *  达人区点击
             */
            case R.id.rl_doyen_area:
                ActivitySwitchUtil.switchActivity(MasterPrefectureActivity.class);
                break;
            case R.id.civ_doyen_one:
                // Each avatar checks the list size against its own index. For example, with three
                // masters the fourth avatar needs size() > 3, fails that check and does nothing.
                if (doYenData != null && doYenData.size() > 0){
                    User master = doYenData.get(0);
                    toHomepageActivity(master);
                }
                break;
            case R.id.civ_doyen_two:
                if (doYenData != null && doYenData.size() > 1){
                    User master = doYenData.get(1);
                    toHomepageActivity(master);
                }
                break;
            case R.id.civ_doyen_three:
                if (doYenData != null && doYenData.size() > 2){
                    User master = doYenData.get(2);
                    toHomepageActivity(master);
                }
                break;
            case R.id.civ_doyen_four:
                if (doYenData != null && doYenData.size() > 3){
                    User master = doYenData.get(3);
                    toHomepageActivity(master);
                }
                break;

            /**
             *  主题专区点击
             */
            case R.id.rl_perfect_skin_care:
                // The topic and category ids pass literal tag text, which FindTagListActivity
                // receives under the "tag" key through toTagListActivity.
                toTagListActivity("完美护肤");
                break;
            case R.id.rl_funny_scribble:
                toTagListActivity("趣味涂鸦");
                break;
            case R.id.rl_seasonal_hairstyle:
                toTagListActivity("当季发型");
                break;
            case R.id.rl_makeup_evaluation:
                toTagListActivity("妆品评测");
                break;
            case R.id.rl_theme_theatre:
                toTagListActivity("主题剧场");
                break;
            case R.id.rl_constellation_class:
                toTagListActivity("星座课堂");
                break;

            /**
             *  分类专区点击
             */
            case R.id.iv_beauty_area_one:
                toTagListActivity("日常");
                break;
            case R.id.iv_beauty_area_two:
                toTagListActivity("校园");
                break;
            case R.id.iv_beauty_area_three:
                toTagListActivity("");
                break;
            case R.id.iv_beauty_area_four:
                toTagListActivity("欧美");
                break;
            case R.id.iv_beauty_area_five:
                toTagListActivity("日韩");
                break;
            case R.id.iv_beauty_area_six:
                toTagListActivity("型男");
                break;
            case R.id.iv_beauty_area_seven:
                toTagListActivity("派对");
                break;
            case R.id.iv_beauty_area_eight:
                toTagListActivity("明星");
                break;
            case R.id.iv_beauty_area_nine:
                toTagListActivity("新娘");
                break;
            case R.id.iv_beauty_area_ten:
                toTagListActivity("风格");
                break;
            case R.id.iv_beauty_area_eleven:
                toTagListActivity("古装");
                break;
        }
    }

    /**
     * Wraps the tag in a Bundle under "tag" and opens FindTagListActivity through
     * ActivitySwitchUtil.
     */
    private void toTagListActivity(String tag){
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        ActivitySwitchUtil.switchActivity(FindTagListActivity.class,bundle);
    }

    /**
     * Puts the whole User in the Bundle as a Serializable under "user" for UserHomeActivity.
     */
    private void toHomepageActivity(User master){
        Bundle bundle = new Bundle();
        bundle.putSerializable("user",master);
        ActivitySwitchUtil.switchActivity(UserHomeActivity.class,bundle);
    }
}
