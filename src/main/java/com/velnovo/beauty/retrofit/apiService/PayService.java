package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.PayBean;
import com.velnovo.beauty.bean.base.HttpResult;

import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 支付相关的接口
 */
public interface PayService {


	// 支付
	// type:alipay,weixin
	// trade_no: 交易号
	// 如：facial_make_product-52_{trade_no}
	@POST("v1/payments/{type}/{trade_no}")
	Observable<HttpResult<PayBean>> pay(@Path("type") String type,
	                                    @Path("trade_no") String trade_no);

}
