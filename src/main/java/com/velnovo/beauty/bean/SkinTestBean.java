/*
 * One skin-test question: its step label, question text, whether only one answer may be picked,
 * and its answer options.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.Answer;

import java.util.List;

/**
 * 肤质测试的一道题
 */
public class SkinTestBean extends BaseObservable {

    /**
     * 题目序号, 从 0 开始
     */
    private int id;
    private String step;
    private String qustion;
    /**
     * 是否单选
     */
    private boolean single;
    /**
     * Each Answer carries its own select flag; nothing here enforces the single flag, so callers
     * must clear the other answers themselves.
     */
    private List<Answer> answer;

    public int getId() {
        return id;
    }

    public String getStep() {
        return step;
    }

    public String getQustion() {
        return qustion;
    }

    public boolean isSingle() {
        return single;
    }

    public List<Answer> getAnswer() {
        return answer;
    }
}
