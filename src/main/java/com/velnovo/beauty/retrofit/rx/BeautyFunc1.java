/*
 * Unwraps an HttpResult as an Rx map step. A success status returns the body; any other status
 * gives feedback on the bound activity and then returns null or throws. The outcome depends on
 * per-instance settings from the constructors or setters, and call writes message and showNoData,
 * so a reused instance keeps them.
 */
package com.velnovo.beauty.retrofit.rx;

import com.velnovo.beauty.bean.ErrorsBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.SnackbarUtil;

import rx.functions.Func1;

public class BeautyFunc1<T> implements Func1<HttpResult<T>, T> {

    public BeautyFunc1(ActivityBaseViewBinding binding) {
        mBinding = binding;
    }

    public BeautyFunc1(ActivityBaseViewBinding binding, String msg) {
        mBinding = binding;
        message = msg;
    }

    public BeautyFunc1(ActivityBaseViewBinding binding, String msg, boolean isNoData) {
        mBinding = binding;
        message = msg;
        showNoData = isNoData;
    }

    public BeautyFunc1(ActivityBaseViewBinding binding, String msg, boolean isNoData,
                       boolean showSnackBar) {
        mBinding = binding;
        message = msg;
        showNoData = isNoData;
        showSnackBarMsg = showSnackBar;
    }

    public BeautyFunc1(String msg, ActivityBaseViewBinding binding) {
        message = msg;
        mBinding = binding;
    }

    /**
     * Defaults to true. Only the four-argument constructor or the setter turns prompts off.
     */
    private boolean showSnackBarMsg = true;

    public void setShowSnackBarMsg(boolean isShowSnackBar) {
        showSnackBarMsg = isShowSnackBar;
    }

    private boolean showNoData = false;

    public void setShowNoData(boolean isShowNoData) {
        showNoData = isShowNoData;
    }

    private ActivityBaseViewBinding mBinding;
    private String message;

    @Override
    public T call(HttpResult<T> tHttpResult) {
        // A status that matches no case below skips the switch and reaches the shared error tail.
        ErrorCode errorCode = ErrorCode.getErrorCode(tHttpResult.getStatus());
        switch (errorCode) {
            case SUCCESS:
                // On success, the given message is shown as a notice only when one was supplied
                // and prompts are on.
                if(showSnackBarMsg && message!= null)
                    showErrPrompt(message);
                return tHttpResult.getBody();
            case BUSINESS_ERROR:
                // This assumes the error list has at least one entry. Only the first error is
                // shown, and this snackbar ignores showSnackBarMsg.
                ErrorsBean errorsBean
                        = tHttpResult.getErrors().get(0);
                String errMsg
                        = errorsBean.getMessage();
                message = errMsg;
                SnackbarUtil.showSnackBar(mBinding, message);
                // Returning null lets the stream go on with no value instead of failing.
                return null;
            case INVALID_TOKEN:
                message = ErrorCode.INVALID_TOKEN.getErrMsg();
                // Opens the login screen, then still falls to the tail, which prompts and throws.
                ActivitySwitchUtil.switchActivity(LoginActivity.class);
                break;
            case SERVER_ERROR:
                // Setting the field rather than a local keeps the retry view on for later calls on
                // this instance.
                showNoData = true;
                break;
            case SERVER_MAINTENANCE:
                showNoData = true;
                break;
        }
        message = errorCode.getErrMsg();
        if (showNoData) {
            showNoData();
        }
        if(showSnackBarMsg)
            showErrPrompt(message);
        // Throwing ends the stream through onError with the error text, after the UI has been
        // updated.
        throw new RuntimeException(message);
    }

    private void showNoData() {
        mBinding.getLoading().showNoErrorRetry();
    }

    private void showErrPrompt(String errMsg) {
        SnackbarUtil.showSnackBar(mBinding,errMsg);
    }
}
