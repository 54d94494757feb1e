package com.velnovo.beauty.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnovo.beauty.ui.R;

/**
 * universal-image-loader 加载图片 (BeautyApplication 中初始化)
 */
public class ImageLoadUtils {

    private static DisplayImageOptions sOptions;

    private ImageLoadUtils() {
    }

    public static void DisplayImage(ImageLoader imageLoader, String url, ImageView imageView,
                                    DisplayImageOptions options) {
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * 内存+磁盘缓存, 加载中/失败显示 loading_640_360
     */
    public static DisplayImageOptions getOptions() {
        if (sOptions == null) {
            sOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.loading_640_360)
                    .showImageForEmptyUri(R.drawable.loading_640_360)
                    .showImageOnFail(R.drawable.loading_640_360)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return sOptions;
    }
}
