/*
 * Shows a cloud of makeup tags above a pull-to-refresh, load-more list of hand-painting data
 * fetched through RandomDrawViewModel. onCreateView inflates the binding, builds the tags with the
 * second one preselected, wires the refresh and load-more callbacks, then starts the first fetch.
 * mTags and mTagsData hold the current selection and every fetch reads them, so the tag listener
 * rewrites both before asking the view model to reload.
 */
package com.velnovo.beauty.ui.home;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityRandomDrawBinding;
import com.velnovo.beauty.utils.AppBasicSetUtil;
import com.velnovo.beauty.viewModel.home.RandomDrawViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class RandomDrawActivity extends BaseActivity {
    private ActivityRandomDrawBinding mBinding;
    private RandomDrawViewModel mViewModel;
    private ArrayList<String> mTagsList = new ArrayList<>(); //所有标签列表
    /**
     * Selected tag strings, in the order the selection set yields them; mTags is their
     * comma-joined form.
     */
    private ArrayList<String> mTagsData = new ArrayList<>();
    private String mTags;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_random_draw, null, false);
        // Must run after the binding is inflated, because setHotWords attaches the adapter to
        // mBinding.TagFlowLayout, and before the first fetch below, which reads mTags.
        addTags();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("随手画");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new RandomDrawViewModel(getActivityBaseViewBinding());
        mBinding.setRandomDrawModel(mViewModel);
        mBinding.LoadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.LoadMoreRecyclerView.setHasFixedSize(true);
        AppBasicSetUtil.setMakeupHeader(mBinding.PtrClassicFrameLayout, this);
        mBinding.PtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the passed content view, so a pull starts a
                // refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.LoadMoreRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh passes true as the second argument; the load-more listener and
                // the initial load pass false.
                mViewModel.getHandPaintingData(mBinding, true, mTags, mTagsData, false);
            }
        });
        mBinding.LoadMoreRecyclerView.setLoadMoreListener(() -> {
            mViewModel.getHandPaintingData(mBinding, false, mTags, mTagsData, false);
        });

        mViewModel.getHandPaintingData(mBinding, false, mTags, mTagsData, false);
        return mBinding.getRoot();
    }

    private void addTags() {
        mTagsList.add("隔离");
        mTagsList.add("粉底");
        mTagsList.add("气垫BB霜");
        mTagsList.add("遮瑕");
        mTagsList.add("散粉");
        mTagsList.add("粉饼");
        mTagsList.add("腮红");
        mTagsList.add("眉笔");
        mTagsList.add("染眉膏");
        mTagsList.add("眉粉");
        mTagsList.add("眼影");
        mTagsList.add("眼线笔");
        mTagsList.add("眼线液");
        mTagsList.add("眼线膏");
        mTagsList.add("修容");
        mTagsList.add("高光");
        mTagsList.add("口红");
        mTagsList.add("假睫毛");
        mTagsList.add("睫毛膏");
        mTagsList.add("双眼皮贴");
        // Index 1 is the default tag and matches setSelectedList(1) in setHotWords, so the shown
        // selection and the fetched tag agree.
        mTags = mTagsList.get(1);
        mTagsData.add(mTags);
        setHotWords(mTagsList);
    }

    private void setHotWords(ArrayList<String> hotWords) {
        TagAdapter<String> adapter = new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_draw_tags_view,
                        mBinding.TagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mBinding.TagFlowLayout.setAdapter(adapter);
        adapter.setSelectedList(1);
        mBinding.TagFlowLayout.setOnSelectListener(selectPosSet -> {
            mTagsData.clear();
            for (Integer select : selectPosSet) {
                String tag = mTagsList.get(select);
                mTagsData.add(tag);
            }
            // Strips the brackets from ArrayList.toString: a selection of A and B gives "[A, B]"
            // and then "A, B".
            mTags = mTagsData.toString().substring(1, mTagsData.toString().length() - 1);
            // Clearing every tag leaves "[]", which becomes ""; the query then falls back to the
            // first tag while mTagsData stays empty.
            if (TextUtils.isEmpty(mTags)) {
                mTags = mTagsList.get(0);
            }
            // Unlike pull-to-refresh, a tag change passes true as the last argument.
            mViewModel.getHandPaintingData(mBinding, true, mTags, mTagsData, true);
        });
    }

}
