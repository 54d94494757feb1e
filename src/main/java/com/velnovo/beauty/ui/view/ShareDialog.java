/*
 * Shows a full-screen share popup with a four-column grid of share targets and sends the caller's
 * content to the chosen platform through ShareSDK. The constructor builds the popup, shows it at
 * once and fills the grid from the paired image and name arrays. showReport may append a report
 * entry, and showShare installs the click handler that maps the tapped entry's name to a platform.
 * Results come back through the PlatformActionListener callbacks, which post numbered messages to
 * a Handler for toasts and, on success, pass a short platform code to the completion listener.
 */
package com.velnovo.beauty.ui.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.velnovo.beauty.bean.base.Share;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.adapter.ShareDialogAdapter;
import com.velnovo.beauty.ui.databinding.ShareDialogBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog implements PlatformActionListener {
    private final PopupWindow mPopupWindow;
    private final ShareDialogBinding mBinding;
    private final ShareDialogAdapter mAdapter;
    /**
     * Paired with name by index: entry i of both arrays forms one grid item, so the two arrays
     * must keep the same order.
     */
    private int[] image = {R.drawable.share_logo_sinaweibo,
            R.drawable.share_logo_qzone, R.drawable.share_logo_wechat, R.drawable.share_logo_wechatmoments,
            R.drawable.share_logo_wechatfavorite, R.drawable.share_logo_qq};
    /**
     * These labels are also the keys that showShare compares against to pick a platform, so
     * renaming one here needs the same change there.
     */
    private String[] name = {"新浪微博", "QQ空间", "微信好友", "微信朋友圈", "微信收藏", "QQ"};
    private onCompleteListenter completeListenter;
    private OnReportListener reportListener;

    public ShareDialog(Context mContext, View view) {
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflate, R.layout.share_dialog, null, false);
        // The last argument makes the popup focusable, and with MATCH_PARENT in both directions it
        // covers the whole window; the layout's own dismiss view and cancel button close it.
        mPopupWindow = new PopupWindow(mBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOutsideTouchable(true);
        // The popup is shown before the grid is filled, and the adapter is attached further down.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mBinding.tvPopDismiss.setOnClickListener(v -> mPopupWindow.dismiss());
        mBinding.btnCancel.setOnClickListener(v -> mPopupWindow.dismiss());
        List<Share> data = new ArrayList<>();
        // The loop bound is image.length, so name must be at least as long or indexing it throws.
        for (int i = 0; i < image.length; i++) {
            Share share = new Share();
            share.setImage(image[i]);
            share.setName(name[i]);
            data.add(share);
        }
        mBinding.RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//设置4列
        mBinding.RecyclerView.setHasFixedSize(true);
        mAdapter = new ShareDialogAdapter();
        mAdapter.replaceData(data);
        mBinding.RecyclerView.setAdapter(mAdapter);
    }

    private void dismiss() {
        mPopupWindow.dismiss();
    }

    private List<Share> getData() {
        return mAdapter.getData();
    }

    public void showReport(boolean visiable) {
        if (visiable){
            Share share = new Share();
            share.setImage(R.drawable.iv_report_post);
            share.setName("举报");
            // Each call with true appends one more report entry to the adapter's data, and false
            // does nothing.
            getData().add(share);
            mBinding.RecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Only registers the item-click handler, so nothing is shared until a grid item is tapped; the
     * arguments are captured by the lambda and reused on every tap.
     */
    public void showShare(String title, String titleurl, String text, String imageurl, String url, String site) {
        mBinding.RecyclerView.setOnRecyclerViewItemClickListener((view, position) -> {
            List<Share> data = getData();
            // position indexes the adapter data, which after showReport(true) also holds the
            // report entry at its end.
            Share share = data.get(position);
            Platform.ShareParams sp = new Platform.ShareParams();
            if (share.getName().equals("新浪微博")) {
                sp.setTitle(title);
                // Weibo text is cut to 30 chars plus an ellipsis, so a 45-char text becomes its
                // first 30 chars followed by "...", 33 chars in all, while a 30-char text is kept
                // whole; unlike the other branches, no title URL is set.
                if (text.length()>30){
                    String substring = text.substring(0, 30);
                    sp.setText(substring +"...");
                }else{
                    sp.setText(text);
                }
                sp.setImageUrl(imageurl);
                sp.setUrl(url);
                sp.setSite(site);

                setShareListener(SinaWeibo.NAME, sp);
            } else if (share.getName().equals("微信好友")) {
                // The WeChat targets share as a web page; the QQ and QZone branches leave the
                // share type unset.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                setShareData(title, titleurl, text, imageurl, url, site, sp);
                setShareListener(Wechat.NAME, sp);

            } else if (share.getName().equals("微信朋友圈")) {
                sp.setShareType(Platform.SHARE_WEBPAGE);
                setShareData(title, titleurl, text, imageurl, url, site, sp);
                setShareListener(WechatMoments.NAME, sp);
            } else if (share.getName().equals("QQ")) {
                setShareData(title, titleurl, text, imageurl, url, site, sp);
                setShareListener(QQ.NAME, sp);
            } else if (share.getName().equals("微信收藏")) {
                sp.setShareType(Platform.SHARE_WEBPAGE);
                setShareData(title, titleurl, text, imageurl, url, site, sp);
                setShareListener(WechatFavorite.NAME, sp);
            } else if (share.getName().equals("QQ空间")) {
                setShareData(title, titleurl, text, imageurl, url, site, sp);
                setShareListener(QZone.NAME, sp);
            }else if (share.getName().equals("举报")){
                // The report entry goes to the report listener instead of ShareSDK.
                reportListener.ReportClick();
            }
            // Runs after every tap, whatever branch matched, so the popup closes as soon as the
            // share is handed off.
            dismiss();
        });
    }

    /**
     * Looks up the platform by name and registers this dialog as its action listener, so that
     * onComplete, onError or onCancel report back, and then starts the share.
     */
    private void setShareListener(String platformName, Platform.ShareParams sp) {
        Platform qq = ShareSDK.getPlatform(platformName);
        qq.setPlatformActionListener(this);
        qq.share(sp);
        Platform platform = ShareSDK.getPlatform(platformName);
    }

    /**
     * Fills every common field, including the title URL; all targets except Weibo use it, and
     * Weibo builds its own params.
     */
    private void setShareData(String title, String titleurl, String text, String imageurl, String url, String site, Platform.ShareParams sp) {
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageurl);
        sp.setUrl(url);
        sp.setTitleUrl(titleurl);
        sp.setSite(site);
    }

    /**
     * Created with the dialog, so the messages are handled on the looper of the thread that
     * constructed it. Codes 1 to 6 are per-platform success, 7 is cancel, and 8 is failure with
     * the error text in msg.obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UIUtils.showToastShort("微博分享成功");
                    break;
                case 2:
                    UIUtils.showToastShort("微信分享成功");
                    break;
                case 3:
                    UIUtils.showToastShort("朋友圈分享成功");
                    break;
                case 4:
                    UIUtils.showToastShort("QQ分享成功");
                    break;
                case 5:
                    UIUtils.showToastShort("微信收藏分享成功");
                    break;
                case 6:
                    UIUtils.showToastShort("QQ空间分享成功");
                    break;
                case 7:
                    UIUtils.showToastShort("取消分享");
                    break;
                case 8:
                    UIUtils.showToastShort("分享失败");
                    L.d("abc 分享失败啊" + msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        L.d("abc 进入到分享完成");
        String platformName = "";
        // Both the message number and the code passed to onShareComplete follow the platform: the
        // three WeChat targets share "WX", and QQ and QZone share "QQ". A platform that matches no
        // branch sends no toast and passes an empty string.
        if (platform.getName().equals(SinaWeibo.NAME)) {
            //微博分享成功
            handler.sendEmptyMessage(1);
            platformName = "WB";
        } else if (platform.getName().equals(Wechat.NAME)) {
            //微信好友分享成功
            handler.sendEmptyMessage(2);
            platformName = "WX";
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            //微信朋友圈分享成功
            handler.sendEmptyMessage(3);
            platformName = "WX";
        } else if (platform.getName().equals(QQ.NAME)) {
            //qq分享成功
            handler.sendEmptyMessage(4);
            platformName = "QQ";
        } else if (platform.getName().equals(WechatFavorite.NAME)) {
            //微信收藏分享成功
            handler.sendEmptyMessage(5);
            platformName ="WX";
        } else if (platform.getName().equals(QZone.NAME)) {
            //qq空间分享成功
            handler.sendEmptyMessage(6);
            platformName ="QQ";
        }
        completeListenter.onShareComplete(platformName);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        // Sends code 8 with the throwable's message in obj so that the handler can toast and log
        // it.
        Message msg = new Message();
        msg.what = 8;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
        L.e("share filed :" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // The completion listener is not called on cancel, only the toast code 7 is posted.
        handler.sendEmptyMessage(7);
    }

    public interface OnReportListener{
        /**
         * 举报
         */
        void ReportClick();
    }

    /**
     * This must be set before a report entry is tapped, because showShare calls this listener
     * directly.
     */
    public void setReportListener(OnReportListener listener){
        reportListener=listener;
    }

    /**
     * 分享
     */
    public interface onCompleteListenter {
        /**
         * 完成
         */
        void onShareComplete(String type);
    }


    /**
     * The listener receives "WB", "WX", "QQ" or an empty string from onComplete after each
     * successful share, and it must be set before a share completes.
     */
    public void setOnCompleteListener(onCompleteListenter completeListener){
        completeListenter=completeListener;
    }
}
