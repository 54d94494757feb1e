// Stand-in for FlowLayout's com.zhy.view.flowlayout.TagFlowLayout (library not served): a FlowLayout of tags
// from a TagAdapter. A tap toggles the tag's checked state (the tag view gets state_checked, so selector
// drawables and colours follow), then reports the selected positions and the tap to the listeners. While the
// layout is set not clickable, taps on its tags do nothing.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Saves no selection in its instance state; the real layout saves and restores the selected
 * positions.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mAdapter;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    private void rebuild() {
        removeAllViews();
        mSelected.clear();
        mSelected.addAll(mAdapter.getSelected());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addTag(mAdapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, final int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        final TagView wrapper = new TagView(getContext());
        ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
        MarginLayoutParams wrapperParams;
        if (tagParams instanceof MarginLayoutParams) {
            wrapperParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
        } else {
            int margin = Math.round(5 * getResources().getDisplayMetrics().density);
            wrapperParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            wrapperParams.setMargins(margin, margin, margin, margin);
        }
        wrapperParams.width = LayoutParams.WRAP_CONTENT;
        wrapperParams.height = LayoutParams.WRAP_CONTENT;
        tag.setDuplicateParentStateEnabled(true);
        wrapper.addView(tag, new FrameLayout.LayoutParams(
                tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT,
                tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT));
        wrapper.setChecked(mSelected.contains(position));
        wrapper.setOnClickListener(v -> {
            if (!isClickable()) {
                return;
            }
            // No limit on how many tags may be checked; the real layout honours its max_select
            // attribute.
            wrapper.setChecked(!wrapper.isChecked());
            if (wrapper.isChecked()) {
                mSelected.add(position);
            } else {
                mSelected.remove(position);
            }
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelected(new HashSet<>(mSelected));
            }
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(wrapper, position, TagFlowLayout.this);
            }
        });
        addView(wrapper, wrapperParams);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /** @return true if the tap was handled. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Holds one tag view and carries its checked state. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED_STATE_SET);
            }
            return state;
        }
    }
}
