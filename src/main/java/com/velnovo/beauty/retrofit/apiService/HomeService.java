/*
 * Declares the home-screen endpoints: one call returns the whole home payload, and four paged
 * video-post lists share the PostList result.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.base.HomeBody;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every list method takes per_page before page, both as ints. Only the getting-started and
 * try-makeup lists also take a tags query, which Retrofit leaves out of the request when it is
 * null.
 */
public interface HomeService {

	//首页内容
	@GET("v1/home")
	Observable<HttpResult<HomeBody>> getHomeData( );

	//视频列表
	@GET("v1/home/video-posts")
	Observable<HttpResult<PostList>> getHomeVideos(@Query("per_page") int per_page,
	                                                      @Query("page") int page);

	//逛一逛视频列表
	@GET("v1/home/video-posts/look-around")
	Observable<HttpResult<PostList>> getLookAround(@Query("per_page") int per_page,
	                                                      @Query("page") int page);
	//医美入门视频列表
	@GET("v1/home/video-posts/getting-started")
	Observable<HttpResult<PostList>> getBeautyIntroduction(@Query("per_page") int per_page,
	                                                      @Query("page") int page,
	                                                      @Query("tags") String tags);

	//上手PG
	@GET("v1/home/video-posts/try-makeup")
	Observable<HttpResult<PostList>> getHandPainting(@Query("per_page") int per_page,
	                                                 @Query("page") int page,
	                                                 @Query("tags") String tags);
}
