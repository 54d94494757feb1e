/*
 * One page of comments with a more-pages flag; its getter is getHas_more_pages, not an is-prefixed
 * name like the other page classes.
 */
package com.velnovo.beauty.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表 (一页)
 */
public class Comments implements Serializable {

    private List<Comment> comments;
    private boolean has_more_pages;

    public List<Comment> getComments() {
        return comments;
    }

    public boolean getHas_more_pages() {
        return has_more_pages;
    }

}
