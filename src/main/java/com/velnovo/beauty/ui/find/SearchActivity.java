/*
 * Search screen that takes hot words and a hint from the intent and keeps a history in SPUtil
 * under "search_history", stored as one string of words joined by "@". Every route to a search
 * goes through toSearchResult: submitting the text box, tapping a hot word or tapping a history
 * tag. toSearchResult appends the word and opens SearchResultActivity with it as "title". onResume
 * rebuilds the history tags from the stored string, so a word searched here shows up once the user
 * comes back.
 */
package com.velnovo.beauty.ui.find;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySearchBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.SPUtil;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mBinding;

    @Override
    protected View onCreateView() {
        // Either extra may be absent; the hot-word list goes straight to setHotWords, which also
        // indexes it on tag clicks.
        ArrayList<String> hotwords = getIntent().getStringArrayListExtra("hotWords");
        String default_text = getIntent().getStringExtra("default_text");


        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_search, null, false);
        setHotWords(hotwords);
        mBinding.searchHint.setText(default_text);
        //搜索
        mBinding.MaterialSearchView.setVoiceSearch(false);
        mBinding.MaterialSearchView.setEllipsize(
                true);
        mBinding.MaterialSearchView.setOnQueryTextListener(new MaterialSearchView.
                OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                toSearchResult(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The search field is shown only when the search bar is tapped.
        mBinding.search.setOnClickListener(view -> mBinding.MaterialSearchView.showSearch());
        return mBinding.getRoot();

    }

    @Override
    protected void onResume() {
        // Rebuilding here, before super, refreshes the tags each time the screen returns to the
        // front, including after a result screen.
        setHistoryWords();
        super.onResume();
    }

    private void setHistoryWords() {

        final String historyWords = SPUtil.getString("search_history");
        // checkString is true for null or empty, so this branch runs only when some history is
        // stored.
        if (!checkString(historyWords)) {
            //显示清除按钮和历史标签
            mBinding.clearHistory.setVisibility(View.VISIBLE);
            mBinding.TagFlowLayoutHistory.setVisibility(View.VISIBLE);

            //去除重复和空的记录，最新的排在前面
            final String[] historyDatas = historyWords.split("@");
            final LinkedList<String> mHistoryDatas = new LinkedList();
            for (int i = historyDatas.length - 1; i >= 0; i--) {
                String historyData = historyDatas[i];
                // Walking newest to oldest with addLast puts the newest first. Empty pieces are
                // skipped, and a repeated word keeps the slot of its latest search: "a@@b@a"
                // gives [a, b].
                if (!checkString(historyData) && !mHistoryDatas.contains(historyData)) {
                    mHistoryDatas.addLast(historyData);
                }
            }

            //适配器
            TagAdapter<String> adapter = new TagAdapter<String>(mHistoryDatas) {
                @Override
                public View getView(FlowLayout parent, int position, String s)
                {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout
                                    .item_hot_words_view, mBinding.TagFlowLayoutHistory,
                            false);
                    if (!TextUtils.isEmpty(s)) {
                        tv.setText(s);
                    }
                    return tv;
                }
            };
            mBinding.TagFlowLayoutHistory.setAdapter(adapter);
            mBinding.TagFlowLayoutHistory.setOnTagClickListener
                    ((view, position, parent) -> {
                        // Reads from mHistoryDatas, the same list the adapter was built from, so
                        // the position maps to the word shown.
                        String hotword = mHistoryDatas.get
                                (position);
                        toSearchResult(hotword);
                        return false;
                    });

        } else {
            mBinding.clearHistory.setVisibility(View.GONE);
            mBinding.TagFlowLayoutHistory.setVisibility(View.GONE);
        }

    }

    private void setHotWords(final ArrayList<String> hotWords) {

        //适配器
        TagAdapter<String> adapter = new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent,
                                int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout
                                .item_hot_words_view, mBinding.TagFlowLayoutHot,
                        false);
                tv.setText(s);
                return tv;
            }
        };
        mBinding.TagFlowLayoutHot.setAdapter(adapter);

        mBinding.TagFlowLayoutHot.setOnTagClickListener
                ((view, position, parent) -> {
                    // The position indexes hotWords directly, the list the adapter displays.
                    String hotword = hotWords.get
                            (position);
                    toSearchResult(hotword);
                    return false;
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search field and hides the keyboard; only a second press
        // leaves the screen.
        if (mBinding.MaterialSearchView.isSearchOpen()) {
            mBinding.MaterialSearchView.closeSearch();
            KeyboardUtils.hide(this);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 9999 is handled here. The first recognizer
        // match is put into the search field with false, so it is not submitted, and any other
        // result goes to super.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mBinding.MaterialSearchView.setQuery(searchWrd,
                            false);
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void toSearchResult(String query) {
        String searchWrods = SPUtil.getString("search_history");
        // The first word is stored as "q@" and later words are appended as "@word", so a second
        // search gives "q@@w"; setHistoryWords skips the empty piece this leaves.
        if (!checkString(searchWrods)) {

            SPUtil.setString("search_history", searchWrods + "@" + query);
        } else {

            SPUtil.setString("search_history", query + "@");
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", query);
        ActivitySwitchUtil.switchActivity(SearchResultActivity.class, bundle);
    }


    public void clearSearchHistory(View view) {

        // Stores null, then rebuilds the tags and the clear button from whatever is now read back.
        SPUtil.setString("search_history", null);

        setHistoryWords();
    }

    /**
     * True when the string is null or empty; TextUtils.isEmpty already returns true for null, so
     * the first test repeats it.
     */
    public boolean checkString(String string) {
        if (string == null || TextUtils.isEmpty(string)) {
            return true;
        }
        return false;
    }

    /**
     * Closes the screen without searching or saving history.
     */
    public void cancelClick(View view) {
        finish();
    }
}
