/*
 * One page of posts the user has collected; has_more_pages tells the caller whether to request the
 * next page.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.Post;

import java.util.List;

/**
 * 用户收藏的帖子 (一页)
 */
public class UserCollectBean {

    private List<Post> posts;
    private boolean has_more_pages;

    public List<Post> getPosts() {
        return posts;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
