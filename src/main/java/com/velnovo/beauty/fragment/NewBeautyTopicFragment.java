/*
 * Shows a fixed centred text page and loads new beauty posts for the current user through
 * BaseFragment. The request URL and the cache key both include the user id, so each user's cached
 * response is kept apart.
 */
package com.velnovo.beauty.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseFragment;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.UIUtils;

public class NewBeautyTopicFragment extends BaseFragment {
    private Gson gson;

    @Override
    protected View onSuccessView() {
        TextView tv = new TextView(getActivity());
        tv.setText("我是第二页");
        tv.setTextSize(20);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }


    @Override
    protected String getUrl() {
        // The user id fills the placeholder in the NEWBEAUTYPIE address.
        return String.format(GlobConsts.NEWBEAUTYPIE,UIUtils.getUserID());
    }

    @Override
    protected String getSavaUrl() {
        return "BEAUTYPIE"+UIUtils.getUserID();
    }

    @Override
    protected String savaLocationTime() {
        return "";
    }

    @Override
    protected void getData(String jsonObject1, int statusCode1) {
                // Parses the reply into a BeautyPieBean, but the view built in onSuccessView does
                // not use it.
                gson = new Gson();
                BeautyPieBean fromJson = gson.fromJson(jsonObject1, BeautyPieBean.class);

    }


}
