package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.CommentBody;
import com.velnovo.beauty.bean.base.Comments;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.PostList;

import java.util.HashMap;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 帖子相关的接口
 */
public interface PostService {

	//评论列表
	@GET("v1/posts/{post_id}/comments")
	Observable<HttpResult<Comments>> getPostComments(@Path("post_id") String post_id,
	                                                 @Query("page") int page);

	//点赞帖子
	@POST("v1/posts/{post_id}/likes")
	Observable<HttpResult<Object>> praisePostDetail(@Path("post_id") int post_id);

	/**
	 * 添加评论
	 *
	 * @param post_id    ：视频id
	 * @param content    ：评论内容
	 * @param parent_id  ：楼主id
	 * @param front_image
	 * @param behind_image
	 * @return
	 */
	@FormUrlEncoded
	@POST("v1/posts/{post_id}/comments")
	Observable<HttpResult<CommentBody>> addComment(@Path("post_id") int post_id,
	                                               @Field("content") String content,
	                                               @Field("parent_id") int parent_id,
	                                               @FieldMap HashMap<String, String> front_image,
	                                               @FieldMap HashMap<String, String> behind_image);


	//问大牛
	@FormUrlEncoded
	@POST("v1/meibar/question-posts")
	Observable<HttpResult<Object>> askForMasters(@Field("content") String content,
	                                             @FieldMap HashMap<String, String> video_path,
	                                             @FieldMap HashMap<String, String> video_md5,
	                                             @FieldMap HashMap<String, String> video_image_path);


	/**
	 * 问你相
	 *
	 * @param type
	 * @param params
	 * @return
	 */
	@FormUrlEncoded
	@POST("v1/posts/{type}-posts")
	Observable<HttpResult<Object>> submitNewPost(@Path("type") String type,
	                                             @FieldMap HashMap<String, String> params,
	                                             @FieldMap HashMap<String, String> video_path,
	                                             @FieldMap HashMap<String, String> video_md5);


	/**
	 * 视频详情
	 *
	 * @param postId
	 * @return
	 */
	@GET("v1/posts/{post_id}")
	Observable<HttpResult<Post>> getPostDeatail(@Path("post_id") int postId);

	/**
	 * 视频详情
	 *
	 * @param post_id
	 * @return
	 */
	@GET("v1/posts/{post_id}")
	Observable<HttpResult<Post>> getVideoDetail(@Path("post_id") int post_id);

	/**
	 * 收藏视频
	 *
	 * @param userid
	 * @param post_id
	 * @return
	 */
	@POST("v1/users/{user_id}/posts/favorites/{post_id}")
	Observable<HttpResult<Object>> collectPost(@Path("user_id") String userid,
	                                           @Path("post_id") int post_id);


	/**
	 * 取消收藏视频
	 *
	 * @param userid
	 * @param post_id
	 * @return
	 */
	@DELETE("v1/users/{user_id}/posts/favorites/{post_id}")
	Observable<HttpResult<Object>> cancelCollectPost(@Path("user_id") String userid,
	                                                 @Path("post_id") int post_id);

	/**
	 * 关注大牛
	 *
	 * @param userid
	 * @param other_id
	 * @return
	 */
	@POST("v1/users/{user_id}/follow-users/{followed_user_id}")
	Observable<HttpResult<Object>> followMaster(@Path("user_id") String userid,
	                                            @Path("followed_user_id") String other_id);

	/**
	 * 删除评论
	 *
	 * @param post_id
	 * @param comment_id
	 * @return
	 */
	@DELETE("v1/posts/{post_id}/comments/{comment_id}")
	Observable<HttpResult<Object>> delComment(@Path("post_id") int post_id,
	                                          @Path("comment_id") int comment_id);

	/**
	 * 删除帖子
	 *
	 * @param post_id
	 * @return
	 */
	@DELETE("v1/posts/{post_id}")
	Observable<HttpResult<Object>> delPost(@Path("post_id") int post_id);


	//举报帖子
	@FormUrlEncoded
	@POST("v1/posts/{post_id}/reports")
	Observable<HttpResult<Object>> reportPost(@Path("post_id") int post_id,
	                                          @Field("content") String content);

	/**
	 * 测评列表
	 *
	 * @param page
	 * @return
	 */
	@GET("v1/trials/report-posts")
	Observable<HttpResult<PostList>> getReportList(@Query("page") int page);


	//测评列表
	@GET("v1/trials/{trial_post_id}/report-posts")
	Observable<HttpResult<PostList>> getMoreReportList(@Path("trial_post_id") int trial_post_id,
	                                                   @Query("page") int page,
	                                                   @Query("per_page") int per_page);

	//设置最佳答案
	@POST("v1/meibar/question-posts/{post_id}/answers/{comment_id}/best")
	Observable<HttpResult<Object>> setBestAnswer(@Path("post_id") int post_id,
	                                             @Path("comment_id") int comment_id);


	//post类型列表
	@GET("v1/posts/{type}-posts")
	Observable<HttpResult<PostList>> getPostList(@Path("type") String type,
	                                             @Query("keyword") String keyword,
	                                             @Query("tags") String tags,
	                                             @Query("relation") String relation,
	                                             @Query("page") int page,
	                                             @Query("per_page") int per_page);

}
