package com.velnovo.beauty.bean.base;

import com.velnovo.beauty.bean.ErrorsBean;

import java.util.List;

/**
 * 接口返回的统一外层: {"status": 状态码, "body": 数据, "errors": [{"message": "..."}]}
 * status 的含义见 retrofit.rx.ErrorCode
 */
public class HttpResult<T> {

    private int status;
    private T body;
    private List<ErrorsBean> errors;

    public int getStatus() {
        return status;
    }

    public T getBody() {
        return body;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }
}
