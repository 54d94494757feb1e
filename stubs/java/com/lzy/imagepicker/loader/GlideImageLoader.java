// Stand-in for ImagePicker's loader.GlideImageLoader (library not served): shows picker thumbnails with the
// served Glide 3.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (width > 0 && height > 0) {
            Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
        } else {
            Glide.with(activity).load(new File(path)).centerCrop().into(imageView);
        }
    }
}
