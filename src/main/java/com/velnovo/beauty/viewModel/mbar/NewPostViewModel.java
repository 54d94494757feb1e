/*
 * Uploads a post's images one request at a time and, once all have returned, either publishes a
 * normal post or asks the chosen users a question. uploadImage is called once per image with its
 * position and fills mImageBeanList, which submitNewPost and askForMaster later read to build
 * indexed image-id and description fields. A question first asks the server whether the current
 * user may ask, then sends the question in a second request. Upload subscriptions share one
 * composite, the submit or ask request is held in mSubmitSubscription, and onActivityDestroy
 * passes both to unSubscribe.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.velnovo.beauty.bean.UploadImageBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewPostViewModel extends LoadingViewModel {

    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private PostService mPostService = RetrofitFactory.create(PostService.class);
    private CompositeSubscription mUploadSubscribe = new CompositeSubscription();
    private Subscription mSubmitSubscription;
    /**
     * Upload results indexed by image position; a null slot marks an image whose upload has not
     * returned.
     */
    public ObservableArrayList<UploadImageBean> mImageBeanList = new ObservableArrayList<>();

    private ActivityBaseViewBinding sBinding;


    public NewPostViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        sBinding = getActivityBaseViewBinding();
        // The loading view starts hidden until an upload begins.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mUploadSubscribe, mSubmitSubscription);
    }

    //上传图片，全部上传完成后提问或发布动态
    public void uploadImage(int position, String type, String parentId, String title,
                            String content, HashMap<Integer, String> imageDesMap,
                            Map<String, RequestBody> params, String md5,
                            ObservableBoolean isAskPost, String[] array) {
        // Called once per image; position is the image's key in imageDesMap, and that map's size
        // sets how many results complete the set.
        showLoading();
        Observable<HttpResult<UploadImageBean>> observable = mUserService.uploadImage(params, md5);

        // Every upload is kept in mUploadSubscribe, so destroy cancels all that are still running.
        mUploadSubscribe.add(observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<UploadImageBean>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(UploadImageBean uploadImageBean) {
                        // Uploads finish in any order, so each result takes its image's position
                        // (null until it arrives) and ids stay next to their descriptions.
                        while (mImageBeanList.size() <= position) {
                            mImageBeanList.add(null);
                        }
                        // The result is stored even when it is null, so that slot stays null and
                        // the set never counts as complete.
                        mImageBeanList.set(position, uploadImageBean);
                        // Once every image has its result, isAskPost picks the branch: a question
                        // to the users in array, or a normal post.
                        if (mImageBeanList.size() == imageDesMap.size() && !mImageBeanList.contains(null)) {

                            if (isAskPost.get()) {
                                askForMaster(content, array, imageDesMap);
                            } else {
                                submitNewPost(type, parentId, title, content, imageDesMap);
                            }
                            hideLoading();
                        }
                    }
                }));
    }

    //确认发布动态
    public void submitNewPost(String type, String parentId, String title, String content, HashMap<Integer, String> imageDesMap) {
        // Sends title, content and parent_id as plain fields plus one image-id/description pair
        // per slot. For example, three images give sections[0..2][image_id] with
        // sections[0..2][description], read from imageDesMap under keys 0, 1 and 2. Every slot
        // must hold a result, because getImage_id is called on each one.
        showLoading();
        HashMap<String, String> fieldMap = new HashMap<>();
        HashMap<String, String> imageIdMap = new HashMap<>();
        HashMap<String, String> imageDesDataMap = new HashMap<>();
        fieldMap.put("title", title);
        fieldMap.put("content", content);
        fieldMap.put("parent_id", parentId);
        for (int i = 0; i < mImageBeanList.size(); i++) {
            imageIdMap.put("sections[" + i + "][image_id]", mImageBeanList.get(i)
                    .getImage_id() + "");
            imageDesDataMap.put("sections[" + i + "][description]", imageDesMap.get(i));
        }
        Observable<HttpResult<Object>> observable = mPostService.submitNewPost(type, fieldMap, imageIdMap, imageDesDataMap);
        mSubmitSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object object) {
                        hideLoading();
                        if (object != null) {
                            // Only a non-null reply closes the screen; otherwise it stays open
                            // with loading hidden.
                            PageManager.getCurrentActivity().finish();
                        }
                    }
                });
    }

    /**
     * 提问给大佬时点击进行无免检提问判断
     */
    public void askForMaster(String content,String[] masters,HashMap<Integer, String> imageDesMap) {
        // Runs two requests in sequence: first the ask-chance check for UIUtils.getUserId(), then
        // the question itself, only when the check returns a non-null result. A null result ends
        // the chain with nothing sent.
        showLoading();
        Observable<HttpResult<Object>> observable = mUserService.isAskChance(UIUtils.getUserId());

        // The check's subscription is stored here first and replaced by the question's
        // subscription once the second request starts, so destroy cancels whichever of the two is
        // current.
        mSubmitSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(Object o) {
                        if(o != null){
                            showLoading();
                            HashMap<String, String> imageIdMap = new HashMap<>();
                            HashMap<String, String> imageDesDataMap = new HashMap<>();
                            // Image fields are built the same way as in submitNewPost, pairing
                            // sections[i][image_id] with the description stored under key i.
                            for (int i = 0; i < mImageBeanList.size(); i++) {
                                imageIdMap.put("sections[" + i + "][image_id]", mImageBeanList.get(i)
                                        .getImage_id() + "");
                                imageDesDataMap.put("sections[" + i + "][description]", imageDesMap.get(i));
                            }
                            HashMap<String, String> mastersMap = new HashMap<>();
                            mastersMap.clear();
                            // Each invited user becomes an indexed field. For masters {"7","9"}
                            // this gives invited_users[0]=7 and invited_users[1]=9; an empty array
                            // sends none.
                            for (int i = 0; i < masters.length; i++) {
                                mastersMap.put("invited_users[" + i + "]", masters[i]);
                            }
                            Observable<HttpResult<Object>> observable = mPostService.askForMasters(content,
                                    mastersMap,imageIdMap,imageDesDataMap);
                            // This map step gets an extra message string besides the binding,
                            // unlike the other requests in this class.
                            mSubmitSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding(),"提问成功"))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BeautySubscriber<Object>(getActivityBaseViewBinding()){
                                        @Override
                                        public void onNext(Object o) {
                                            hideLoading();
                                            if(o != null){
                                                // The screen closes only when the question request
                                                // returns a non-null result.
                                                PageManager.getCurrentActivity().finish();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }
}
