/*
 * A screen for composing a community post. The intent's tag picks the post kind, which sets one
 * flag and the server type string that NewPostViewModel receives. Images come from the gallery
 * picker or the TuSDK camera and collect in PostImageAdapter, where each can be deleted, replaced
 * or sent through FilterEditorSampleActivity. All results return through onActivityResult, routed
 * first by request code and then by result code. onPostClick stores mReplacePosition and
 * mImageItems before starting a replace or filter, and the result handler reads them back. On
 * submit, onClick checks the text, then uploads each image or sends a post or question without
 * images.
 */
package com.velnovo.beauty.ui.mbar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityNewPostBinding;
import com.velnovo.beauty.ui.mbar.adapter.AuthorHeadAdapter;
import com.velnovo.beauty.ui.mbar.adapter.PostImageAdapter;
import com.velnovo.beauty.ui.view.BeautyDialog;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.MD5Util;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.mbar.NewPostViewModel;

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

/**
 * 发布帖子
 */
public class NewPostActivity extends BaseActivity implements View
        .OnClickListener, TuCameraFragment.TuCameraFragmentDelegate {
    //提问type
    public ObservableBoolean isAskPost = new ObservableBoolean();
    //美圈type
    public ObservableBoolean isBeautyQPost = new ObservableBoolean();
    //晒好物type
    public ObservableBoolean isSunSingPost = new ObservableBoolean();
    /**
     * 化妆型tag
     */
    public ObservableBoolean isMakeupPost = new ObservableBoolean();
    /**
     * Trial-report flag, set when the tag asks for a trial report; the layout binds these public
     * flags through setNewPost(this).
     */
    public ObservableBoolean isTrialPost = new ObservableBoolean();
    /**
     * Server post type: "cosmetic", "question", "circle" or "report", chosen in onCreateView; it
     * stays null when the tag matches none of them.
     */
    public ObservableField<String> mPostType = new ObservableField<>();
    /**
     * Author IDs returned by the author list, copied into an array on submit and passed to the
     * view model.
     */
    public ArrayList<String> masters = new ArrayList<>();
    /**
     * Request code shared by the gallery picker (add mode) and the author list; onActivityResult
     * tells them apart by result code.
     */
    public static final int ADDIMAGE = 6666;
    /**
     * Request code shared by single-image replacement and the filter editor; the result code tells
     * them apart.
     */
    public static final int REPLACEIMAGE = 1234;
    /**
     * Result code that marks an edited image coming back from the filter editor.
     */
    private static final int BEAUTY_PICK_PIC = 15;
    /**
     * Image descriptions keyed by list position, rebuilt from each item's mimeType at submit time.
     */
    HashMap<Integer, String> imageDesMap = new HashMap<>();
    private ImagePicker mImagePicker;
    /**
     * Index of the image being replaced or filtered; onActivityResult reads it back when the other
     * screen returns.
     */
    private int mReplacePosition;
    private ActivityNewPostBinding binding;
    private ActivityBaseViewBinding sBinding;
    private NewPostViewModel viewModel;
    private PostImageAdapter mPostImageAdapter;
    /**
     * Filled from mPostImageAdapter.getData() just before use, so a result handler relies on an
     * earlier click having set it.
     */
    private List<ImageItem> mImageItems;
    private String mTag;
    private String mParentId;
    //涂图组件辅助
    private TuSdkHelperComponent mComponentHelper;
    /**
     * Description of the image sent to the filter editor, stored so it can be written back onto
     * the edited item.
     */
    private String beautyPicDes = "";

    /**
     * 涂图滤镜管理器初始化回调
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = manager -> {
        // Only logs; filter readiness does not block anything on this screen.
        L.d("涂图SDK美化组件初始化完成");
    };

    @Override
    protected View onCreateView() {
        // tag picks the post kind and becomes the title text; parentId is forwarded to every
        // submit call.
        mTag = getIntent().getStringExtra("tag");
        mParentId = getIntent().getStringExtra("parentId");
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                .activity_new_post, null, false);
        // A missing or empty parent ID is sent as "0".
        if (mParentId == null || TextUtils.isEmpty(mParentId)) {
            mParentId = "0";
        }
        sBinding = getActivityBaseViewBinding();
        // The view model receives the base-view binding, which carries the title bar and snackbar
        // host.
        viewModel = new NewPostViewModel(sBinding);
        binding.setNewPostViewModel(viewModel);

        // Only one flag is set here, so at most one of the kind checks below holds. isMakeupPost
        // is never set on this screen.
        if (TextUtils.equals("晒好物", mTag)) {
            isSunSingPost.set(true);
            mPostType.set("cosmetic");
        } else if (TextUtils.equals("提问", mTag)) {
            isAskPost.set(true);
            mPostType.set("question");
        } else if (TextUtils.equals("美圈", mTag)) {
            isBeautyQPost.set(true);
            mPostType.set("circle");
        } else if (TextUtils.equals("发表试用报告", mTag)) {
            isTrialPost.set(true);
            mPostType.set("report");
        }
        binding.setNewPost(this);
        mPostImageAdapter = new PostImageAdapter();

        // Title bar clicks are routed to onClick: the left view asks before leaving, the right
        // icon submits.
        getActivityBaseViewBinding().baseTitle.setLeftBackListener(false, this);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle(mTag);
        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderRightIcon(R.drawable
                .iv_submit_new_post);
        getActivityBaseViewBinding().baseTitle.setRightIconListener(this);
        binding.authorRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.authorRecyclerView.setHasFixedSize(true);
        binding.postRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.postRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the image list scrolls with the page instead of on its
        // own.
        binding.postRecyclerView.setNestedScrollingEnabled(false);
        // Starts the TuSDK filter manager check; mFilterManagerDelegate is called when it is
        // ready.
        TuSdk.checkFilterManager(mFilterManagerDelegate);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                backWarnning();
                break;
            case R.id.tv_title_right:
                // Ignores a tap while an earlier submission is still sending, so the same post is
                // not sent twice.
                if (UIUtils.isPostSending()) {
                    UIUtils.showToastShort("正在发送中");
                    return;
                }
                // Empties the view model's image list so each submission starts from an empty
                // list.
                viewModel.mImageBeanList.clear();
                String title = binding.etPostTitle.getText().toString().trim();
                String content = "";
                // Question posts take their text from a separate input field.
                if (isAskPost.get()) {
                    content = binding.etAskContent.getText().toString().trim();
                } else {
                    content = binding.etPostContent.getText().toString().trim();

                }
                //提问不需要标题
                if (isAskPost.get()) {
                    if (TextUtils.isEmpty(content)) {
                        SnackbarUtil.showSnackBar(sBinding, "标题和内容不能为空");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                        SnackbarUtil.showSnackBar(sBinding, "标题和内容不能为空");
                        return;
                    }
                }

                // Copies the chosen author IDs into an array; with no authors chosen this is an
                // empty array.
                String[] strings = new String[masters.size()];
                for (int i = 0; i < masters.size(); i++) {
                    strings[i] = masters.get(i);
                }
                mImageItems = mPostImageAdapter.getData();
                // With images present, the post is sent through the per-image uploads whatever its
                // kind; the branches below apply only to a post with no images.
                if (mImageItems.size() > 0) {
                    for (int i = 0; i < mImageItems.size(); i++) {
                        ImageItem imageItem = mImageItems.get(i);
                        // Keys are positions in the current list, so position i always maps to
                        // image i. mimeType carries the image's description: an empty string for
                        // picked images and camera shots until text is typed, kept through the
                        // filter editor.
                        imageDesMap.put(i, imageItem.mimeType);
                        File file = new File(imageItem.path);
                        // Each image gets its own one-entry multipart map.
                        Map<String, RequestBody> map = new HashMap();
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"),
                                file);
                        //最后一个为服务器的参数名，前边参数值为文件名
                        map.put("file\"; filename=\"" + file.getName(), requestFile);
                        //对file取md5值
                        String md5 = MD5Util.getFileMD5String(file);
                        L.d("文件名称: " + "file\"; filename=\"" + file.getName() + " MD5值： " + md5);
                        // One call per image, with its index i. All calls share imageDesMap, so
                        // when call i starts, entries 0..i are filled; with 3 images the calls use
                        // i = 0, 1, 2.
                        viewModel.uploadImage(i, mPostType.get(), mParentId, title, content,
                                imageDesMap, map, md5, isAskPost, strings);
                    }
                } else if (isAskPost.get()) {
                    // A question with no images goes straight to the chosen authors.
                    viewModel.askForMaster(content, strings, imageDesMap);
                } else if (isSunSingPost.get()) {
                    // A show-goods post needs at least one image, so nothing is sent.
                    SnackbarUtil.showSnackBar(sBinding, "必须选择一张图片");
                } else {
                    // Any other kind can be posted without images.
                    viewModel.submitNewPost(mPostType.get(), mParentId, title, content, imageDesMap);
                }

                break;
            default:
                break;
        }
    }

    private void backWarnning() {
        // A confirm dialog: the negative button only closes it, the positive button finishes the
        // activity and drops the draft.
        final BeautyDialog dialog = new BeautyDialog(this).builder();
        dialog.setTitle("确定退出此次编辑吗?").setNegativeButton("算了", v -> dialog.dismiss())
                .setPositiveButton("退出", v -> {
                    finish();
                }).show();
    }

    /**
     * 返回键点击
     */
    @Override
    public void onBackPressed() {
        // The back key opens the same exit dialog instead of closing the screen at once.
        backWarnning();
    }

    /**
     * 添加顾问icon跳转点击
     *
     * @param view
     */
    public void toAskListClick(View view) {
        switch (view.getId()) {
            case R.id.iv_to_author_list:
                // The author list is started with ADDIMAGE, so its answer arrives in the ADDIMAGE
                // branch of onActivityResult.
                ActivitySwitchUtil.switchActivityForResult(AskAuthorActivity.class,
                        ADDIMAGE);
                break;
            default:
                break;
        }

    }

    /**
     * 发帖界面其他操作点击
     *
     * @param view
     */
    public void onPostClick(View view) {
        // Only the per-image ImageButtons carry an ImageItem tag; for any other view imageItem
        // stays null.
        ImageItem imageItem = null;
        if (view instanceof ImageButton) {
            imageItem = (ImageItem) view.getTag();
        }
        switch (view.getId()) {
            case R.id.iv_chosen_from_picture:
                // A post holds at most 20 images. The camera path below checks the same cap.
                if (mPostImageAdapter.getData().size() >= 20) {
                    SnackbarUtil.showSnackBar(sBinding, "一次最多选择20张图片");
                } else {
                    chosenImage(true, ADDIMAGE);
                }
                break;
            case R.id.iv_chosen_from_photo:
                // Step 1: 判断当前设备是否支持相机
                if (!CameraHelper.showAlertIfNotSupportCamera(this)) {
                    if (mPostImageAdapter.getData().size() >= 20) {
                        SnackbarUtil.showSnackBar(sBinding, "一次最多选择20张图片");
                    } else {
                        takeToTuSDKCamera();
                    }
                }
                break;
            case R.id.ll_to_help:
                // Opens a help web page for the current post kind, with circle and show-goods
                // posts each getting their own page.
                Banner banner = new Banner();
                if (isBeautyQPost.get()) {
                    banner.setWeb_url("http://m.app.example/v1/help/how-to-submit-circle-post.html");
                } else if (isSunSingPost.get()) {
                    banner.setWeb_url("http://m.app.example/v1/help/how-to-submit-show-post.html");
                } else {
                    banner.setWeb_url("http://m.app.example/v1/help/roles.html");
                }
                banner.setType(BannerType.getDesc(BannerType.WEB));
                BannerNavigator.navigateTo(banner);
                break;
            case R.id.ll_share_weibo:
                SnackbarUtil.showSnackBar(sBinding, "分享到微博");
                break;
            case R.id.ibtn_delete_pic:
                final BeautyDialog dialogDel = new BeautyDialog(this).builder();
                ImageItem imageItemDel = imageItem;
                dialogDel.setMsg("确认删除此图片?")
                        .setPositiveButton("确定", v -> {
                            if (imageItemDel != null) {
                                // The description map is cleared because its keys are positions.
                                // After deleting index 1 of 3 images, a stale key 2 would remain.
                                // onClick rebuilds the map from each item's mimeType.
                                imageDesMap.clear();
                                mImageItems = mPostImageAdapter.getData();
                                mImageItems.remove(imageItemDel);
                                // Setting the adapter again redraws the list after the removal.
                                binding.postRecyclerView.setAdapter(mPostImageAdapter);
                            }

                        })
                        .setNegativeButton("算了", v -> {
                            dialogDel.dismiss();
                        }).show();

                break;
            case R.id.ibtn_replace_pic:
                if (imageItem != null) {
                    mImageItems = mPostImageAdapter.getData();
                    // Stores the index so the REPLACEIMAGE result lands on the same slot.
                    mReplacePosition = mImageItems.indexOf(imageItem);
                    // Replace mode: the picker allows a single selection.
                    chosenImage(false, REPLACEIMAGE);
                }
                break;
            case R.id.ibtn_beauty_pic:
                String path = imageItem.path;
                // The description is stored here because the item gets a new path from the editor;
                // onActivityResult puts it back.
                beautyPicDes = imageItem.mimeType;
                Bundle bundle = new Bundle();
                bundle.putString("imagePath", path);
                if (imageItem != null) {
                    mImageItems = mPostImageAdapter.getData();
                    mReplacePosition = mImageItems.indexOf(imageItem);

                }
                // The editor receives only the image path and answers with BEAUTY_PICK_PIC under
                // REPLACEIMAGE.
                ActivitySwitchUtil.switchActivityForResult(FilterEditorSampleActivity.class,
                        bundle, REPLACEIMAGE);

                break;
            default:
                break;
        }
    }

    /**
     * 图片选择器
     *
     * @param limit
     */
    private void chosenImage(boolean limit, int requestCode) {
        mImagePicker = ImagePicker.getInstance();
        //设置图片加载器
        mImagePicker.setImageLoader(new GlideImageLoader());
        //显示拍照按钮
        mImagePicker.setShowCamera(false);
        //选中数量限制
        mImagePicker.setSelectLimit(limit ? 20 - mPostImageAdapter.getData().size() : 20);
        //是否是多选
        mImagePicker.setMultiMode(limit);
        //是否允许裁剪
        mImagePicker.setCrop(false);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        //保存文件的宽度。单位像素,当CrapImageView.Style为RECTANGLE时,
        // 裁剪保存图片的尺寸
        mImagePicker.setFocusWidth(1000);
        // 保存文件的高度。单位像素,当CrapImageView.Style为RECTANGLE时,
        // 裁剪保存图片的尺寸
        mImagePicker.setFocusHeight(1000);

        Intent intent = new Intent(this, ImageGridActivity.class);
        // The picker is started from whatever activity PageManager reports as current, and its
        // result goes to that activity's onActivityResult.
        PageManager.getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * 打开涂图相机
     */
    private void takeToTuSDKCamera() {
        // Step 2: 设置拍摄相机参数
        TuCameraOption cameraOption = new TuCameraOption();
        // 是否保存到系统相册
        cameraOption.setSaveToAlbum(true);
        // 是否启用滤镜支持
        cameraOption.setEnableFilters(true);
        // 设置最后一次选择的滤镜在界面初始化时为选中状态
        cameraOption.setShowFilterDefault(true);
        // 设置最后一次使用的滤镜参数在界面初始化时为选中状态
        cameraOption.setEnableFilterConfig(false);
        // 默认滤镜分组
        String[] defaultFilterGroup = new String[]{"SkinNature", "SkinPink", "SkinJelly", "SkinNoir", "SkinRuddy", "SkinPowder", "SkinSugar"};
        // The camera's filter panel is limited to this group of skin filters.
        cameraOption.setFilterGroup(Arrays.asList(defaultFilterGroup));

        // 是否保存最后选择的滤镜
        cameraOption.setSaveLastFilter(true);
        // 当设置saveLastFilter与 showFilterDefault 为 true 时，setAutoSelectGroupDefaultFilter 不起作用
        // 是否自动为每个滤镜组选择默认滤镜
        cameraOption.setAutoSelectGroupDefaultFilter(true);
        // 是否启用最近使用的滤镜
        cameraOption.setEnableFiltersHistory(true);
        // 是否启用云端滤镜漫游
        cameraOption.setEnableOnlineFilter(true);
        // 是否显示滤镜名字
        cameraOption.setDisplayFiltersSubtitles(true);
        // 是否启用长按拍照
        cameraOption.setEnableLongTouchCapture(true);
        // 是否关闭对焦提示音
        cameraOption.setDisableFocusBeep(true);

        // 是否启用人脸特效
        cameraOption.enableFaceDetection = true;

        // Builds the camera fragment from the options. Captures come back to this activity as its
        // delegate.
        TuCameraFragment cameraFragment = cameraOption.fragment();
        // 相机事件委托
        cameraFragment.setDelegate(this);

        // The helper is kept in a field while it shows the camera as a modal screen.
        mComponentHelper = new TuSdkHelperComponent(this);
        // 显示视图
        mComponentHelper.presentModalNavigationActivity(cameraFragment, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ADDIMAGE branch covers both the gallery picker and the author list.
        if (requestCode == ADDIMAGE) {
            ArrayList<ImageItem> images;
            switch (resultCode) {
                case ImagePicker.RESULT_CODE_ITEMS://图片选择返回
                    if (data != null) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                                .EXTRA_RESULT_ITEMS);
                        for (int i = 0; i < images.size(); i++) {
                            // Each picked image starts with an empty description, because mimeType
                            // holds the description on this screen.
                            images.get(i).mimeType = "";
                        }
                        if (images != null && images.size() > 0) {
                            mPostImageAdapter.addData(images);
                            // The adapter gets a reference to this activity, which it uses for its
                            // per-item buttons.
                            mPostImageAdapter.setNewPostActivity(this);
                            binding.postRecyclerView.setAdapter(mPostImageAdapter);
                        } else {
                            SnackbarUtil.showSnackBar(sBinding, "没有数据");
                        }
                    }
                    break;
                //顾问选择返回
                case 2333:
                    if (data != null) {
                        ArrayList<String> authorHeadList = data.getStringArrayListExtra
                                ("authorHead");
                        ArrayList<String> authorIdList = data.getStringArrayListExtra
                                ("authorID");
                        // New IDs are added to any chosen earlier, while the avatar row shows only
                        // this reply's avatars.
                        masters.addAll(authorIdList);
                        AuthorHeadAdapter headAdapter = new AuthorHeadAdapter();
                        headAdapter.addData(authorHeadList);
                        binding.authorRecyclerView.setAdapter(headAdapter);
                    }
                    break;
                default:
                    break;
            }
        } else if (requestCode == REPLACEIMAGE) {
            switch (resultCode) {
                //在图片编辑界面返回值
                case BEAUTY_PICK_PIC:
                    if (data != null) {
                        String newImagePath = data.getExtras().getString("newImagePath");
                        // Changes the stored slot in place: the new path replaces the old one and
                        // the saved description is restored.
                        ImageItem imageItem = mImageItems.get(mReplacePosition);
                        imageItem.path = newImagePath;
                        imageItem.mimeType = beautyPicDes;
                        binding.postRecyclerView.setAdapter(mPostImageAdapter);
                    }

                    break;
                //图片选择返回
                case ImagePicker.RESULT_CODE_ITEMS:
                    if (data != null) {
                        ArrayList<ImageItem> images;
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                                .EXTRA_RESULT_ITEMS);
                        for (int i = 0; i < images.size(); i++) {
                            images.get(i).mimeType = "";
                        }
                        // The image at the stored index is swapped for the first picked image,
                        // keeping its position in the list.
                        mImageItems.remove(mReplacePosition);
                        mImageItems.add(mReplacePosition, images.get(0));
                        binding.postRecyclerView.setAdapter(mPostImageAdapter);
                    }
                    break;
                default:
                    break;
            }
        }

        // The base class still receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result) {
        // Step 3: 获取拍摄结果（result.imageSqlInfo: 获取成功创建的图片 SQL 信息，
        // result.imageFile: 获取成功创建的 JPEG 临时文件）
        //
        // Step 4: 关闭视图 fragment.dismissActivity();
        // 注：获取图片异步执行，立即关闭页面会导致数据为空，如需立即关闭页面请使用下面方法
        fragment.hubDismissRightNow();// 立即取消显示正在加载视图
        fragment.dismissActivityWithAnim();// 关闭页面
        // Camera shots start with an empty description, like picker results.
        String path = result.imageSqlInfo.path;
        String name = result.imageSqlInfo.name;
        ImageItem image = new ImageItem();
        image.path = path;
        image.name = name;
        image.mimeType = "";
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(image);
        mPostImageAdapter.addData(images);
        mPostImageAdapter.setNewPostActivity(this);
        // Same steps as a gallery result: add to the adapter, give it this activity, set it again
        // to redraw.
        binding.postRecyclerView.setAdapter(mPostImageAdapter);
    }

    // 如需异步格式化图片可参考此方法
    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result) {
        // No asynchronous handling; captures are handled in onTuCameraFragmentCaptured.
        return false;
    }

    /**
     * Album requests from the camera screen are ignored.
     */
    @Override
    public void onTuAlbumDemand(TuCameraFragment fragment) {

    }

    /**
     * Camera component errors are ignored, so a failed capture adds no image and shows no message.
     */
    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
    }

}
