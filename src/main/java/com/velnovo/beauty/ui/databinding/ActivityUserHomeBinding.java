/*
 * Binds a user profile screen to a PersonalHomeViewModel: it looks up the layout's views once,
 * then copies the user's avatar, nickname, sign, follow and fan counts, a title or level name, and
 * the follow button text into them. Five observables are watched: the User, isMasters, mUserField,
 * isHasFollowed and the view model itself. Each change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks include a set bit. The static inflate and bind methods are the entry points that create an
 * instance.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.viewModel.find.PersonalHomeViewModel;

public class ActivityUserHomeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views that have no binding expression but
   * still get public fields; slots 9 to 15 follow the expression-bound slots 0 to 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 9);
    sViewsWithIds.put(R.id.CollapsingToolbarLayout, 10);
    sViewsWithIds.put(R.id.header_layout, 11);
    sViewsWithIds.put(R.id.iv_user_home_role, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.TabLayout, 14);
    sViewsWithIds.put(R.id.ViewPager, 15);
  }
  // views
  public final android.support.design.widget.CollapsingToolbarLayout CollapsingToolbarLayout;
  public final android.support.design.widget.TabLayout TabLayout;
  public final android.support.v4.view.ViewPager ViewPager;
  public final android.support.design.widget.AppBarLayout appBarLayout;
  public final android.widget.Button btnFollowed;
  public final de.hdodenhof.circleimageview.CircleImageView civUserHead;
  public final android.widget.RelativeLayout headerLayout;
  public final android.widget.ImageView ivUserHomeRole;
  /**
   * The mboundView fields are views driven by expressions that have no id, so they are reached
   * only through their slot in the bindings array.
   */
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  private final android.widget.ImageView mboundView1;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.TextView mboundView5;
  private final android.widget.TextView mboundView6;
  private final android.widget.TextView mboundView7;
  public final android.support.v7.widget.Toolbar toolbar;
  // variables
  private PersonalHomeViewModel mPersonalHomeViewMod;

  public ActivityUserHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Five is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5);
    // Sixteen slots in all: nine tagged views bound by expressions (0 to 8) plus the seven id-only
    // views listed in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.CollapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[10];
    this.TabLayout = (android.support.design.widget.TabLayout) bindings[14];
    this.ViewPager = (android.support.v4.view.ViewPager) bindings[15];
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[9];
    this.btnFollowed = (android.widget.Button) bindings[8];
    // Clears the tag that was used to locate this view while mapping, so the view's tag is free
    // again.
    this.btnFollowed.setTag(null);
    this.civUserHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
    this.civUserHead.setTag(null);
    this.headerLayout = (android.widget.RelativeLayout) bindings[11];
    this.ivUserHomeRole = (android.widget.ImageView) bindings[12];
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[13];
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, so the views are filled even before a
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the all-dirty bit; it is included in every mask tested in executeBindings (0x37,
        // 0x35, 0x38), so a full rebind follows.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      // id of the personalHomeViewModel variable
      case 53 :
        // The cast throws ClassCastException if the supplied variable is not a
        // PersonalHomeViewModel.
        setPersonalHomeViewModel((PersonalHomeViewModel) variable);
        break;
      default:
        variableSet = false;
      break;
    }
    return variableSet;
  }

  public void setPersonalHomeViewModel(PersonalHomeViewModel PersonalHomeViewModel) {
    // Slot 4 listens to the view model object itself; registering a new one replaces the listener
    // on the previous model, and null simply drops it.
    updateRegistration(4, PersonalHomeViewModel);
    this.mPersonalHomeViewMod = PersonalHomeViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Tells listeners of this binding that variable id 53 changed before the rebind is scheduled.
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  public PersonalHomeViewModel getPersonalHomeViewModel() {
    return mPersonalHomeViewMod;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 User, 1 isMasters, 2 mUserField, 3
    // isHasFollowed, 4 view model; an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeUser((User) object, fieldId);
      case 1 :
        return onChangeIsMasters((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeUserField((ObservableField<User>) object, fieldId);
      case 3 :
        return onChangeIsHasFollowed((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangePersonalHome((PersonalHomeViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole observable changed
  private boolean onChangeUser(User Userobservable, int fieldId) {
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
  /**
   * Each onChange handler reacts only to fieldId 0 and sets its own bit: 0x1 User, 0x2 isMasters,
   * 0x4 mUserField, 0x8 isHasFollowed, 0x10 view model.
   */
  private boolean onChangeIsMasters(ObservableBoolean IsMastersobservable, int fieldId) {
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
  private boolean onChangeUserField(ObservableField<User> UserFieldobservable, int fieldId) {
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
  private boolean onChangeIsHasFollowed(ObservableBoolean IsHasFollowedobservable, int fieldId) {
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
  private boolean onChangePersonalHome(PersonalHomeViewModel oldPersonalHomeViewMod, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the bits under the lock, so a change that arrives during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelIsMastersViewModelUserTitleViewModelUserLevelName = null;
    boolean viewModelIsMastersGet = false;
    int viewModelUserFansCount = 0;
    java.lang.String followText = null;
    java.lang.String viewModelUserSign = null;
    int viewModelUserFollowCount = 0;
    java.lang.String viewModelUserAvatarUrl = null;
    java.lang.String viewModelUserNickname = null;
    java.lang.String viewModelUserLevelName = null;
    java.lang.String viewModelUserTitle = null;
    android.databinding.ObservableBoolean viewModelIsMasters = null;
    java.lang.String viewModelUserFollowCountString = null;
    android.databinding.ObservableBoolean viewModelIsHasFollowed = null;
    java.lang.String viewModelUserFansCountString = null;
    com.velnovo.beauty.bean.base.User viewModelUser = null;
    boolean viewModelIsHasFollowedGet = false;
    android.databinding.ObservableField<User> viewModelUserField = null;
    com.velnovo.beauty.viewModel.find.PersonalHomeViewModel viewModel = mPersonalHomeViewMod;

    // 0x3f covers all six bits. 0x37 is every bit except isHasFollowed, 0x35 drops isMasters as
    // well, and 0x38 is isHasFollowed, view model or all.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x37L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMasters
                    viewModelIsMasters = viewModel.isMasters;
                }
                // Registration is repeated on each pass, so a replaced or null isMasters field
                // moves or removes the listener.
                updateRegistration(1, viewModelIsMasters);

                if (viewModelIsMasters != null) {
                    // read viewModel.isMasters.get()
                    viewModelIsMastersGet = viewModelIsMasters.get();
                }
                // Records which text mboundView4 needs in the local copy only: 0x200 for the title
                // and 0x100 for the level name. Exactly one of them is set, so the block at 0x300
                // always runs after this one.
                if (((dirtyFlags & 0x37L) != 0)) {
                    if (viewModelIsMastersGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mUserField
                    viewModelUserField = viewModel.mUserField;
                }
                updateRegistration(2, viewModelUserField);

                if (viewModelUserField != null) {
                    // read viewModel.mUserField.get()
                    viewModelUser = viewModelUserField.get();
                }
                // Also listens to the User object itself, so a change it reports with field id 0
                // rebinds the profile views.
                updateRegistration(0, viewModelUser);

                if (viewModelUser != null) {
                    viewModelUserAvatarUrl = viewModelUser.getAvatar_url();
                    viewModelUserFansCount = viewModelUser.getFans_count();
                    viewModelUserNickname = viewModelUser.getNickname();
                    viewModelUserFollowCount = viewModelUser.getFollow_count();
                    viewModelUserSign = viewModelUser.getSign();
                }

                // With no user the counts stay 0, so the count views show "0" rather than empty
                // text.
                viewModelUserFansCountString = String.valueOf(viewModelUserFansCount);
                viewModelUserFollowCountString = String.valueOf(viewModelUserFollowCount);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHasFollowed
                    viewModelIsHasFollowed = viewModel.isHasFollowed;
                }
                updateRegistration(3, viewModelIsHasFollowed);

                if (viewModelIsHasFollowed != null) {
                    // read viewModel.isHasFollowed.get()
                    viewModelIsHasFollowedGet = viewModelIsHasFollowed.get();
                }
                if (((dirtyFlags & 0x38L) != 0)) {
                    if (viewModelIsHasFollowedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.isHasFollowed.get() ? @string/already_attention : @string/attention
                followText = ((viewModelIsHasFollowedGet) ? (getRoot().getResources().getString(R.string.already_attention)) : (getRoot().getResources().getString(R.string.attention)));
        }
    }
    // the master title or the level name is needed
    if ((dirtyFlags & 0x300L) != 0) {

                // Re-reads mUserField because the 0x35 block is skipped when only isMasters
                // changed (0x2 lies in 0x37 but not in 0x35), leaving viewModelUser null
                // otherwise.
                if (viewModel != null) {
                    viewModelUserField = viewModel.mUserField;
                }
                updateRegistration(2, viewModelUserField);

                if (viewModelUserField != null) {
                    // read viewModel.mUserField.get()
                    viewModelUser = viewModelUserField.get();
                }
                updateRegistration(0, viewModelUser);

                // Only the field chosen by the isMasters branch is read, so the other one stays
                // null.
                if ((dirtyFlags & 0x100L) != 0) {

                        if (viewModelUser != null) {
                            // read viewModel.mUserField.get().level_name
                            viewModelUserLevelName = viewModelUser.getLevel_name();
                        }
                }
                if ((dirtyFlags & 0x200L) != 0) {

                        if (viewModelUser != null) {
                            // read viewModel.mUserField.get().title
                            viewModelUserTitle = viewModelUser.getTitle();
                        }
                }
    }
    // Example: isMasters true with title "Master" and level_name "Lv3" sets 0x200, so only the
    // title is read and mboundView4 shows "Master"; if the user is null, both are null and the
    // text is cleared.
    if ((dirtyFlags & 0x37L) != 0) {
        // read viewModel.isMasters ? title : level_name
        viewModelIsMastersViewModelUserTitleViewModelUserLevelName = ((viewModelIsMastersGet) ? (viewModelUserTitle) : (viewModelUserLevelName));
    }
    if ((dirtyFlags & 0x38L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollowed, followText);
    }
    if ((dirtyFlags & 0x35L) != 0) {
        // The same avatar URL feeds the round head image and the blurred backdrop in mboundView1;
        // a null user passes a null URL to both.
        com.velnovo.beauty.utils.GlideUtils.imageLoader(this.civUserHead, viewModelUserAvatarUrl);
        com.velnovo.beauty.utils.GlideUtils.imageLoaderBlur(this.mboundView1, viewModelUserAvatarUrl);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickname);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserSign);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUserFollowCountString);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUserFansCountString);
    }
    if ((dirtyFlags & 0x37L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIsMastersViewModelUserTitleViewModelUserLevelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // Inflates through DataBindingUtil with the given parent, so layout parameters come from
      // root whether or not the view is attached.
      return (ActivityUserHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_home, root, attachToRoot, bindingComponent);
  }
  public static ActivityUserHomeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent, so the new root has no parent layout parameters, and then binds
      // it directly.
      return bind(inflater.inflate(R.layout.activity_user_home, null, false), bindingComponent);
  }
  public static ActivityUserHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUserHomeBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view that is not the tagged root of this layout, since the bindings array would
    // not line up with it.
    if (!"layout/activity_user_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUserHomeBinding(bindingComponent, view);
  }
}
