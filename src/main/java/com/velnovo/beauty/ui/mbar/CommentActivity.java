/*
 * Lets the user write a reply to a post, attach pictures from the gallery picker, the TuSdk camera
 * or the TuSdk filter editor, and upload each picture through CommentViewModel when the header's
 * right icon is tapped. The post and parent ids come from the launching intent. The pictures live
 * in CommentImageAdapter's data list, which mImageItems re-reads and edits in place. Picker and
 * editor results come back through onActivityResult, and camera shots come back through the camera
 * delegate. Both paths append or swap items and re-set the adapter so the list redraws. Replace
 * and beautify depend on onAskClick recording mReplacePosition before the result arrives.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityCommentBinding;
import com.velnovo.beauty.ui.mbar.adapter.CommentImageAdapter;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.MD5Util;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.viewModel.mbar.CommentViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class CommentActivity extends BaseActivity implements View.OnClickListener,TuCameraFragment.TuCameraFragmentDelegate {

    /**
     * Request code for adding gallery images; onActivityResult appends everything returned under
     * it.
     */
    public static final int ADDIMAGE=6666;
    /**
     * Request code shared by the single-image picker and the filter editor; the result code then
     * decides whether a picked image is swapped in or the existing item is pointed at the edited
     * file.
     */
    public static final int REPLACEIMAGE=1234;
    /**
     * Equals the result code 15 that FilterEditorSampleActivity sets after a save, so it is
     * handled as a case inside the REPLACEIMAGE branch.
     */
    private static final int BEAUTY_PICK_PIC = 15;

    private ActivityCommentBinding mBinding;
    private CommentViewModel mViewModel;
    private int mPostId;private int mParentId;

    /**
     * Holds the adapter's own data list after each getData call, so removing or inserting here
     * changes what the adapter shows once it is re-set.
     */
    private List<ImageItem> mImageItems;
    private ImagePicker mImagePicker;
    private CommentImageAdapter mImageAdapter;
    private ActivityBaseViewBinding sBinding;
    /**
     * Keys are image positions and values are each item's mimeType. The map is a field and is
     * cleared at the start of each submit.
     */
    private HashMap<Integer,String> imageDesMap=new HashMap<>();
    /**
     * Index into the adapter's list, set by onAskClick before the picker or editor opens and read
     * when their result comes back; indexOf leaves it at -1 if the tapped item is not in the list.
     */
    private int mReplacePosition;

    private TuSdkHelperComponent mComponentHelper;
    /**
     * 美颜处理 - 滤镜回调
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = (manager) ->{
        L.d("涂图SDK美化组件初始化完成");
    };
    @Override
    protected View onCreateView() {
        mBinding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_comment, null, false);
        // Both ids fall back to 0 when the extra is missing, and are passed unchanged to every
        // upload call.
        mPostId=getIntent().getIntExtra("post_id",0);
        mParentId=getIntent().getIntExtra("parentId",0);

        mViewModel=new CommentViewModel(getActivityBaseViewBinding());
        mBinding.setCommentVM(mViewModel);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("评论");
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable.iv_submit_new_post);
        // The header's right icon acts as the submit button; routing its clicks to this activity
        // makes onClick below run the upload.
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);

        mBinding.postRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mBinding.postRecyclerView.setHasFixedSize(true);
        mBinding.postRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts empty and is only attached to the RecyclerView once the first images
        // arrive in onActivityResult or the camera callback.
        mImageAdapter = new CommentImageAdapter();

        sBinding = getActivityBaseViewBinding();

        /**
         * 美颜 先检查是否存在滤镜管理者，不存在再调用
         */
        TuSdk.checkFilterManager(mFilterManagerDelegate);
        return mBinding.getRoot() ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                //点击发表帖子的对号
                mViewModel.mImageBeanList.clear();
                imageDesMap.clear();
                // The same trimmed text is sent with every image's upload call.
                String content=mBinding.etAskContent.getText().toString().trim();
                mImageItems = mImageAdapter.getData();
                // With no images the loop is skipped and uploadImage is never called, so text
                // alone is not sent from here.
                if (mImageItems.size()>0){
                    for (int i = 0; i < mImageItems.size(); i++) {
                        ImageItem imageItem = mImageItems.get(i);
                        // The same map instance goes to every call and holds keys 0 to i when call
                        // i is made; for three images the third call sees keys 0, 1 and 2.
                        imageDesMap.put(i,imageItem.mimeType);
                        File file = new File(imageItem.path);
                        // Every file is declared image/png whatever its real format.
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        Map<String, RequestBody> maps = new HashMap<>();
                        // The key closes the field name with a quote and appends a filename
                        // attribute, so when it is placed inside quotes as a part name it reads as
                        // field file carrying the picture's own file name.
                        maps.put("file\"; filename=\"" + file.getName(), photoRequestBody);
                        // One MD5 of the file's bytes goes with each image's upload.
                        String md5 = MD5Util.getFileMD5String(file);
                        // Index i tells the view model which position this upload belongs to.
                        mViewModel.uploadImage(i, mPostId, content,mParentId, imageDesMap, maps, md5);
                    }
                }
                break;
        }
    }

    /**
     * Delete, replace and beautify are ImageButtons whose tag holds the ImageItem they act on; for
     * any other view imageItem stays null.
     */
    public void onAskClick(View view) {
        // 按钮被点击
        Object tag;// 获取按钮中自定义的标签
        ImageItem imageItem=null;
        if(view instanceof ImageButton){
            tag = view.getTag();
            imageItem=(ImageItem) tag;
        }
        switch (view.getId()) {
            case R.id.iv_chosen_from_picture:  // 从相册选择
                // Opens the picker in multi-select mode; the result comes back under ADDIMAGE and
                // is appended.
                chosenImage(true,ADDIMAGE);
                break;
            case R.id.iv_chosen_from_photo:  //拍照
                if (!CameraHelper.showAlertIfNotSupportCamera(this)) { // 检查设备是否支持相机
                    takeToTuSDKCamera();
                }
                break;

            case R.id.ibtn_delete_pic:  //删除
                BeautyDialog dialogDel = new BeautyDialog(this).builder();
                // Copied into an effectively final local so the dialog's click listener can use
                // it.
                ImageItem finalImageItem = imageItem;
                dialogDel
                        .setMsg("确认删除此图片?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //如果能拿到数据才进行删除操作
                                if (finalImageItem != null) {
                                    mImageItems = mImageAdapter.getData();
                                    // Removing from the adapter's own list and then re-setting the
                                    // adapter redraws the list without the picture; a null tag
                                    // skips the removal.
                                    mImageItems.remove(finalImageItem);
                                    mBinding.postRecyclerView.setAdapter(mImageAdapter);
                                }
                            }
                        })
                        .setNegativeButton("算了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogDel.dismiss();
                            }
                        }).show();
                break;
            case R.id.ibtn_replace_pic:  //替换
                if (imageItem != null) {
                    mImageItems = mImageAdapter.getData();
                    // The index is stored before the single-select picker opens, because the
                    // REPLACEIMAGE result carries only the new image and not which one to swap
                    // out.
                    mReplacePosition=mImageItems.indexOf(imageItem);
                    chosenImage(false,REPLACEIMAGE);
                }
                break;
            case R.id.ibtn_beauty_pic:  //美化
                String path = imageItem.path;
                Bundle bundle=new Bundle();
                bundle.putString("imagePath",path);
                if (imageItem != null) {
                    mImageItems = mImageAdapter.getData();
                    mReplacePosition=mImageItems.indexOf(imageItem);
                }
                // The editor is started with REPLACEIMAGE and answers with result code 15, so its
                // result lands in the BEAUTY_PICK_PIC case, which updates the item at
                // mReplacePosition.
                ActivitySwitchUtil.switchActivityForResult(FilterEditorSampleActivity.class,bundle,REPLACEIMAGE);
                break;
        }
    }

    /**
     * 选择图片的方法
     * @param isMulti  true, 用户将会在相册中选择多个图片;false 替换原来图片的只能又
     *                 选一个
     */
    private void chosenImage(boolean isMulti,int requestCode) {
        // ImagePicker is obtained through getInstance, and every setting is applied again on each
        // call so a configuration from an earlier pick does not carry over.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());                    // 设置图片加载器
        mImagePicker.setShowCamera(false);                                      // 不显示拍照按钮
        // Up to three images per pick in multi mode; replacing passes isMulti false, so only one
        // comes back.
        mImagePicker.setSelectLimit(3);                                         // 最多选择张数
        mImagePicker.setMultiMode(isMulti);                                     // 多选 或者 单选
        mImagePicker.setCrop(false);                                             // 不裁剪
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);                     // 裁剪框的形状 这里设置为矩形
        mImagePicker.setFocusWidth(1000);                                       // 裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(1000);

        Intent intent = new Intent(this, ImageGridActivity.class);
        // The picker is launched from the activity PageManager reports as current, with the
        // request code that onActivityResult switches on.
        PageManager.getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 打开涂图相机拍照
     */
    private void takeToTuSDKCamera() {
        //美颜
        TuCameraOption option = new TuCameraOption();

        // 拍摄保存后，同时写入相册目录
        option.setSaveToAlbum(true);

        // 是否允许使用滤镜
        option.setEnableFilters(true);

        // 默认是否显示滤镜视图
        option.setShowFilterDefault(true);

        // 是否在滤镜上显示配置按钮
        option.setEnableFilterConfig(false);

        // 自定义滤镜组
        List<String> filters = Arrays.asList("SkinNature", "SkinPink", "SkinJelly", "SkinNoir", "SkinRuddy", "SkinPowder",
                "SkinSugar");
        // The same seven skin filters that FilterEditorSampleActivity offers, so the camera and
        // the editor show one filter set.
        option.setFilterGroup(filters);

        // 记住最后一次使用的滤镜
        option.setSaveLastFilter(true);

        // 当打开应用时, 自动选择滤镜组第一个滤镜 (如果有)
        option.setAutoSelectGroupDefaultFilter(true);

        // 是否开启滤镜历史记录(setSaveLastFilter优先级高于本参数)
        option.setEnableFiltersHistory(true);

        // 是否允许使用在线滤镜
        option.setEnableOnlineFilter(true);

        // 是否显示滤镜名称
        option.setDisplayFiltersSubtitles(true);

        // 启用长按拍照
        option.setEnableLongTouchCapture(true);

        // 禁止拍照音效
        option.setDisableFocusBeep(true);

        option.enableFaceDetection = true;

        TuCameraFragment fragment = option.fragment();
        // Setting this activity as delegate sends the captured photo to onTuCameraFragmentCaptured
        // rather than onActivityResult.
        fragment.setDelegate(this);

        //绑定美颜SDK

        // new一个工具类对象-图像方面的组件：采用上下文初始化
        mComponentHelper = new TuSdkHelperComponent(this);

        // 弹出Fragment转场：用上面创建的对象去转场到fragment视图
        mComponentHelper.presentModalNavigationActivity(fragment,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADDIMAGE) {
            switch (resultCode) {
                // Only result code 1004 is acted on for ADDIMAGE; any other code, including a
                // cancelled pick, leaves the list unchanged.
                case 1004: //从相册选择了图片
                    if (data != null) {
                        // 如果requestCode==值的前提下，resultCode有多个返回值，则进入其所在的case。如果是同一个返回
                        // 值所在的其它case中，则不进入
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < images.size(); i++) {
                            // Every picked item gets an empty mimeType, the same marker that
                            // camera and edited images receive, which the submit then copies into
                            // imageDesMap.
                            images.get(i).mimeType = ""; //这里目的是先给他初始化为空，下面给上传修改服务器给做标记
                        }
                        if (images != null && images.size() > 0) {
                            // addData appends, so repeated picks accumulate; re-setting the
                            // adapter redraws the list, and mImageItems is refreshed to the
                            // adapter's list.
                            mImageAdapter.addData(images);
                            mImageAdapter.setNewPostActivity(this);
                            mBinding.postRecyclerView.setAdapter(mImageAdapter);
                            mImageItems = mImageAdapter.getData();
                        }else {
                            SnackbarUtil.showSnackBar(sBinding,"没有数据");
                        }
                    }
                    break;
            }
        }else if (requestCode==REPLACEIMAGE){
            switch (resultCode){
                case 1004: //有替换，拿到替换图片
                    if (data!=null){
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
                        for (int i = 0; i < images.size(); i++) {
                            images.get(i).mimeType = ""; //这里目的是先给他初始化为空，下面给上传修改服务器给做标记
                        }
                        // Removing and then inserting at the same index keeps the order: with [A,
                        // B, C] and mReplacePosition 1, a picked X gives [A, X, C]. Only the first
                        // returned image is used, since the picker ran in single mode.
                        mImageItems.remove(mReplacePosition);
                        mImageItems.add(mReplacePosition,images.get(0));
                        mBinding.postRecyclerView.setAdapter(mImageAdapter);
                        mImageItems = mImageAdapter.getData();
                    }
                    break;
                // Editor result: the item at mReplacePosition is changed in place to point at the
                // edited file's path and gets its mimeType reset, so the old path drops out of the
                // list.
                case BEAUTY_PICK_PIC:
                    if (data != null){
                        Bundle extras = data.getExtras();
                        String newImagePath = extras.getString("newImagePath");
                        ImageItem imageItem = mImageItems.get(mReplacePosition);
                        imageItem.path=newImagePath;
                        imageItem.mimeType="";
                        mBinding.postRecyclerView.setAdapter(mImageAdapter);
                        mImageItems = mImageAdapter.getData();
                    }
                    break;
            }
        }
        // super runs for every request and result code, after the list has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当相机选择完照片后回调的方法
     * @param tuCameraFragment
     * @param result
     */
    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment tuCameraFragment, TuSdkResult result) {
        // The camera screen is closed before the photo is added.
        tuCameraFragment.hubDismissRightNow();
        tuCameraFragment.dismissActivityWithAnim();//关闭此拍照界面
        String path = result.imageSqlInfo.path;
        String name = result.imageSqlInfo.name;
        // Built from the saved capture's path and name, with the same empty mimeType as picked
        // images, then appended as a one-item list.
        ImageItem imageItem=new ImageItem();
        imageItem.path=path;
        imageItem.name=name;
        imageItem.mimeType="";
        ArrayList<ImageItem> images=new ArrayList<>();
        images.add(imageItem);
        mImageAdapter.addData(images);
        mImageAdapter.setNewPostActivity(this);
        mBinding.postRecyclerView.setAdapter(mImageAdapter);
    }

    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment tuCameraFragment, TuSdkResult tuSdkResult) {
        return false;
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    @Override
    public void onTuAlbumDemand(TuCameraFragment tuCameraFragment) {

    }
}
