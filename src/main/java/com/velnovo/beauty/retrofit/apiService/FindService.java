/*
 * Declares the explore endpoints: a landing-page payload, a paged list of masters, tag-filtered
 * video lists, and a keyword search. Every paged method takes per_page and page as Strings, so the
 * caller formats the numbers.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.FindFragmentBean;
import com.velnovo.beauty.bean.FindTagListBean;
import com.velnovo.beauty.bean.MasterPrefectureListBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit leaves a query parameter out when its value is null, so passing null tags asks for the
 * list without a tag filter. getBeautyZone returns HttpResult<Object>, so its data arrives
 * untyped. searchResult puts keyword first, ahead of per_page and page.
 */
public interface FindService {

	/**
	 * 发现页面
	 */
	@GET("v1/explorer")
	Observable<HttpResult<FindFragmentBean>> getFindData( );


	/**
	 * 美妆达人
	 */
	@GET("v1/explorer/masters")
	Observable<HttpResult<MasterPrefectureListBean>> getMasters(@Query("per_page") String per_page,
	                                                            @Query("page") String page);


	/**
	 * 发现视频列表
	 * @param per_page
	 * @param page
	 * @param tags
	 * @return
	 */
	@GET("v1/explorer/video-posts")
	Observable<HttpResult<FindTagListBean>> getFindPosts(@Query("per_page") String per_page,
	                                                     @Query("page") String page,
	                                                     @Query("tags") String tags);

	/**
	 * 美妆圈
	 *
	 * @param per_page
	 * @param page
	 * @param tags
	 * @return
	 */
	@GET("v1/explorer/video-posts/beauty-zone")
	Observable<HttpResult<Object>> getBeautyZone(@Query("per_page") String per_page,
	                                             @Query("page") String page,
	                                             @Query("tags") String tags);


	//搜索结果
	@GET("v1/explorer/video-posts/search")
	Observable<HttpResult<PostList>> searchResult(@Query("keyword") String keyword,
	                                              @Query("per_page") String per_page,
	                                              @Query("page") String page);
}
