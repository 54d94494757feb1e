/*
 * Holds the beauty-bar home page data: banners, an active-user ranking and a first page of
 * official activity posts, all read-only through getters.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.bean.base.User;

import java.util.List;

/**
 * 美吧首页: banner, 活跃用户排行, 官方活动第一页
 */
public class BeautyBarBean {

    private List<Banner> banners;
    private List<ActiveUsersRankingBean> active_users_ranking;
    private PostList official_activities;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<ActiveUsersRankingBean> getActive_users_ranking() {
        return active_users_ranking;
    }

    public PostList getOfficial_activities() {
        return official_activities;
    }

    /**
     * Each ranking entry wraps one User and extends BaseObservable so data-binding layouts can
     * bind to it.
     */
    public static class ActiveUsersRankingBean extends BaseObservable {

        private User user;

        public User getUser() {
            return user;
        }
    }
}
