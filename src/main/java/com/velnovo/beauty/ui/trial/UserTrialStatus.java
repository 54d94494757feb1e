/*
 * Enumerates the states of a user's trial application, each pairing a status string with a Chinese
 * display text, and maps a status string back to its constant.
 */
package com.velnovo.beauty.ui.trial;

/**
 * 功能：
 * 用户试用状态
 */

public enum UserTrialStatus {

    NOT_APPLY("not_apply ", "未申请"),
    ALREADY_APPLIED("already_applied", "已申请"),
    APPLY_FAILED("apply_failed", "申请不通过"),
    NOT_SUBMITTED("not_submitted", "提交报告"),
    SUBMITTED("submitted", "查看报告");

    /**
     * not_apply 未申请
     * already_applied 已申请
     * apply_failed 申请不通过
     * not_submitted 未提交报告
     * submitted 已提交报告
     */
    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    UserTrialStatus(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Scans the constants in declaration order and returns the first whose status string equals
     * the input; a null or unmatched string yields NOT_APPLY.
     */
    public static UserTrialStatus getTrialStatus(String status) {
        for (UserTrialStatus userTrialStatus : values()) {
            if (status != null && status.equals(userTrialStatus.getStatus())) {
                return userTrialStatus;
            }
        }
        return NOT_APPLY;
    }
}
