/*
 * Trial campaign attached to a Post: campaign and user status strings, limit, points, applicant
 * count, closing time, texts for how to apply, rules and selected users, plus the user's own
 * application and report post. Fields have only getters. Post's helper methods take status or
 * user_status as arguments to decide what trial screens show.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 试用活动
 */
public class Trial extends BaseObservable implements Serializable {

    /**
     * 活动状态: over, applying, waiting, trying (见 ui.trial.TrialStatus)
     */
    private String status;
    /**
     * 用户状态: not_apply, already_applied, apply_failed, not_submitted, submitted (见 ui.trial.UserTrialStatus)
     */
    private String user_status;
    /**
     * limit, points and user_count read 0 when absent.
     */
    private int limit;
    private int points;
    private int user_count;
    private String closing_at;
    private String how_to_apply;
    private String rules;
    private String selected_users;
    private boolean is_show_reports;
    private UserApplication user_application;
    /**
     * A Post nested inside a Post's trial, so serialization follows this reference too.
     */
    private Post user_report_post;

    public String getStatus() {
        return status;
    }

    public String getUser_status() {
        return user_status;
    }

    public int getLimit() {
        return limit;
    }

    public int getPoints() {
        return points;
    }

    public int getUser_count() {
        return user_count;
    }

    public String getClosing_at() {
        return closing_at;
    }

    public String getHow_to_apply() {
        return how_to_apply;
    }

    public String getRules() {
        return rules;
    }

    public String getSelected_users() {
        return selected_users;
    }

    public boolean is_show_reports() {
        return is_show_reports;
    }

    public UserApplication getUser_application() {
        return user_application;
    }

    public Post getUser_report_post() {
        return user_report_post;
    }

    /**
     * 当前用户的申请
     */
    public static class UserApplication implements Serializable {

        /**
         * Application time as a plain string, with no parsing here.
         */
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }
    }
}
