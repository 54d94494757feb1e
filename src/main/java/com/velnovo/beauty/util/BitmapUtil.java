/*
 * Gathers image helpers. Three methods send network images to ImageLoader, each with its own
 * placeholder options, and showPop shows a bitmap full screen in a popup. For local photos,
 * getPath turns a picker uri into a file path, and readPictureDegree with rotaingImageView undoes
 * EXIF rotation. resizeImage or resizeImageTwo decode at reduced size through decodeSampled, and
 * saveBitmapFile writes the result as JPEG.
 */
package com.velnovo.beauty.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velnovo.beauty.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片加载 / 相册图片的缩放、旋转、保存 / 大图弹窗
 */
public class BitmapUtil {

	/**
	 * Built on the first call to setCircleTwo and then reused; it copies the shared simple options
	 * and swaps in the head placeholder.
	 */
	private static DisplayImageOptions headOptions;

	/** 网络图片 (封面等), 加载中显示 loading_640_360 */
	public static void setCircle(String url, ImageView imageView) {
		// Uses the 16:9 options, so loading, an empty uri and a failure all show the same cover
		// placeholder.
		UIUtils.getInstance().displayImage(url, imageView, PictureOption.getSimpleOptions16x9());
	}

	/** 网络图片 (头像等), 加载中显示 loading_head_153_153 */
	public static void setCircleTwo(String url, ImageView imageView) {
		if (headOptions == null) {
			headOptions = new DisplayImageOptions.Builder()
					.cloneFrom(PictureOption.getSimpleOptions())
					.showImageOnLoading(R.drawable.loading_head_153_153)
					.showImageForEmptyUri(R.drawable.loading_head_153_153)
					.showImageOnFail(R.drawable.loading_head_153_153)
					.build();
		}
		UIUtils.getInstance().displayImage(url, imageView, headOptions);
	}

	public static void setBitmapInToView(ImageView imageView, String url) {
		UIUtils.getInstance().displayImage(url, imageView, PictureOption.getSimpleOptions());
	}

	/** 全屏黑底显示大图, 点一下关闭 */
	public static void showPop(View parent, Activity activity, Bitmap bitmap) {
		// Either there is nothing to show, or the activity is going away and can no longer host a
		// window.
		if (bitmap == null || activity == null || activity.isFinishing()) {
			return;
		}
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(bitmap);
		// A focusable popup covering the whole parent window; the black drawable is the backdrop
		// around the fitted image.
		final PopupWindow pop = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/** 相册返回的 uri 转成文件路径 */
	public static String getPath(Context context, Uri uri) {
		// A file: uri already carries the path; any other scheme goes through the content
		// resolver.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			// No provider answered the query, so fall back to the uri's own path.
			return uri.getPath();
		}
		try {
			// An empty result gives null, so callers must handle a missing path.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	/** 照片 exif 里的旋转角度 */
	public static int readPictureDegree(String path) {
		// Any read error, such as a missing or non-JPEG file, ends in the catch and counts as no
		// rotation.
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			// Flipped or undefined orientations are treated as unrotated.
			default:
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// A zero angle or a null bitmap returns the input unchanged.
		if (angle == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** 按比例缩到 w x h 以内 */
	public static Bitmap resizeImage(String path, int w, int h) {
		Bitmap bitmap = decodeSampled(path, w, h);
		if (bitmap == null) {
			return null;
		}
		// Only ever shrinks. A 1000x750 decode with w=800, h=600 gives scale 0.8 and an 800x600
		// result, while a decode already within bounds comes back as is.
		float scale = Math.min(1f, Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()));
		if (scale >= 1f) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/** 缩放后居中裁成 w x h */
	public static Bitmap resizeImageTwo(String path, int w, int h) {
		Bitmap bitmap = decodeSampled(path, w, h);
		if (bitmap == null) {
			return null;
		}
		// Scales so the image covers both sides, then crops the centre region that maps to w x h.
		// From 1000x750 with w=h=600, the scale is 0.8 and the crop is 750x750 starting at x=125,
		// giving a 600x600 output.
		float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		int cropW = Math.min(bitmap.getWidth(), Math.round(w / scale));
		int cropH = Math.min(bitmap.getHeight(), Math.round(h / scale));
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropW) / 2, (bitmap.getHeight() - cropH) / 2,
				cropW, cropH, matrix, true);
	}

	private static Bitmap decodeSampled(String path, int w, int h) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while the halved size still covers both targets. For 4000x3000 toward
		// 800x600 it stops at 4, decoding about 1000x750, which the callers then scale exactly.
		while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 存成 jpg */
	public static void saveBitmapFile(Bitmap bitmap, File file) {
		try (OutputStream out = new FileOutputStream(file)) {
			// Writes JPEG at quality 90. Failures are only logged, so the caller gets no signal.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
