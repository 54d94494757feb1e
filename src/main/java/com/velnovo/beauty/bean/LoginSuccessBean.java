/*
 * Holds a login or sign-up result: the user token, the User, whether the account was just created,
 * and any new-user red packet.
 */
package com.velnovo.beauty.bean;

import com.velnovo.beauty.bean.base.User;

/**
 * 登录/注册成功的返回
 */
public class LoginSuccessBean {

    private String user_token;
    private User user;
    /**
     * 是否新注册的用户
     */
    private boolean is_register;
    /**
     * 新用户红包
     */
    private RedbagBean redbag;

    public String getUser_token() {
        return user_token;
    }

    public User getUser() {
        return user;
    }

    public boolean is_register() {
        return is_register;
    }

    public RedbagBean getRedbag() {
        return redbag;
    }

    /**
     * The red packet amount is kept as a string, so it needs parsing before any arithmetic.
     */
    public static class RedbagBean {

        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
