// Stand-in for the Weibo SDK's com.sina.weibo.sdk.net.RequestListener (library not served): the answer to an
// open-API call.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    /** response is the JSON text of the answer. */
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
