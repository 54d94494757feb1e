/*
 * Shows a web page in a BeautyWebView inside a fragment and serves as the data-binding model for
 * its layout, following the same flow as BaseWebActivity. onCreateView reads "web_url" from the
 * arguments and installs the chrome client, the view client and the "handler" bridge, and
 * loadWebUrl adds the token when loading. Titles are stacked as they arrive and popped on back.
 * After each load the page body comes back through the bridge to pick a share cover. The right
 * button switches cart mode through page script or opens a share dialog, and the fragment itself
 * receives the share-complete callback. Its static webTitle and loadFail are separate from the
 * activity's.
 */
package com.velnovo.beauty.web;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseFragment;
import com.velnovo.beauty.ui.databinding.FragmentBaseWebBinding;
import com.velnovo.beauty.ui.view.ShareDialog;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.home.AppViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseWebFragment extends BaseFragment implements  ShareDialog.onCompleteListenter {
    public static final String CART_NOMAL="NOMAL";
    public static final String CART_DELETE="DELETE";
    private FragmentBaseWebBinding mBinding;
    /**
     * Static, so it is shared by every instance of this fragment class and can be reached from the
     * static loadWebUrl.
     */
    public static ObservableField<String> webTitle = new ObservableField<>();
    public ObservableField<String> webUrl = new ObservableField<>();
    private BeautyWebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    private String mPosterUrl;
    private String cartType;
    public ArrayList<String> titleList=new ArrayList<>();//网页标题集合
    private String title_right;//导航条右侧的按钮
    private String mUrl;
    public ObservableInt progress = new ObservableInt();
    public static ObservableBoolean loadFail = new ObservableBoolean();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_web, null,false);
        // Needs arguments that hold "web_url"; getArguments returns null when no arguments were
        // set.
        webUrl.set(getArguments().getString("web_url"));
        mBinding.webView.setWebChromeClient(getWebChromeClient());
        mWebViewClient = getWebViewClient();
        mBinding.webView.setWebViewClient(mWebViewClient);
        // "handler" must stay in step with window.handler in the script injected from
        // onLoadFinish.
        mBinding.webView.addJavascriptInterface(new InJavaScriptLocalObj(), "handler");
        mBinding.setWebVM(this);
        cartType=CART_NOMAL;
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindingAdapter("loadWebUrl")
    public static void loadWebUrl(BeautyWebView view, String url) {
        String loadUrl="";
        Uri uri=Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames.size()<=0){
            loadUrl=url+"?token="+ UIUtils.getToken();
        }else{
            loadUrl=url+"&token="+ UIUtils.getToken();
        }
        L.e("loadWebUrl......是否有参数: "+queryParameterNames);

        if (loadUrl != null && !"".equals(loadUrl.trim().toString())) {
            Map<String, String> extraHeaders = new HashMap();
            extraHeaders.put("Authorization", "Bearer " + UIUtils.getToken());
            view.loadUrl(String.valueOf(loadUrl), extraHeaders);
            loadFail.set(false);
        } else {
            webTitle.set("加载失败");
            loadFail.set(true);
        }
    }
    protected WebChromeClient getWebChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    L.e("JS  Log ::::   " + consoleMessage.message() + " |||-- From line "
                            + consoleMessage.lineNumber() + " of "
                            + consoleMessage.sourceId() + consoleMessage.toString());
                    // Returning true tells the WebView the message was handled.
                    return true;
                }
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.set(newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    webTitle.set(String.valueOf(title));
                    // Titles are appended in arrival order, repeats included, so back navigation
                    // can step to the previous title.
                    titleList.add(title);
                    super.onReceivedTitle(view, title);
                }
            };
        }
        return mWebChromeClient;
    }
    public void backClick(View view) {
        if (mBinding.webView.canGoBack()){
            mBinding.webView.goBack();
            setTitle();
        }else {
            // Leaving from the first page closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }
    //设置标题
    private void setTitle() {
        // Drops the first match of the shown title and shows the new last entry. Example: [Home,
        // Detail] showing Detail becomes [Home] showing Home. If the shown title is not in the
        // list, nothing happens.
        if (titleList.contains(webTitle.get())){
            titleList.remove(webTitle.get());
            if (titleList.size()>0)
                webTitle.set(titleList.get(titleList.size()-1));
            L.e("标题是这个 "+titleList);
        }
    }

    //接收页面的body内容
    final class InJavaScriptLocalObj {
        /**
         * Runs on a WebView background thread when the page calls the bridge. Example: a body with
         * <img src="p.jpg"> stores "p.jpg", skipping the 10-character <img src=" prefix and
         * stopping at the next quote. Without an img tag the old cover stays.
         */
        @JavascriptInterface
        public void showSource(String html) {
            if (html != null&&!TextUtils.isEmpty(html)) {
                //获取分享链接的封面
                int linkStart = html.indexOf("<img src=\"");
                if (linkStart >= 0) {
                    String posterurl = html.substring(linkStart + 10);
                    int linkEnd = posterurl.indexOf("\"");
                    if (!TextUtils.isEmpty(posterurl) && linkEnd >= 0){
                        mPosterUrl = posterurl.substring(0,linkEnd).trim();
                    }
                }

            }
            L.e(mPosterUrl);
        }
    }

    @Override
    public void onResume() {
        // Reloads when the client reports that a refresh is needed; unlike the activity, no
        // analytics calls are made here.
        if (mWebViewClient.isNeedRefresh()){
            mBinding.webView.reload();
        }
        super.onResume();

    }

    protected BeautyWebViewClient getWebViewClient() {
        if (mWebViewClient==null){
            mWebViewClient=new BeautyWebViewClient(){
                @Override
                protected void onLoadFinish() {
                     // Sends the loaded page's body HTML to showSource.
                     mBinding.webView.loadUrl("javascript:window.handler.showSource(document.body.innerHTML)");
                }

                @Override
                protected void onLoading(WebView view, String url) {
                    rightTitleShow(url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    //删除在加载完成后执行
                    if (webUrl.get().contains("mall/cart?")){
                        mBinding.ivWebRight.setImageResource(R.drawable.iv_delete_red);
                        cartType=CART_NOMAL;
                    }

                    super.onPageFinished(view, url);
                }
            };
        }
        return mWebViewClient;
    }

    private void rightTitleShow(String url) {
        Uri uri = Uri.parse(url);
        // Only hierarchical URIs are queried for "nav"; any other URI leaves title_right null.
        title_right = uri.isHierarchical() ? uri.getQueryParameter("nav") : null;
        // mUrl keeps the cart URL for rightImageClick; pages that are not carts show the share
        // icon.
        if (url.contains("cart.html")){
            mUrl=url;
            mBinding.ivWebRight.setImageResource(R.drawable.iv_delete_red);
            mBinding.ivWebRight.setVisibility(View.VISIBLE);

        }else {
             mBinding.ivWebRight.setImageResource(R.drawable.iv_share);
            mBinding.ivWebRight.setVisibility(View.VISIBLE);
        }
    }
    public void rightImageClick(View view){

        if (webUrl.get().contains("cart.html")||(mUrl!=null&&mUrl.contains("cart.html"))){
            // A two-state toggle: NOMAL runs deleteModeFun and shows the submit icon, and DELETE
            // runs normalModeFun and shows the delete icon again.
            if (CART_NOMAL.equals(cartType)){
                mBinding.webView.loadUrl("javascript:deleteModeFun()");
                mBinding.ivWebRight.setImageResource(R.drawable.iv_submit_new_post);
                cartType=CART_DELETE;
            }else{
                mBinding.webView.loadUrl("javascript:normalModeFun()");
                mBinding.ivWebRight.setImageResource(R.drawable.iv_delete_red);
                cartType=CART_NOMAL;
            }
            return;
        }
        // Shares the page title twice (as title and text), the starting URL twice (as url and
        // title link) and the cover from showSource, which may still be null.
        ShareDialog dialog = new ShareDialog(getActivity(), view);
        String title = webTitle.get();
        String url = webUrl.get();
        String text = webTitle.get();
        String imageUrl = mPosterUrl;
        String titleUrl = webUrl.get();
        String site = "快美妆";
        dialog.showShare(title, url, text, imageUrl, titleUrl, site);
        // The fragment itself receives the completion in onShareComplete.
        dialog.setOnCompleteListener(this);

    }



    @Override
    public void onShareComplete(String platformName) {
        new AppViewModel(getActivityBaseViewBinding()).shareWeb("web",platformName,webUrl.get());

    }
}
