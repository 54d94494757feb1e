package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.LoginSuccessBean;
import com.velnovo.beauty.bean.WeiXinBean;
import com.velnovo.beauty.bean.WeiXinUserBean;
import com.velnovo.beauty.bean.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 登录注册接口
 */
public interface AccessService {

	//获取验证码
	@GET("v1/access/verification-code")
	Observable<HttpResult<Object>> getVerificationCode(@Query("phone_number") String phone_number,
	                                                   @Query("type") String type);

	//手机号码登录
	@FormUrlEncoded
	@POST("v1/access/login-by-phone-number")
	Observable<HttpResult<LoginSuccessBean>> accessLogin(@Field("phone_number") String phone_number,
	                                                     @Field("verification_code") String verification_code);
	//手机号码注册
	@FormUrlEncoded
	@POST("v1/access/register-by-phone-number")
	Observable<HttpResult<LoginSuccessBean>> accessRegister(@Field("phone_number") String phone_number,
	                                                      @Field("verification_code") String verification_code,
	                                                      @Field("nickname") String nickname);

	//E-mail登录
	@FormUrlEncoded
	@POST("v1/access/login-by-email")
	Observable<HttpResult<LoginSuccessBean>> accessEmailLogin(@Field("email") String email,
	                                                             @Field("password") String password);
	//更换手机号
	@FormUrlEncoded
	@POST("v1/access/change-phone-number")
	Observable<HttpResult<Object>> changePhone(@Field("nickname") String nickname,
	                                                     @Field("old_phone_number") String old_phone_number,
	                                                     @Field("new_phone_number") String new_phone_number);

	//第三方登录
	@FormUrlEncoded
	@POST("v1/access/login-by-{type}")
	Observable<HttpResult<LoginSuccessBean>> thirdLogin(@Path("type") String type,
	                                                    @Field("third_id") String third_id,
	                                                    @Field("nickname") String nickname,
	                                                    @Field("avatar_url") String avatar_url);
	//第三方绑定手机号
	@FormUrlEncoded
	@POST("v1/users/{user_id}/phone-number")
	Observable<HttpResult<Object>> userBindPhone(@Path("user_id") String user_id,
	                                             @Field("phone_number") String phone_number,
	                                             @Field("verification_code") String verification_code);
/******************************************微信登陆相关*****************************************/

	/** 第一步：通过code获取access_token
	 * @param appid
	 * @param secret
	 * @param grant_type
	 * @param code
	 * @return
	 */
	@GET("/sns/oauth2/access_token")
	Call<WeiXinBean> weixinGetUser(@Query("appid") String appid,
	                               @Query("secret") String secret,
	                               @Query("grant_type") String grant_type,
	                               @Query("code") String code
	);

	//第二部：拉取用户信息
	@GET("/sns/userinfo")
	Call<WeiXinUserBean> weixinUserInfo(@Query("access_token") String access_token,
	                                    @Query("openid") String openid
	);

}
