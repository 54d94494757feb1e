// Stand-in for ImagePicker's bean.ImageItem (library not served): one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute path of the image file. */
    public String path;
    /** File name. */
    public String name;
    /** e.g. "image/jpeg"; the app reuses this field for its own marker text. */
    public String mimeType;
}
