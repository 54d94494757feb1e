/*
 * Holds the beauty-bar ranking: a list of ranked entries and the current user's own entry. Each
 * RankingBean carries its place, post count and User, and its user is the only value here with a
 * setter, so it can be replaced in place.
 */
package com.velnovo.beauty.bean;

import android.databinding.BaseObservable;

import com.velnovo.beauty.bean.base.User;

import java.util.List;

/**
 * 美吧排行榜: 排行和我的名次
 */
public class MbarRankingBean {

    private List<RankingBean> ranking;
    private MineBean mine;

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public MineBean getMine() {
        return mine;
    }

    /**
     * The user's own entry wraps only a User, with no place number or post count.
     */
    public static class MineBean {

        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class RankingBean extends BaseObservable {

        /**
         * 名次
         */
        private int ranking;
        private int posts_count;
        private User user;

        public int getRanking() {
            return ranking;
        }

        public int getPosts_count() {
            return posts_count;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
