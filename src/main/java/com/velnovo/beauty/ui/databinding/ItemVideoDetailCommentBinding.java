/*
 * Binds one Comment and a VideoPlayViewModel to a comment row: the author's portrait, nickname and
 * level name, the content, a formatted publish time, and a delete button. The delete button is
 * visible only when the signed-in user id equals the author's id. Three observable slots (view
 * model 0, author 1, comment 2) set bits in mDirtyFlags. executeBindings reads and clears those
 * bits and updates only the views whose inputs changed. The button's click goes through a reused
 * OnClickListenerImpl that forwards to the view model's delCommentClick, and static inflate and
 * bind factories create the binding.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Comment;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.GlideUtils;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemVideoDetailCommentBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	public final Button btnDeleteComment;
	public final de.hdodenhof.circleimageview.CircleImageView civUserPortrait;
	public final TextView tvCommentContent;
	public final TextView tvCommentPubTime;
	public final TextView tvUserName;
	public final TextView tvUserRank;
	private final LinearLayout mLinearLayout0;
	/**
	 * Created once and kept across passes; setValue only changes which view model receives the
	 * clicks.
	 */
	private OnClickListenerImpl mDeleteCommentClickListener;
	// variables
	private VideoPlayViewModel mVideoPlayVM;
	private Comment mComment;
	/**
	 * Bits are 0x1 view model, 0x2 author, 0x4 comment and 0x8 full refresh. executeBindings
	 * combines them as 0x9 for the click listener, 0xc for content and time, and 0xe for the
	 * author views and delete visibility.
	 */
	private long mDirtyFlags = -1L;

	public ItemVideoDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
		// Three observable slots: 0 for the view model, 1 for the comment's author and 2 for the
		// comment.
		super(bindingComponent, root, 3);
		// Seven views fill bindings[0..6]; no view needs an extra id lookup, so sViewsWithIds is
		// null.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.btnDeleteComment = (Button) bindings[6];
		this.btnDeleteComment.setTag(null);
		this.civUserPortrait = (CircleImageView) bindings[1];
		this.civUserPortrait.setTag(null);
		this.mLinearLayout0 = (LinearLayout) bindings[0];
		this.mLinearLayout0.setTag(null);
		this.tvCommentContent = (TextView) bindings[5];
		this.tvCommentContent.setTag(null);
		this.tvCommentPubTime = (TextView) bindings[3];
		this.tvCommentPubTime.setTag(null);
		this.tvUserName = (TextView) bindings[2];
		this.tvUserName.setTag(null);
		this.tvUserRank = (TextView) bindings[4];
		this.tvUserRank.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 matches every mask tested in executeBindings, so the next pass refreshes all
			// views and the listener.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// Ids 87 and 19 are the only accepted variables; any other id returns false.
		case 87:
			setVideoPlayVM((VideoPlayViewModel) variable);
			break;
		case 19:
			setComment((Comment) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setVideoPlayVM(VideoPlayViewModel VideoPlayVM) {
		// Slot 0 now observes the new view model, so a change to its field 0 sets 0x1 through
		// onChangeVideoPlayVM.
		updateRegistration(0, VideoPlayVM);
		this.mVideoPlayVM = VideoPlayVM;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	public VideoPlayViewModel getVideoPlayVM() {
		return mVideoPlayVM;
	}

	public void setComment(Comment Comment) {
		// Registering slot 2 routes the comment's own change notifications to onChangeComment,
		// which sets 0x4.
		updateRegistration(2, Comment);
		this.mComment = Comment;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

	public Comment getComment() {
		return mComment;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeVideoPlayVM((VideoPlayViewModel) object, fieldId);
		case 1:
			// Slot 1 is filled in executeBindings with the comment's current author rather than
			// through a setter. Author changes therefore set 0x2 and refresh the author views.
			return onChangeAuthor((User) object, fieldId);
		case 2:
			return onChangeComment((Comment) object, fieldId);
		}
		return false;
	}

	private boolean onChangeVideoPlayVM(VideoPlayViewModel VideoPlayVM, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeAuthor(User Author, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	private boolean onChangeComment(Comment Comment, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		OnClickListenerImpl videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull1 = null;
		java.lang.String commentCreated_at = null;
		com.velnovo.beauty.viewModel.home.VideoPlayViewModel videoPlayVM = mVideoPlayVM;
		java.lang.String commentContent = null;
		java.lang.String commentPubTime = null;
		java.lang.String authorAvatar_url = null;

		int authorId = 0;
		com.velnovo.beauty.bean.base.User author = null;
		int deleteVisibility = 0;
		java.lang.String authorLevel_name = null;
		java.lang.String authorNickname = null;
		com.velnovo.beauty.bean.base.Comment comment = mComment;
		boolean isOwnComment = false;

		java.lang.String authorNicknameCharSequence = null;
		java.lang.String authorLevel_nameCharSequence = null;

		if ((dirtyFlags & 0xeL) != 0) {

			// read UIUtils.getUserId()
			java.lang.String userId = UIUtils.getUserId();
			// Registers the current comment in slot 2 again before its author is read.
			updateRegistration(2, comment);

			if ((dirtyFlags & 0xcL) != 0) {

				if (comment != null) {
					// read comment.created_at
					commentCreated_at = comment.getCreated_at();
					// read comment.content
					commentContent = comment.getContent();
				}
				// A null comment leaves created_at null, and that null is what getStandardDate
				// receives.
				commentPubTime = TimeFormatUtil.getStandardDate(commentCreated_at);
			}

			if (comment != null) {
				// read comment.author
				author = comment.getAuthor();
			}
			// Observes whichever author the comment holds now, so replacing the comment also moves
			// the author listener.
			updateRegistration(1, author);

			if (author != null) {
				// read comment.author.avatar_url
				authorAvatar_url = author.getAvatar_url();
				// read comment.author.id
				authorId = author.getId();
				// read comment.author.level_name
				authorLevel_name = author.getLevel_name();
				// read comment.author.nickname
				authorNickname = author.getNickname();
			}

			// With no author the id stays 0, so the comparison uses "0". For example, user id "42"
			// matches an author with id 42 and shows the button, while a null user id always hides
			// it.
			java.lang.String authorIdString = java.lang.String.valueOf(authorId);
			if (userId != null) {
				// only the comment's author may delete it
				isOwnComment = userId.equals(authorIdString);
			}
			if ((dirtyFlags & 0xeL) != 0) {
				if (isOwnComment) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			deleteVisibility = ((isOwnComment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// The listener is prepared only when the view model bit or full refresh is set and a view
		// model exists. With the bit set but no view model, the button below receives a null
		// listener.
		if ((dirtyFlags & 0x9L) != 0 && videoPlayVM != null) {
			OnClickListenerImpl videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull;
			if (mDeleteCommentClickListener == null) {
				videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull = new OnClickListenerImpl();
				mDeleteCommentClickListener = videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull;
			} else {
				videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull = mDeleteCommentClickListener;
			}
			videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull1 = videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull
					.setValue(videoPlayVM);
		}

		if ((dirtyFlags & 0xeL) != 0) {
			authorNicknameCharSequence = (authorNickname);
			authorLevel_nameCharSequence = (authorLevel_name);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.btnDeleteComment.setOnClickListener(videoPlayVMDelCommentClickAndroidViewViewJavaLangObjectNull1);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// Uses the 0xe mask because visibility depends on the author's id, which changes with
			// either the comment or the author.
			this.btnDeleteComment.setVisibility(deleteVisibility);
			// The portrait view and the avatar URL are handed to GlideUtils.imageLoader; a null
			// author passes a null URL.
			GlideUtils.imageLoader(this.civUserPortrait, authorAvatar_url);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, authorNicknameCharSequence);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserRank, authorLevel_nameCharSequence);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentContent, commentContent);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentPubTime, commentPubTime);
		}
	}

	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private VideoPlayViewModel value;

		public OnClickListenerImpl setValue(VideoPlayViewModel value) {
			this.value = value;
			// Returns null for a null model, so the button is given no listener rather than one
			// holding a null view model.
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			// Forwards the clicked view to the view model. value is non-null whenever this
			// listener is attached, because setValue returns null otherwise.
			this.value.delCommentClick(arg0);
		}
	}

	public static ItemVideoDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent set in DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ItemVideoDetailCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate creates the binding for this layout, and attachToRoot decides
		// whether the new view is added to root.
		return (ItemVideoDetailCommentBinding) DataBindingUtil.inflate(inflater, R.layout.item_video_detail_comment, root,
				attachToRoot, bindingComponent);
	}

	public static ItemVideoDetailCommentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemVideoDetailCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent and then validates the root through bind.
		return bind(inflater.inflate(R.layout.item_video_detail_comment, null, false), bindingComponent);
	}

	public static ItemVideoDetailCommentBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemVideoDetailCommentBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root view tagged for item_video_detail_comment passes; any other tag, or no tag,
		// throws before a binding is created.
		if (!"layout/item_video_detail_comment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemVideoDetailCommentBinding(bindingComponent, view);
	}
}
