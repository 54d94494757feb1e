// Stand-in for ImagePicker's view.CropImageView (library not served): only its crop-box shape is used.
package com.lzy.imagepicker.view;

public final class CropImageView {

    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
