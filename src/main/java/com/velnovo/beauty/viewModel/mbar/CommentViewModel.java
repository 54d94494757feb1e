/*
 * Uploads a comment's images one request at a time and, once every upload has returned, posts the
 * comment with the collected image ids and their descriptions. uploadImage is called once per
 * image with that image's position, and its results land in mImageBeanList. submitNewPost later
 * reads that shared list to build its indexed form fields. Upload subscriptions collect in one
 * composite, the submit request keeps its own subscription, and onActivityDestroy hands both to
 * unSubscribe. A successful submit sets result code 666 on the current activity and finishes it.
 */
package com.velnovo.beauty.viewModel.mbar;

import android.databinding.ObservableArrayList;
import android.view.View;

import com.velnovo.beauty.bean.CommentBody;
import com.velnovo.beauty.bean.UploadImageBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.retrofit.RetrofitFactory;
import com.velnovo.beauty.retrofit.apiService.PostService;
import com.velnovo.beauty.retrofit.apiService.UserService;
import com.velnovo.beauty.retrofit.rx.BeautyFunc1;
import com.velnovo.beauty.retrofit.rx.BeautySubscriber;
import com.velnovo.beauty.ui.databinding.ActivityBaseViewBinding;
import com.velnovo.beauty.viewModel.base.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CommentViewModel extends LoadingViewModel {

    /**
     * Retrofit services for the image upload and the comment post, created when the view model is
     * built.
     */
    private UserService mUserService = RetrofitFactory.create(UserService.class);
    private PostService mPostService = RetrofitFactory.create(PostService.class);
    private CompositeSubscription mUploadSubscribe = new CompositeSubscription();
    private Subscription mSubmitSubscription;
    /**
     * Upload results indexed by image position; a null slot marks an image whose upload has not
     * returned yet.
     */
    public ObservableArrayList<UploadImageBean> mImageBeanList = new ObservableArrayList<>();


    public CommentViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        // The loading view starts hidden and is shown only once an upload or submit begins.
        hideLoading();
    }

    @Override
    public View.OnClickListener onRetryClick() {
        // This screen supplies no retry listener.
        return null;
    }

    @Override
    public void onActivityDestroy() {
        unSubscribe(mUploadSubscribe, mSubmitSubscription);
    }

    //上传图片，全部上传完成后提交评论
    public void uploadImage(int position, int postid, String content, int parentId, HashMap<Integer, String> imageDesMap, Map<String, RequestBody> params, String md5) {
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

                        hideLoading();
                        if (uploadImageBean != null) {
                            // Uploads finish in any order, so each result takes its image's
                            // position (null until it arrives).
                            while (mImageBeanList.size() <= position) {
                                mImageBeanList.add(null);
                            }
                            mImageBeanList.set(position, uploadImageBean);
                            // The comment is submitted only once every image has its result. For
                            // example, with 3 descriptions the third successful upload submits.
                            if (mImageBeanList.size() == imageDesMap.size() && !mImageBeanList.contains(null)) {
                                submitNewPost(postid, content, parentId, imageDesMap);
                            }
                        } else {
                            // A null result empties the list, so this batch cannot reach the
                            // submit. If uploads for positions 0, 1 and 2 are running and position
                            // 1 returns null, the later results for 0 and 2 leave a null at 1, and
                            // the comment is never sent.
                            mImageBeanList.clear();
                        }
                    }
                }));
    }

    /**
     * Builds one pair of form fields per slot of mImageBeanList, so every slot must hold a result.
     * For two images it sends sections[0][image_id] and sections[1][image_id], each with the
     * matching sections[i][description] read from imageDesMap under key i. An empty list sends no
     * section fields.
     */
    public void submitNewPost(int postid, String content, int parentId, HashMap<Integer, String> imageDesMap) {
        //动态下评论
        showLoading();
        HashMap<String, String> imageIdMap = new HashMap<>();
        HashMap<String, String> imageDesDataMap = new HashMap<>();
        for (int i = 0; i < mImageBeanList.size(); i++) {
            imageIdMap.put("sections[" + i + "][image_id]", mImageBeanList.get(i)
                    .getImage_id() + "");
            imageDesDataMap.put("sections[" + i + "][description]", imageDesMap.get(i));
        }
        Observable<HttpResult<CommentBody>> observable = mPostService.addComment(postid, content, parentId, imageIdMap, imageDesDataMap);
        mSubmitSubscription = observable.map(new BeautyFunc1<>(getActivityBaseViewBinding()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeautySubscriber<CommentBody>(getActivityBaseViewBinding()) {
                    @Override
                    public void onNext(CommentBody commentBody) {
                        hideLoading();
                        // Cleared whether or not a body came back, so the next comment starts from
                        // an empty list.
                        mImageBeanList.clear();
                        if (commentBody != null) {
                            // Set only when a comment body comes back, and before finish, so the
                            // activity that started this one receives the code.
                            PageManager.getCurrentActivity().setResult(666);
                            PageManager.getCurrentActivity().finish();
                        }
                    }
                });
    }
}
