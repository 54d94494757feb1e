/*
 * Fetches one page of the trial post list by page number only; the request sends no page size.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.base.HttpResult;
import com.velnovo.beauty.bean.base.PostList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TrialService {

	//试用榜单
	@GET("v1/trials/trial-posts")
	Observable<HttpResult<PostList>> getTrialList(@Query("page") int page);


}
