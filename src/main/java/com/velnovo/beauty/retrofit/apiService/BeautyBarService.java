/*
 * Declares the read-only endpoints for the meibar section: overview data, three user rankings that
 * share the MbarRankingBean shape, and a paged post list.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.BeautyBarBean;
import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BeautyBarService {
	/**
	 * getMbarList joins type and filter into the path, so type "question" gives
	 * "v1/meibar/question-posts/{filter}"; page and per_page go in the query string.
	 */
	@GET("v1/meibar")
	Observable<HttpResult<BeautyBarBean>> getMbarData( );

	//贡献榜
	@GET("v1/meibar/points-ranking")
	Observable<HttpResult<MbarRankingBean>> getMbarPointsRanking( );

	//回答榜
	@GET("v1/meibar/best-answerers-ranking")
	Observable<HttpResult<MbarRankingBean>> getMbarACERanking( );

	//活跃榜
	@GET("v1/meibar/active-users-ranking")
	Observable<HttpResult<MbarRankingBean>> getMbarActiveRanking( );

	//美吧帖子列表
	@GET("v1/meibar/{type}-posts/{filter}")
	Observable<HttpResult<PostList>> getMbarList(@Path("type") String type,
	                                             @Path("filter") String filter,
	                                             @Query("page") int page,
	                                             @Query("per_page") int per_page);

}
