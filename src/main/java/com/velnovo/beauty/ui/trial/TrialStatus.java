/*
 * Maps trial status strings to constants, each paired with a display label.
 */
package com.velnovo.beauty.ui.trial;

public enum TrialStatus {

    OVER("over", "已结束"), APPLYING("applying", "申请中"),
    COMING("waiting", "尚未开始"), TRYING("trying", "试用体验中");
    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    TrialStatus(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * A linear scan compares the string with each constant's status, so "waiting" returns COMING.
     * Null or any unmatched string returns OVER.
     */
    public static TrialStatus getTrialStatus(String trialStatus) {
        for (TrialStatus trialStatus1 : TrialStatus.values()) {
            if (trialStatus != null && trialStatus.equals(trialStatus1.status)) {
                return trialStatus1;
            }
        }
        return OVER;
    }

}
