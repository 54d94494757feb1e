// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener (library not served): the answer to a QQ sign-in,
// user-info or share call.
package com.tencent.tauth;

public interface IUiListener {

    /** response is an org.json.JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
