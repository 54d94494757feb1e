/*
 * Binds one Post to a list item layout that shows its title, comment and view counts, formatted
 * publish time, and up to three section images. Setting the post, or a change notification from
 * the post or from any of its first three sections, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and refreshes only the views tied to
 * them. The post is observed through listener slot 1, and the sections at list positions 0, 2 and
 * 1 through slots 0, 2 and 3. Those section registrations are re-pointed on every pass that reads
 * them. Instances come from the static inflate and bind factories.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;

import java.util.List;

public class ItemUserDynamicViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has an id but no bound value, so mapBindings places it at index 11 of the
     * bindings array; indices 0 to 10 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_item_divider, 11);
    }
    // views
    public final TextView tvPublishTime;
    public final View viewItemDivider;
    /**
     * Views at binding indices 0 to 9, written only by executeBindings: 3 shows the first section
     * image when the post has exactly one section, 4 is shown only for two or more sections, and 5
     * to 7 take the first, second and third section images.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView4;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    // variables
    private Post mPost;

    /**
     * The 4 passed to super is the number of observable listener slots, matching local field ids 0
     * to 3 handled in onFieldChange.
     */
    public ItemUserDynamicViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree once and returns 12 views by index; each tagged view
        // then has its lookup tag cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPublishTime = (TextView) bindings[10];
        this.tvPublishTime.setTag(null);
        // The divider was found by id, not by tag, so it has no tag to clear.
        this.viewItemDivider = (View) bindings[11];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // post is set.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with 0x10, a bit that each mask in executeBindings includes, so one
     * pass refreshes all views; requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, for example right after setPost and
     * before the rebind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 56 is accepted, as the post; a value of another type throws
     * ClassCastException, and any other id returns false so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56: {
                setPost((Post) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the post in slot 1 so its change notifications reach onChangePost, stores it, sets
     * the post bit 0x2 and schedules a rebind; null is accepted and later binds a null title and
     * counts of 0.
     */
    public void setPost(Post Post) {
        updateRegistration(1, Post);
        this.mPost = Post;
        synchronized(this) {
            this.mDirtyFlags |= 0x02;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public Post getPost() {
        return mPost;
    }

    /**
     * Dispatches a change notification by listener slot: slot 1 is the post, and slots 0, 3 and 2
     * are the first, second and third sections registered in executeBindings; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstSection((Section) object, fieldId);
            case 1 :
                return onChangePost((Post) object, fieldId);
            case 2 :
                return onChangeThirdSection((Section) object, fieldId);
            case 3 :
                return onChangeSecondSection((Section) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the first section dirty (bit 0x1) so its image reloads; any other field id
     * returns false and no rebind follows. The three handlers below follow the same pattern with
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeFirstSection(Section object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePost(Post object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdSection(Section object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondSection(Section object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Post post = mPost;
        String PostTitle = null;
        int PostComments_count = 0;
        String commentsCountText = null;
        List<Section> PostSections = null;
        String viewsCountText = null;
        int sectionsSize = 0;
        int PostViews_count = 0;
        String PostCreated_at = null;
        String publishTimeText = null;
        int sectionsVisibility = 0;
        int oneSectionVisibility = 0;
        int manySectionsVisibility = 0;
        Section firstSection = null;
        Section secondSection = null;
        Section thirdSection = null;
        String firstSectionImage_url = null;
        String secondSectionImage_url = null;
        String thirdSectionImage_url = null;

        // 0x1f covers every input bit plus the full-refresh bit; if none is set there is nothing
        // to read.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x12 is the post bit or full refresh, so a section-only change skips recomputing
                // title, counts and time; with a null post the counts stay 0 and become the
                // strings "0".
                if ((dirtyFlags & 0x12L) != 0) {
                        if (post != null) {
                                // read post.title, post.comments_count, post.views_count, post.created_at
                                PostTitle = post.getTitle();
                                PostComments_count = post.getComments_count();
                                PostViews_count = post.getViews_count();
                                PostCreated_at = post.getCreated_at();
                        }
                        commentsCountText = String.valueOf(PostComments_count);
                        viewsCountText = String.valueOf(PostViews_count);
                        publishTimeText = TimeFormatUtil.getStandardDate(PostCreated_at);
                }
                // read post.sections
                if (post != null) {
                        // The list is read on any dirty pass, because each of the three section
                        // blocks below needs it.
                        PostSections = post.getSections();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                        // read post.sections != null ? post.sections.size() : 0
                        if (PostSections != null) {
                                // A null list counts as size 0. Example: two sections give size 2,
                                // so view 3 is GONE while views 4 and 2 are VISIBLE; zero sections
                                // hide all three.
                                sectionsSize = PostSections.size();
                        }
                        boolean hasOneSection = sectionsSize == 1;
                        boolean hasManySections = sectionsSize > 1;
                        boolean hasSections = sectionsSize > 0;

                    if((dirtyFlags & 0x12L) != 0) {
                        if(hasOneSection) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    if((dirtyFlags & 0x12L) != 0) {
                        if(hasManySections) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    if((dirtyFlags & 0x12L) != 0) {
                        if(hasSections) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read post.sections.size() == 1 ? View.VISIBLE : View.GONE
                        oneSectionVisibility = hasOneSection ? View.VISIBLE : View.GONE;
                        // read post.sections.size() > 1 ? View.VISIBLE : View.GONE
                        manySectionsVisibility = hasManySections ? View.VISIBLE : View.GONE;
                        // read post.sections.size() > 0 ? View.VISIBLE : View.GONE
                        sectionsVisibility = hasSections ? View.VISIBLE : View.GONE;
                }
                // 0x13 is the first section, the post or full refresh; getFromList returns null
                // when the list is shorter than the index.
                if ((dirtyFlags & 0x13L) != 0) {
                        // read getFromList(post.sections, 0)
                        if (PostSections != null) {
                                firstSection = getFromList(PostSections, 0);
                        }
                        // Re-points slot 0 at whatever section now sits at index 0, or at nothing
                        // when it is null, so later changes to that section rebind its image.
                        updateRegistration(0, firstSection);

                        if (firstSection != null) {
                                // read firstSection.getImage_url()
                                firstSectionImage_url = firstSection.getImage_url();
                        }
                }
                // Index 2 uses slot 2 and bit 0x4 (mask 0x16); with fewer than three sections the
                // third section and its url stay null.
                if ((dirtyFlags & 0x16L) != 0) {
                        // read getFromList(post.sections, 2)
                        if (PostSections != null) {
                                thirdSection = getFromList(PostSections, 2);
                        }
                        updateRegistration(2, thirdSection);

                        if (thirdSection != null) {
                                // read thirdSection.getImage_url()
                                thirdSectionImage_url = thirdSection.getImage_url();
                        }
                }
                // Index 1 uses slot 3 and bit 0x8 (mask 0x1a), so slot order differs from list
                // order.
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read getFromList(post.sections, 1)
                        if (PostSections != null) {
                                secondSection = getFromList(PostSections, 1);
                        }
                        updateRegistration(3, secondSection);

                        if (secondSection != null) {
                                // read secondSection.getImage_url()
                                secondSectionImage_url = secondSection.getImage_url();
                        }
                }
        }

        // Text and visibility are written under the same 0x12 mask that computed them; under any
        // other mask these locals would still hold their null or 0 defaults.
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, PostTitle);
                this.mboundView2.setVisibility(sectionsVisibility);
                this.mboundView3.setVisibility(oneSectionVisibility);
                this.mboundView4.setVisibility(manySectionsVisibility);
                TextViewBindingAdapter.setText(this.mboundView8, commentsCountText);
                TextViewBindingAdapter.setText(this.mboundView9, viewsCountText);
                TextViewBindingAdapter.setText(this.tvPublishTime, publishTimeText);
        }
        // The first section's url goes both to view 3, shown only for exactly one section, and to
        // view 5, the first of the three small section images.
        if ((dirtyFlags & 0x13L) != 0) {
                GlideUtils.imageLoaderXhdpi(this.mboundView3, firstSectionImage_url);
                GlideUtils.imageLoadersquare(this.mboundView5, firstSectionImage_url);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                GlideUtils.imageLoadersquare(this.mboundView6, secondSectionImage_url);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                GlideUtils.imageLoadersquare(this.mboundView7, thirdSectionImage_url);
        }
    }

    /**
     * These overloads only default the DataBindingComponent or choose whether a parent is given;
     * the parentless inflate creates the root unattached and calls bind directly.
     */
    public static ItemUserDynamicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserDynamicViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemUserDynamicViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_dynamic_view, root,
                attachToRoot, bindingComponent);
    }

    public static ItemUserDynamicViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserDynamicViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_dynamic_view, null, false), bindingComponent);
    }

    public static ItemUserDynamicViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not this layout's root tag causes a RuntimeException, so only a root
     * inflated from item_user_dynamic_view can be wrapped.
     */
    public static ItemUserDynamicViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_user_dynamic_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserDynamicViewBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstSection
        flag 1 (0x2L): post
        flag 2 (0x4L): thirdSection
        flag 3 (0x8L): secondSection
        flag 4 (0x10L): null
    flag mapping end*/
}
