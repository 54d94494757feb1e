/*
 * One answer option of a skin-test question: title, image, and a selection flag kept on the
 * client.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

/**
 * 肤质测试的选项 (来自 assets/SkinTestQuestions.json)
 */
public class Answer extends BaseObservable {

    private String title;
    private String image;
    /**
     * 是否被选中
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only stores the flag; it raises no change notification and does not clear other options of
     * the same question.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
