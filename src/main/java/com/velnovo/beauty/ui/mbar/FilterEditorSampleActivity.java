/*
 * Hosts the TuSdk filter editor for a single image. The path arrives as the imagePath extra, is
 * decoded to a bitmap and is handed to an ExtendFilterFragment added into frameLayout. When the
 * user saves, the edited file's path and the original path are returned with result code 15, which
 * CommentActivity handles as BEAUTY_PICK_PIC. Backing out through ExtendFilterFragment finishes
 * without setting a result, so the caller gets the default cancelled code and its image stays as
 * it was.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.DemoFilterEditorBinding;

import java.util.Arrays;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.filter.TuEditFilterFragment;
import org.lasque.tusdk.impl.components.filter.TuEditFilterOption;

/**
 * 涂图美颜 功能实现类
 */
public class FilterEditorSampleActivity extends BaseActivity implements TuEditFilterFragment.TuEditFilterFragmentDelegate {
    /**
     * 要处理的图片路径
     */
    private String mImagePath;

    @Override
    protected View onCreateView() {
        DemoFilterEditorBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.demo_filter_editor, null, false);

        Intent intent = getIntent();
        mImagePath=intent.getStringExtra("imagePath");
        // The whole file is decoded at full size; BitmapFactory returns null for a missing or
        // unreadable path.
        Bitmap bitmap= BitmapFactory.decodeFile(mImagePath);

        // 图片编辑滤镜组件选项
        TuEditFilterOption option = new TuEditFilterOption();

        // 注册组件 ，不填写则默认为TuEditFilterFragment
        option.setComponentClazz(ExtendFilterFragment.class);


        // 自定义滤镜组, null 显示所有滤镜
        List<String> filters = Arrays.asList("SkinNature", "SkinPink", "SkinJelly", "SkinNoir", "SkinRuddy", "SkinPowder",
                "SkinSugar");
        option.setFilterGroup(filters);
        // 设置是否启用自动删除缓存
        option.setAutoRemoveTemp(true);
        // 显示滤镜名称
        option.setDisplayFiltersSubtitles(true);
        // 允许使用在线滤镜
        option.setEnableOnlineFilter(true);
        // 启用滤镜历史记录
        option.setEnableFiltersHistory(true);
        // 是否保存到相册
        option.setSaveToAlbum(true);

        // 生成组件控制器
        TuEditFilterFragment fragment = option.fragment();

        // 设置要编辑的图片和回调实现类
        fragment.setImage(bitmap);
        fragment.setDelegate(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added into the inflated layout's frameLayout and committed at once,
        // while onCreateView is still running.
        fragmentTransaction.add(R.id.frameLayout, fragment);
        fragmentTransaction.commit();

        return binding.getRoot();
    }

    /**
     * 编辑保存完成后的回调
     * @param fragment Fragment 控制器
     * @param result 最终结果
     */
    @Override
    public void onTuEditFilterFragmentEdited(TuEditFilterFragment fragment, TuSdkResult result) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("newImagePath",result.imageSqlInfo.path);
        bundle.putString("oldImagePath",mImagePath);
        intent.putExtras(bundle);
        // 15 must stay equal to CommentActivity.BEAUTY_PICK_PIC; if either side changes, the
        // edited path no longer reaches the caller's list.
        setResult(15,intent);
        fragment.hubDismissRightNow();
        finish();
    }

    @Override
    public boolean onTuEditFilterFragmentEditedAsync(TuEditFilterFragment fragment, TuSdkResult result) {
        System.out.println("abc 走了这里");
        return false;
    }

    /**
     * 取消美颜后的回调
     * @param fragment Fragment 控制器
     * @param multipleResults 最终结果
     */
    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult multipleResults, Error error) {
        System.out.println("abc 取消美颜");
    }
}
