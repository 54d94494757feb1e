/*
 * One user profile with identity, role, level, title, signature, phone number, points and sign-in
 * data, social counts and follow state. Two client-only values sit beside the server fields:
 * selected marks a list choice, and isLoading tracks a pending follow request. Setters exist for
 * values the client updates locally, such as points, sign-in and follow state, and for building a
 * user from partial data.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * 用户
 */
public class User extends BaseObservable implements Serializable {

    private int id;
    private String nickname;
    private String avatar_url;
    /**
     * 角色: master, teacher, user
     */
    private String role;
    private String level_name;
    private String title;
    private String sign;
    private String phone_number;
    /**
     * Point balance; setPoints_value replaces it with no notification.
     */
    private int points_value;
    /**
     * Points granted for signing in; read-only.
     */
    private int sign_in_points;
    /**
     * Read through is_sign_in(), which follows the field name rather than the usual is-prefix
     * rule.
     */
    private boolean is_sign_in;
    private int fans_count;
    private int follow_count;
    private int growth_value;
    private int best_answer_count;
    /**
     * Follow state, which setHas_followed can change locally.
     */
    private boolean has_followed;
    /**
     * 列表中是否被选中 (客户端自用)
     */
    private boolean selected;
    /**
     * 关注请求进行中 (客户端自用)
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public int getId() {
        return id;
    }

    /**
     * With setId, setNickname, setAvatar_url, setRole and setLevel_name, a user can be built on
     * the client from just those fields.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getTitle() {
        return title;
    }

    public String getSign() {
        return sign;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public int getPoints_value() {
        return points_value;
    }

    public void setPoints_value(int points_value) {
        this.points_value = points_value;
    }

    public int getSign_in_points() {
        return sign_in_points;
    }

    public boolean is_sign_in() {
        return is_sign_in;
    }

    /**
     * Stores the flag only and raises no change notification, unlike isLoading, whose
     * ObservableBoolean notifies bindings on set.
     */
    public void setIs_sign_in(boolean is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getGrowth_value() {
        return growth_value;
    }

    public int getBest_answer_count() {
        return best_answer_count;
    }

    public boolean isHas_followed() {
        return has_followed;
    }

    /**
     * Only stores the flag; pair it with isLoading to reflect a follow request in bound views.
     */
    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Client-side selection state only, and no binding notification is raised.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
