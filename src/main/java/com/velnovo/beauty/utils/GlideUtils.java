package com.velnovo.beauty.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnovo.beauty.ui.R;

/**
 * 图片加载 (Glide 3.7), 供 data binding 与列表使用
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * 头像: 占位 loading_head_153_153
     */
    public static void imageLoader(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading_head_153_153)
                .error(R.drawable.loading_head_153_153)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 模糊背景 (如个人主页头像背景)
     */
    public static void imageLoaderBlur(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .bitmapTransform(new BlurTransformation(imageView.getContext()))
                .into(imageView);
    }

    /**
     * 大图 (封面、步骤图), 居中裁剪
     */
    public static void imageLoaderXhdpi(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading_640_360)
                .error(R.drawable.loading_640_360)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 完整显示
     */
    public static void glideFitCenter(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading_640_360)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 方形小图 (列表里的帖子图片)
     */
    public static void imageLoadersquare(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading_head_153_153)
                .error(R.drawable.loading_head_153_153)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 用 universal-image-loader 加载
     */
    public static void UILImageLoad(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoadUtils.getOptions());
    }

    /**
     * 轮播图
     */
    public static void imageLoaderBanner(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.drawable.loading_640_360)
                .error(R.drawable.loading_640_360)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 先缩小再放大得到模糊效果
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final int SCALE = 8;

        BlurTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / SCALE);
            int height = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
        }

        @Override
        public String getId() {
            return "GlideUtils.BlurTransformation" + SCALE;
        }
    }
}
