/*
 * Question details for a Q&A post: whether a best answer was chosen, and that answer as a Comment.
 * Callers should check the flag before reading best_answer.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 问答帖的问题信息
 */
public class Question extends BaseObservable implements Serializable {

    private boolean has_best_answer;
    private Comment best_answer;

    public boolean isHas_best_answer() {
        return has_best_answer;
    }

    public Comment getBest_answer() {
        return best_answer;
    }
}
