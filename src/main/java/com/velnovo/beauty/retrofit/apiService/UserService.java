package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.MakeupBoxBean;
import com.velnovo.beauty.bean.MasterPrefectureListBean;
import com.velnovo.beauty.bean.NewsCount;
import com.velnovo.beauty.bean.OrderDetailBean;
import com.velnovo.beauty.bean.OrdersBean;
import com.velnovo.beauty.bean.OrdersListBean;
import com.velnovo.beauty.bean.PointsList;
import com.velnovo.beauty.bean.UploadImageBean;
import com.velnovo.beauty.bean.UserCollectBean;
import com.velnovo.beauty.bean.UserHomepageBean;
import com.velnovo.beauty.bean.UserNewsBean;
import com.velnovo.beauty.bean.WalletBean;
import com.velnovo.beauty.bean.WalletTake;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;
import com.velnovo.beauty.bean.base.User;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户信息相关的接口
 */
public interface UserService {
	//用户信息修改
	@FormUrlEncoded
	@PUT("v1/users/{user_id}/profile")
	Observable<HttpResult<User>> updateUsersProfile(@Path("user_id") String user_id,
	                                              @FieldMap Map<String,String> fieldMap);

	//用户信息获取
	@GET("v1/users/{user_id}/profile")
	Observable<HttpResult<User>> getUsersProfile(@Path("user_id") String user_id);


	//用户签到
	@POST("v1/users/{user_id}/sign-in-book")
	Observable<HttpResult<Object>> userSignIn(@Path("user_id") String user_id);

	//用户更换头像
	@FormUrlEncoded
	@PUT("v1/users/{user_id}/avatar")
	Observable<HttpResult<Object>> usersAvatar(@Path("user_id") String user_id,
	                                                    @Field("image_id") String image_id);

	/**
	 * 用户首页
	 *
	 * @param user_id
	 * @return
	 */
	@GET("v1/users/{user_id}/home")
	Observable<HttpResult<UserHomepageBean>> userHomepage(@Path("user_id") String user_id);


	/**
	 * 测试记录
	 *
	 * @param user_id
	 * @param page
	 * @return
	 */
	@GET("v1/users/{user_id}/trial-posts/applications")
	Observable<HttpResult<PostList>> userTrialRecord(@Path("user_id") String user_id,
	                                                 @Query("page") int page);

	//关注大牛
	@GET("v1/users/{user_id}/follow-users")
	Observable<HttpResult<MasterPrefectureListBean>> userFollowsList(@Path("user_id") String user_id,
	                                                           @Query("page") int page,
	                                                           @Query("per_page") int per_page);


	/**
	 * 关注的大牛发布的视频
	 *
	 * @param user_id
	 * @param type    ：视频类型(beauty,performance)
	 * @param page
	 * @param per_page
	 * @return
	 */
	@GET("v1/users/{user_id}/{type}-posts/follows")
	Observable<HttpResult<PostList>> userFollowsPost(@Path("user_id") String user_id,
                                                     @Path("type") String type,
 	                                                 @Query("page") int page,
	                                                 @Query("per_page") int per_page);



	//提交意见反馈
	@FormUrlEncoded
	@POST("v1/users/{user_id}/feedback")
	Observable<HttpResult<Object>> userGiveFeedback(@Path("user_id") String user_id,
	                                                @Field("qq") String qq,
	                                                @Field("phone_number") String phone_number,
	                                                @Field("content") String content);


	/**
	 * 消息
	 * filter: 分类(home,system,reply,comment,zan,follow)
	 * page: 页数
	 * per_page: 每页显示条数
	 */
	@GET("v1/users/{user_id}/messages/{filter}")
	Observable<HttpResult<UserNewsBean>> userNews(@Path("user_id") String user_id,
	                                              @Path("filter") String filter,
	                                              @Query("page") int page,
	                                              @Query("per_page") int per_page);


	/**
	 * 美妆积分
	 * filter :增加减少(earn,reduce)
	 * page
	 * per_page
	 */
	@GET("v1/users/{user_id}/points/{filter}")
	Observable<HttpResult<PointsList>> userPointsLog(@Path("user_id") String user_id,
	                                                 @Path("filter") String filter,
	                                                 @Query("page") int page,
	                                                 @Query("per_page") int per_page);

	/**
	 * 获取用户视频列表
	 * type:beauty performance
	 */
	@GET("v1/users/{user_id}/posts/{type}-posts")
	Observable<HttpResult<PostList>> getUsersPosts(@Path("user_id") String user_id,
	                                               @Path("type") String type,
	                                               @Query("per_page") String per_page,
	                                               @Query("page") String page);

	/**
	 * 用户是否有足够的积分
	 */
	@GET("v1/users/{user_id}/may-i-ask-question")
	Observable<HttpResult<Object>> isAskChance(@Path("user_id") String user_id);


	/**
	 * 获取消息数量
	 */
	@GET("v1/users/{user_id}/messages/unread-messages-count")
	Observable<HttpResult<NewsCount>> userNewsCount(@Path("user_id") String user_id);


	/**
	 * 删除消息
	 */
	@DELETE("v1/users/{user_id}/messages/{message_id}")
	Observable<HttpResult<Object>> delUserNews(@Path("user_id") String user_id,
	                                           @Path("message_id") int message_id);


	/**
	 * 获取用户收藏视频列表
	 */
	@GET("v1/users/{user_id}/favorites/{type}-posts")
	Observable<HttpResult<UserCollectBean>> getUserCollectList(@Path("user_id") String user_id,
	                                                           @Path("type") String type,
	                                                           @Query("page") String page,
	                                                           @Query("per_page") String per_page);


	/**
	 * 上传图片
	 */
	@Multipart
	@POST("v1/images/upload")
	Observable<HttpResult<UploadImageBean>> uploadImage(@PartMap Map<String, RequestBody> imageUpload,
	                                                @Query("file_md5") String file_md5);


	//美妆盒列表
	@GET("v1/users/{user_id}/beauty-box")
	Observable<HttpResult<MakeupBoxBean>> makeupBox(@Path("user_id") String user_id,
	                                                @Query("page") String page,
	                                                @Query("per_page") String per_page);


	//添加美妆盒
	@POST("v1/users/{user_id}/beauty-box/{product_id}")
	Observable<HttpResult<Object>> addMakeupBox(@Path("user_id") String user_id,
	                                             @Path("product_id") int product_id);

	//删除美妆盒
	@DELETE("v1/users/{user_id}/beauty-box/{product_id}")
	Observable<HttpResult<Object>> delMakeupBox(@Path("user_id") String user_id,
	                                            @Path("product_id") int product_id);

	//添加关注
	@POST("v1/users/{user_id}/follow-users/{followed_user_id}")
	Observable<HttpResult<Object>> addFollowed(@Path("user_id") String user_id,
	                                           @Path("followed_user_id") int followed_user_id);

	//取消关注
	@DELETE("v1/users/{user_id}/follow-users/{followed_user_id}")
	Observable<HttpResult<Object>> delFollowed(@Path("user_id") String user_id,
	                                           @Path("followed_user_id") int followed_user_id);

	//订单列表
	@GET("v1/users/{user_id}/orders/{type}-orders")
	Observable<HttpResult<OrdersListBean>> getUserOrdersList(@Path("user_id") String user_id,
	                                                         @Path("type") String type,
	                                                         @Query("status") String status,
	                                                         @Query("page") int page,
	                                                         @Query("per_page") int per_page);

	//订单详情
	@GET("v1/users/{user_id}/orders/{trade_no}")
	Observable<HttpResult<OrderDetailBean>> getUserOrdersDetail(@Path("user_id") String user_id,
	                                                            @Path("trade_no") String trade_no);
	//订单地址编辑
	@FormUrlEncoded
	@PUT("v1/users/{user_id}/orders/{trade_no}")
	Observable<HttpResult<OrdersBean>> updateOrder(@Path("user_id") String user_id,
	                                               @Path("trade_no") String trade_no,
	                                               @Field("address_id") int address_id);

	//删除订单
	@DELETE("v1/users/{user_id}/orders/{trade_no}")
	Observable<HttpResult<Object>> delOrder(@Path("user_id") String user_id,
	                                        @Path("trade_no") String trade_no);

	//美妆盒视频列表
	@GET("v1/users/{user_id}/beauty-box/{product_id}/video-posts")
	Observable<HttpResult<PostList>> makeupBoxVideos(@Path("user_id") String user_id,
	                                                 @Path("product_id") int product_id,
	                                                 @Query("page") int page,
	                                                 @Query("per_page") int per_page);

	/**
	 * 提交测评申请
	 *
	 * @param user_id：用户id
	 * @param post_id：帖子id
	 * @param address_id：地址id
	 * @return
	 */
	@FormUrlEncoded
	@POST("v1/users/{user_id}/trial-posts/{post_id}/applications")
	Observable<HttpResult<Object>> submitApply(@Path("user_id") String user_id,
	                                           @Path("post_id") int post_id,
	                                           @Field("address_id") int address_id);


	//上手PK
	@GET("v1/users/{user_id}/makeup-test")
	Observable<HttpResult<PostList>> userBestMakeup(@Path("user_id") String user_id,
	                                                 @Query("answers") String answers,
	                                                 @Query("page") int page,
	                                                 @Query("per_page") int per_page);

	//用户充值
	@FormUrlEncoded
	@POST("v1/users/{user_id}/wallets/fund_in")
	Observable<HttpResult<Object>> addWallet(@Path("user_id") String user_id,
	                                         @Field("source") String source,
	                                         @Field("value") String value);

	//钱包信息
	@GET("v1/users/{user_id}/wallets")
	Observable<HttpResult<WalletBean>> userWallet(@Path("user_id") String user_id,
	                                              @Query("page") int page,
	                                              @Query("per_page") int per_page);

	//用户提现
	@FormUrlEncoded
	@POST("v1/users/{user_id}/wallets/fund_out")
	Observable<HttpResult<WalletTake>> withdrawUser(@Path("user_id") String user_id,
	                                                @FieldMap Map<String,String> fieldMap);
}
