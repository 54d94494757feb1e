/*
 * Wraps the single Comment returned after posting a comment.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Comment;

/**
 * 发表评论的返回
 */
public class CommentBody {

    private Comment comment;

    public Comment getComment() {
        return comment;
    }
}
