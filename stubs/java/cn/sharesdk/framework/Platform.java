// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (library not served): one share target. There is no
// share service: share answers the PlatformActionListener on the main thread, onComplete when the params hold
// something to share, onError when they are empty. What is shared goes to the log (tag "ShareSDK").
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class Platform {

    /** Share type: a web page (title, text, image, link). */
    public static final int SHARE_WEBPAGE = 4;
    /** The action number a share reports to the listener. */
    private static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(final ShareParams params) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (params != null) {
            Log.i("ShareSDK", mName + " title=" + params.mTitle + " text=" + params.mText + " image=" + params.mImageUrl
                    + " url=" + params.mUrl);
        }
        final boolean empty = params == null || (TextUtils.isEmpty(params.mTitle) && TextUtils.isEmpty(params.mText)
                && TextUtils.isEmpty(params.mUrl) && TextUtils.isEmpty(params.mTitleUrl)
                && TextUtils.isEmpty(params.mImageUrl));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (empty) {
                listener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        String mTitle;
        String mTitleUrl;
        String mText;
        String mImageUrl;
        String mUrl;
        String mSite;
        int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setSite(String site) {
            mSite = site;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }
    }
}
