/*
 * Runs a multi-step skin questionnaire read from the asset SkinTestQuestions.json and parsed with
 * Gson. SkinTestViewModel shows each question's answers in a three-column grid. Taps update the
 * Answer selection flags and the data list, and testNextClick moves that list into mData and
 * advances. After the last question the chosen titles are joined and saved under "answer" with
 * SPUtil. BestMakeupActivity then opens with the user from the intent, and this screen finishes.
 */
package com.velnovo.beauty.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.velnovo.beauty.bean.SkinListBean;
import com.velnovo.beauty.bean.SkinTestBean;
import com.velnovo.beauty.bean.base.Answer;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySkinTestBinding;
import com.velnovo.beauty.ui.view.LoadMoreRecyclerView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppSystemUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.viewModel.user.SkinTestViewModel;

import java.util.ArrayList;
import java.util.List;

public class SkinTestActivity extends BaseActivity implements LoadMoreRecyclerView.OnRecyclerViewItemClickListener {

    private ActivitySkinTestBinding mBinding;
    private SkinTestViewModel mViewModel;
    private SkinListBean mSkinListBean;
    private SkinTestBean mSkinTestBean;
    private List<SkinTestBean> mSkinList;
    private User mUser;

    @Override
    protected View onCreateView() {
        // The user is only passed on to BestMakeupActivity; this screen does not read its fields.
        mUser = (User) getIntent().getSerializableExtra("user");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_skin_test, null, false);
        mViewModel = new SkinTestViewModel(getActivityBaseViewBinding());
        mBinding.setSkinTestVM(mViewModel);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("肤质测试");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mBinding.RecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        mBinding.RecyclerView.setHasFixedSize(true);
        String skinTest = AppSystemUtil.getFromAssets("SkinTestQuestions.json");
        mSkinListBean = new Gson().fromJson(skinTest,SkinListBean.class);
        mSkinList = mSkinListBean.getSkinList();
        // The questionnaire always starts at the list's first entry; get(0) throws if the asset's
        // list is empty.
        mSkinTestBean = mSkinList.get(0);
        mBinding.setSkinTest(mSkinTestBean);
        mViewModel.addSkinTestData(mSkinTestBean.getAnswer(),mBinding,mSkinTestBean.isSingle());
        mBinding.RecyclerView.setOnRecyclerViewItemClickListener(this);
        return mBinding.getRoot();
    }
    /**
     * 缓存选中的皮肤测试答案
      */
    public List<String> mData = new ArrayList<>();
    /**
     * 临时存放的皮肤测试答案
      */
    public ArrayList<String> data = new ArrayList<>();
    /**
     *  肤质测试下一步
     */
    public void testNextClick(View view) {
       for (int i=0;i<data.size();i++){
       }
        // Moving before clearing keeps the answers of earlier questions. With nothing selected
        // this step adds nothing and still advances.
        mData.addAll(data);
        data.clear();
        // A question's id is used as its list index, so ids must match positions: id 0 leads to
        // index 1. Once the next index reaches 9 the test ends, so only entries 0 to 8 are asked.
        int location = mSkinTestBean.getId() + 1;
        if(location<9){
            mSkinTestBean  =mSkinList.get(location);
            mViewModel.addSkinTestData(mSkinTestBean.getAnswer(), mBinding, mSkinTestBean.isSingle());
            mBinding.setSkinTest(mSkinTestBean);
        }else {
            // ArrayList.toString gives "[a, b]", so dropping the first and last characters leaves
            // "a, b". With no answers it yields an empty string.
            String finalAnswer = mData.toString().substring(1,mData.toString().length()-1);
            L.e("肤质测试" + finalAnswer);
            SPUtil.setString("answer", finalAnswer);
            Bundle bundleUser = new Bundle();
            bundleUser.putSerializable("user",mUser);
            ActivitySwitchUtil.switchActivity(BestMakeupActivity.class,bundleUser);
            finish();
        }
    }

    @Override
    public void OnRecyclerViewItemClick(View itemView, int position) {
            // Single-choice: the loop leaves only the tapped answer selected and resets data to
            // hold just its title. For example, tapping index 2 after index 0 leaves only index
            // 2's title.
            if (mSkinTestBean.isSingle()) {
                for (int i = 0; i < mViewModel.adapter.getData().size(); i++) {
                    Answer answer = mViewModel.adapter.getData().get(i);
                    if (i == position) {
                        answer.setSelect(true);
                        data.clear();
                        data.add(answer.getTitle());
                    } else {
                        answer.setSelect(false);
                    }
                }
                mViewModel.adapter.getData().get(position).setSelect(true);
            } else {
                // Multi-choice: each tap toggles the answer and adds or removes its title; remove
                // takes out only the first equal title.
                Answer answer = mViewModel.adapter.getData().get(position);
                if (answer.isSelect()) {
                    answer.setSelect(false);
                    data.remove(answer.getTitle());
                } else {
                    data.add(answer.getTitle());
                    answer.setSelect(true);
                }
            }
            // Redraws the whole grid because a single-choice tap can change several selection
            // flags at once.
            mBinding.RecyclerView.getAdapter().notifyDataSetChanged();
        }
}
