/*
 * Shows the profile of the User passed in the "user" extra and lets its nickname and signature be
 * edited against the values it had at launch. Two text watchers record the current edits and show
 * a submit label in the header while either field differs from its launch value. Tapping the
 * header's right item sends only the changed fields to the view model. Tapping the avatar opens a
 * single-select cropping image picker, and onActivityResult wraps the picked file as a multipart
 * part and passes it, with its MD5, to the view model for upload.
 */
package com.velnovo.beauty.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.address.AddressActivity;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityUserProfileBinding;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.KeyboardUtils;
import com.velnovo.beauty.utils.MD5Util;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.user.UserProfileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserProfileActivity extends BaseActivity {

    private ActivityUserProfileBinding mBinding;
    private UserProfileViewModel mViewModel;
    /**
     * mSign and mNickname hold the launch values. mNewSign and mNewNickName stay null until their
     * field is first edited, and both watchers and updateUserProfile treat null as unchanged.
     */
    private String mSign, mNickname, mNewSign, mNewNickName;
    private ImagePicker mImagePicker;

    @Override
    protected View onCreateView() {
        // The activity needs a User under the "user" extra, because its sign and nickname are read
        // straight away as the baseline.
        User user = (User) getIntent().getSerializableExtra("user");
        mSign = user.getSign();
        mNickname = user.getNickname();
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_profile, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("个人资料");
        getActivityBaseViewBinding().baseTitle.showHeader();
        mViewModel = new UserProfileViewModel(getActivityBaseViewBinding());
        mBinding.setUserProfileViewModel(mViewModel);
        KeyboardUtils.hide(this);
        mBinding.setUser(user);

        // Both text watchers set the same header right text. Reverting a field clears the submit
        // label only when the other field also matches its baseline.
        mBinding.etUserNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with launch nickname "Ann", typing "Anna" shows the submit label.
                // Deleting back to "Ann" clears the label only if the signature is unedited or
                // equal to its launch value, and it also hides the nickname error view.
                if (s.toString().equals(mNickname)) {
                    if (mNewSign == null || mNewSign.equals(mSign)) {
                        getActivityBaseViewBinding().baseTitle.setHeaderRightText("");
                    }
                    mBinding.nicknameError.setVisibility(View.GONE);
                } else {
                    getActivityBaseViewBinding().baseTitle.setHeaderRightText("提交");
                }
                mNewNickName = s.toString();
            }
        });

        mBinding.etNewSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher follows the same rule as the nickname watcher but leaves the
                // nickname error view alone.
                if (s.toString().equals(mSign) && (mNewNickName == null || mNewNickName.equals(mNickname))) {
                    getActivityBaseViewBinding().baseTitle.setHeaderRightText("");
                } else {
                    getActivityBaseViewBinding().baseTitle.setHeaderRightText("提交");
                }
                mNewSign = s.toString();
            }
        });

        // The listener fires whether or not the submit label is showing. If nothing was edited,
        // the map passed to the view model is empty.
        getActivityBaseViewBinding().baseTitle.setRightIconListener(v -> updateUserProfile(mNewSign, mNewNickName));

        return mBinding.getRoot();
    }

    /**
     * This is called with the clicked view. Only the avatar and the address row are handled, and
     * other ids do nothing.
     */
    public void userProfileClick(View view) {
        switch (view.getId()) {
            case R.id.civ_user_head:
                chosenImage();
                break;
            case R.id.tv_user_set_address:
                ActivitySwitchUtil.switchActivity(AddressActivity.class);
                break;
        }
    }

    /**
     * 个人基本资料更改
     */
    private void updateUserProfile(String sign, String nickname) {
        Map<String, String> map = new HashMap<String, String>();
        map.clear();

        // A field is sent only when it was edited and differs from its launch value, so a nickname
        // typed back to the original is left out of the map.
        if (sign != null && !mSign.equals(sign)) {
            map.put("sign", sign);
        }

        if (nickname != null && !mNickname.equals(nickname)) {
            map.put("nickname", nickname);
        }
        mViewModel.updateUserProfile(mBinding, map);
    }

    private void chosenImage() {
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);
        mImagePicker.setSelectLimit(9);
        mImagePicker.setMultiMode(false);
        //最多选择9张图片，false 为单选
        mImagePicker.setCrop(true);
        //裁剪框的形状
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Equal focus width and height make the rectangular crop frame square.
        mImagePicker.setFocusWidth(1000);
        mImagePicker.setFocusHeight(1000);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is the one onActivityResult matches for the picker result.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored without a message. A 1004 result with no data or
        // another request code shows the no-data toast instead.
        if (resultCode == 1004) {
            if (data != null && 100 == requestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    //图片上传的数据类型是这种类型的
                    Map<String, RequestBody> map = new HashMap<String, RequestBody>();
                    File file = new File(images.get(0).path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                    // The key closes the part name and appends a filename attribute, so the form
                    // part is named "file" and carries the picked file's name. Only the first
                    // picked image is sent.
                    map.put("file\"; filename=\"" + file.getName(), fileBody);
                    String md5 = MD5Util.getFileMD5String(file);
                    mViewModel.uploadHeadIcon(map, md5);
                } else {
                    UIUtils.showToastShort("没有数据");
                }
            } else {
                UIUtils.showToastShort("没有数据");
            }
        }
    }
}
