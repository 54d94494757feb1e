/*
 * Holds two lazily built ImageLoader option sets: a base set with memory and disk caching, EXIF
 * handling and RGB_565 decoding, and a 16:9 set cloned from it that adds placeholders.
 */
package com.velnovo.beauty.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velnovo.beauty.ui.R;

/**
 * ImageLoader (UIL) 的显示参数
 */
public class PictureOption {

	private static DisplayImageOptions simpleOptions;
	private static DisplayImageOptions simpleOptions16x9;

	/** 内存 + 磁盘缓存, RGB_565 */
	public static DisplayImageOptions getSimpleOptions() {
		// RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
		if (simpleOptions == null) {
			simpleOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}
		return simpleOptions;
	}

	/** 16:9 封面图, 加载中/失败显示 loading_640_360 */
	public static DisplayImageOptions getSimpleOptions16x9() {
		if (simpleOptions16x9 == null) {
			// Calling getSimpleOptions here makes sure the base set exists before it is cloned.
			simpleOptions16x9 = new DisplayImageOptions.Builder()
					.cloneFrom(getSimpleOptions())
					.showImageOnLoading(R.drawable.loading_640_360)
					.showImageForEmptyUri(R.drawable.loading_640_360)
					.showImageOnFail(R.drawable.loading_640_360)
					.build();
		}
		return simpleOptions16x9;
	}
}
