/*
 * Fetches a file from a caller-supplied full URL and returns the raw response body.
 */
package com.velnovo.beauty.retrofit.apiService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadService {

	//下载文件
	@GET
	Call<ResponseBody> downLoadApk(@Url String url);
}
