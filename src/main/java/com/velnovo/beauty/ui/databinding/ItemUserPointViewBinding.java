/*
 * Binds one Point record to a list row: its date, its title, its value as text with a plus prefix
 * when positive, a header block shown only for the first row, and a background that alternates
 * with the row position. setPoint and the observed-field callback set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock, derives every
 * display value and pushes it into the views. The static inflate and bind factories build the
 * binding from the layout resource or from a view already inflated from it.
 */
package com.velnovo.beauty.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.base.Point;
import com.velnovo.beauty.ui.R;

public class ItemUserPointViewBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		// Only the divider has an id of its own, and it lands in slot 6 of the bindings array. It
		// is exposed publicly, but executeBindings never writes to it.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_item_divider, 6);
	}

	public final View viewItemDivider;
	private final LinearLayout mLinearLayout0;
	private final LinearLayout mLinearLayout1;
	private final LinearLayout mLinearLayout2;
	private final TextView mTextView3;
	private final TextView mTextView4;
	private final TextView mTextView5;
	// variables
	private Point mPoint;
	/**
	 * Bit 0x1 means the Point or its observed field changed, and bit 0x2 means everything must be
	 * redrawn. The mask 0x3 used in executeBindings accepts either bit. The constructor's
	 * invalidateAll replaces the starting -1 with 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ItemUserPointViewBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 is the number of observable slots; slot 0 holds the Point registered in setPoint.
		super(bindingComponent, root, 1);
		// Fills a 7-entry array with the layout's views by slot, and the setTag(null) calls below
		// clear their binding tags.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.mLinearLayout0 = (LinearLayout) bindings[0];
		this.mLinearLayout0.setTag(null);
		this.mLinearLayout1 = (LinearLayout) bindings[1];
		this.mLinearLayout1.setTag(null);
		this.mLinearLayout2 = (LinearLayout) bindings[2];
		this.mLinearLayout2.setTag(null);
		this.mTextView3 = (TextView) bindings[3];
		this.mTextView3.setTag(null);
		this.mTextView4 = (TextView) bindings[4];
		this.mTextView4.setTag(null);
		this.mTextView5 = (TextView) bindings[5];
		this.mTextView5.setTag(null);
		this.viewItemDivider = (View) bindings[6];
		setRootTag(root);
		// Forces a first full pass even if setPoint is never called. A null Point then renders as
		// a first row: empty date and title, value text "0", header visible and a white
		// background.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any pending bits are replaced by the single full-refresh
			// bit 0x2.
			mDirtyFlags = 0x2L;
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
		// Only variable id 54 is accepted; any other id returns false, so the caller learns this
		// layout has no such variable.
		case 54:
			setPoint((Point) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	public void setPoint(Point Point) {
		// Moves the slot-0 listener onto the new Point, so later field changes on it reach
		// onChangePoint.
		updateRegistration(0, Point);
		this.mPoint = Point;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(54);
		super.requestRebind();
	}

	public Point getPoint() {
		return mPoint;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangePoint((Point) object, fieldId);
		}
		return false;
	}

	private boolean onChangePoint(Point Point, int fieldId) {
		switch (fieldId) {
		// Only field id 0 marks the Point dirty; other ids return false and are not treated as
		// needing a rebind.
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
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
			// Takes a snapshot of the flags and clears them under the lock, so changes that arrive
			// during this pass set fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String PointValue = null;
		java.lang.String PointCreated_at = null;
		int PointValueInt = 0;
		java.lang.String PointTitle = null;
		int positionVisibility = 0;
		int backgroundColor = 0;
		java.lang.String ValueInt = null;
		java.lang.String PointValueIntPlusValueInt = null;

		com.velnovo.beauty.bean.base.Point Point = mPoint;
		int PointPosition = 0;
		boolean valueIntJavaLangObjectNullFalse = false;

		if ((dirtyFlags & 0x3L) != 0) {

			if (Point != null) {
				// read Point.value
				PointValueInt = Point.getValue();
				// read Point.created_at
				PointCreated_at = Point.getCreated_at();
				// read Point.title
				PointTitle = Point.getTitle();
				// read Point.position
				PointPosition = Point.getPosition();
			}

			// Only values above zero get the plus prefix; zero and negative values are shown as
			// plain numbers.
			valueIntJavaLangObjectNullFalse = PointValueInt > 0;

			// Java's remainder keeps the sign, so a negative position gives -1 and counts as odd.
			// For example, position 3 gives 1 and the kmz_f1f1f1 color, while position 4 gives 0
			// and white.
			int positionMod2 = PointPosition % 2;

			boolean isFirst = (PointPosition) == (0);
			// Bits 0x4 to 0x80 record which branch each condition took. Only 0x40 and 0x80 are
			// read later, to decide whether the plus-prefixed string is built.
			if ((dirtyFlags & 0x3L) != 0) {
				if (valueIntJavaLangObjectNullFalse) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (isFirst) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			boolean isEven = (positionMod2) == (0);

			positionVisibility = ((isFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			if ((dirtyFlags & 0x3L) != 0) {
				if (isEven) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}

			// alternate row background colors
			backgroundColor = ((isEven) ? (DynamicUtil.getColorFromResource(getRoot(), R.color.white))
					: (DynamicUtil.getColorFromResource(getRoot(), R.color.kmz_f1f1f1)));
		}
		// Either 0x40 or 0x80 is set on every pass that ran the block above. For example, value 12
		// gives "12", and with 0x80 set the text becomes the plus string resource followed by
		// "12".
		if ((dirtyFlags & 0xc0L) != 0) {

			ValueInt = java.lang.String.valueOf(PointValueInt);

			if ((dirtyFlags & 0x80L) != 0) {
				PointValueIntPlusValueInt = getRoot().getResources().getString(R.string.plus) + ValueInt;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			PointValue = valueIntJavaLangObjectNullFalse ? PointValueIntPlusValueInt : ValueInt;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Only the row at position 0 shows mLinearLayout1; every other row uses GONE, so the
			// block takes no space.
			this.mLinearLayout1.setVisibility(positionVisibility);
			ViewBindingAdapter.setBackground(this.mLinearLayout2, Converters.convertColorToDrawable(backgroundColor));
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView3, PointCreated_at);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView4, PointTitle);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView5, PointValue);
		}
	}

	public static ItemUserPointViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent set in DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ItemUserPointViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// DataBindingUtil.inflate creates the binding for this layout, and attachToRoot decides
		// whether the new view is added to root.
		return (ItemUserPointViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_point_view, root, attachToRoot,
				bindingComponent);
	}

	public static ItemUserPointViewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ItemUserPointViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, so no parent layout params are applied, and then hands the view
		// to bind for the tag check.
		return bind(inflater.inflate(R.layout.item_user_point_view, null, false), bindingComponent);
	}

	public static ItemUserPointViewBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ItemUserPointViewBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root view tagged for item_user_point_view passes; any other tag, or no tag,
		// throws before a binding is created.
		if (!"layout/item_user_point_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemUserPointViewBinding(bindingComponent, view);
	}
}
