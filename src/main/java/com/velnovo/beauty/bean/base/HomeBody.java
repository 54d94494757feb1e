/*
 * Home-screen payload: banners, recommended users, and the first page of latest videos as a
 * PostList, whose has_more_pages tells whether more videos follow.
 */
package com.velnovo.beauty.bean.base;

import java.util.List;

/**
 * 首页数据: banner, 推荐达人, 最新视频第一页
 */
public class HomeBody {

    private List<Banner> banners;
    private List<User> recommended_masters;
    private PostList latest_videos;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<User> getRecommended_masters() {
        return recommended_masters;
    }

    public PostList getLatest_videos() {
        return latest_videos;
    }
}
