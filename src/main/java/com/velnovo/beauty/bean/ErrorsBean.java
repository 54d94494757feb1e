/*
 * Carries the error message text returned by an API call.
 */
package com.velnovo.beauty.bean;

/**
 * 接口返回的错误信息
 */
public class ErrorsBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
