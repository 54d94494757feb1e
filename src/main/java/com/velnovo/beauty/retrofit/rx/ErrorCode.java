/*
 * Maps the status number in API replies to the message shown to the user.
 */
package com.velnovo.beauty.retrofit.rx;

/**
 * 接口返回的 status 状态码
 */
public enum ErrorCode {

    SUCCESS(200, "请求成功"),
    /**
     * 业务错误, 具体信息在 errors[0].message
     */
    BUSINESS_ERROR(422, "请求失败"),
    INVALID_TOKEN(401, "登录已失效，请重新登录"),
    SERVER_ERROR(500, "服务器出错了，请稍后重试"),
    SERVER_MAINTENANCE(503, "服务器维护中，请稍后再试");

    /**
     * status is only compared inside getErrorCode; nothing outside can read it.
     */
    private int status;
    private String errMsg;

    ErrorCode(int status, String errMsg) {
        this.status = status;
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * 未知的状态码按 SERVER_ERROR 处理
     */
    public static ErrorCode getErrorCode(int status) {
        // Linear search over the five constants: 503 returns SERVER_MAINTENANCE, while 404 matches
        // none and falls through to SERVER_ERROR.
        for (ErrorCode errorCode : values()) {
            if (errorCode.status == status) {
                return errorCode;
            }
        }
        return SERVER_ERROR;
    }
}
