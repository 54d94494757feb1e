/*
 * Carries the image id returned after an upload; it reads 0 if never set.
 */
package com.velnovo.beauty.bean;

/**
 * 上传图片的返回
 */
public class UploadImageBean {

    private int image_id;

    public int getImage_id() {
        return image_id;
    }
}
