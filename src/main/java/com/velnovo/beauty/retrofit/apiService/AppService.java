/*
 * Declares app-level endpoints: the startup init call, which returns AppInitBean, and two share
 * reports that send the share platform as a form field.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.AppInitBean;
import com.velnovo.beauty.bean.base.HttpResult;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface AppService {

	/**
	 * Init sends every map entry as a form field, so the caller builds the whole request body.
	 */
	@FormUrlEncoded
	@POST("v1/app/init")
	Observable<HttpResult<AppInitBean>> appInit(@FieldMap HashMap<String, String> params);

	@FormUrlEncoded
	@POST("v1/posts/{post_id}/shares")
	Observable<HttpResult<Object>> sharePosts(@Path("post_id") int post_id,
	                                          @Field("platform") String platform);


	/**
	 * The type path segment chooses the share endpoint, and web_url names the page that was
	 * shared.
	 */
	@FormUrlEncoded
	@POST("v1/app/shares/{type}")
	Observable<HttpResult<Object>> shareWeb(@Path("type") String type,
	                                        @Field("platform") String platform,
	                                        @Field("web_url") String web_url);
}
