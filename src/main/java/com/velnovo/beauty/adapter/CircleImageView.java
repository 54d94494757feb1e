/*
 * Keeps a second class name for the circular image view of the de.hdodenhof library; each of its
 * three constructors forwards unchanged, so behaviour and XML attributes are the library's own.
 */
package com.velnovo.beauty.adapter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像, 即 de.hdodenhof 的 CircleImageView (旧布局和代码用这个名字)
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
