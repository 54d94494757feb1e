/*
 * Updates the signed-in user's profile. Changing the avatar takes two chained requests, while a
 * field update shows either success or a nickname error. uploadHeadIcon sends the image parts with
 * their md5 and passes the returned image id to setHeadIcon. setHeadIcon assigns that id as the
 * avatar and closes the current activity. updateUserProfile sends a map of fields, and the screen
 * shows success or the nickname error depending on whether a user comes back. All requests run on
 * the IO scheduler, deliver on the main thread, and are released together in onActivityDestroy.
 */
package com.velnovo.beauty.viewModel.user;

import android.view.View;

import com.velnovo.beauty.bean.UploadImageBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.ui.databinding.ActivityUserProfileBinding;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfileViewModel extends LoadingViewModel {
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private Subscription mUploadSubscribe;
    private Subscription mSetSubscribe;
    private Subscription mUpdateSubscribe;

    public UserProfileViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Starts hidden; each request method shows loading when it begins.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mSetSubscribe,mUpdateSubscribe,mUploadSubscribe);
    }

    /**
     * params holds the multipart body parts keyed by name; md5 goes to the server alongside them.
     */
    public void uploadHeadIcon(Map<String, RequestBody> params,String md5) {
        showLoading();
        Observable<HttpResult<UploadImageBean>> observable  = mUserService.uploadImage(params, md5);
        mUploadSubscribe =  observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UploadImageBean>(getActivityBaseViewBinding()) {

                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        // setHeadIcon calls showLoading straight after this, so the indicator also
                        // covers the avatar assignment.
                        hideLoading();
                        int image_id = uploadImageBean.getImage_id();
                        setHeadIcon(image_id);
                    }
                });
    }

    /**
     * The id is sent as a decimal string, so 42 becomes "42".
     */
    public void setHeadIcon(int imageID){
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.usersAvatar(UIUtils.getUserId(),imageID+"");
        mSetSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        hideLoading();
                        // Closes whichever activity PageManager reports as current, not one held
                        // by this view model.
                        PageManager.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * fieldMap holds the form fields to change, keyed by parameter name.
     */
    public void updateUserProfile(ActivityUserProfileBinding binding, Map<String,String> fieldMap){
        showLoading();
        Observable<HttpResult<User>> observable = mUserService.updateUsersProfile(UIUtils.getUserId(),fieldMap);
        mUpdateSubscribe = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BeautySubscriber<User>(getActivityBaseViewBinding()) {
                @Override
                public void onNext(User user) {
                    hideLoading();
                    // A non-null user counts as success: the nickname error is hidden and a
                    // snackbar confirms. A null user shows the nickname error instead.
                    if (user != null){
                        binding.nicknameError.setVisibility(View.GONE);
                        SnackbarUtil.showSnackBar(getActivityBaseViewBinding(),"修改成功");
                    }else {
                        binding.nicknameError.setVisibility(View.VISIBLE);
                    }
                }
            });
    }
}
