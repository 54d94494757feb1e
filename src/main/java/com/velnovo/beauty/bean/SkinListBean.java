/*
 * Wraps the full list of skin-test questions; with only a getter, the list is filled by
 * reflection.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
 * 肤质测试的全部题目 (assets/SkinTestQuestions.json)
 */
public class SkinListBean {

    private List<SkinTestBean> skinList;

    public List<SkinTestBean> getSkinList() {
        return skinList;
    }
}
