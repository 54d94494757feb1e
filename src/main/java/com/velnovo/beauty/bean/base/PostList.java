/*
 * One page of posts plus a flag for whether more pages exist; HomeBody embeds one for the latest
 * videos.
 */
package com.velnovo.beauty.bean.base;

import java.util.List;

/**
 * 帖子列表 (一页)
 */
public class PostList {

    private List<Post> posts;
    private boolean has_more_pages;

    public List<Post> getPosts() {
        return posts;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }
}
