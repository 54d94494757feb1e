/*
 * Declares the address endpoints as a Retrofit interface whose methods each return an RxJava
 * Observable of the server's HttpResult wrapper. The region lookups form a chain: getProvinces
 * lists provinces, getCities needs a province_id from that list, and getAreas needs both that
 * province_id and a city_id from getCities. The remaining methods add, edit, list, delete and set
 * a default delivery address under a user_id path segment.
 */
package com.velnovo.beauty.retrofit.apiService;

import com.velnovo.beauty.bean.AddressList;
import com.velnovo.beauty.bean.AreaBean;
import com.velnovo.beauty.bean.CityBean;
import com.velnovo.beauty.bean.ProvinceBean;
import com.velnovo.beauty.bean.base.AddressBody;
import com.velnovo.beauty.bean.base.HttpResult;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The add and update calls post form-encoded fields built from the caller's map, so the caller
 * chooses the field names. updateAddress takes address_id as an int, while delAddress and
 * setDefAddress take it as a String; in each case the value is inserted into the path as text.
 */
public interface AddressService {

	//获取省份列表
	@GET("v1/addresses/provinces")
	Observable<HttpResult<ProvinceBean>> getProvinces( );

	//省份城市获取
	@GET("v1/addresses/provinces/{province_id}/cities")
	Observable<HttpResult<CityBean>> getCities(@Path("province_id") String province_id);

	//获取城市地区
	@GET("v1/addresses/provinces/{province_id}/cities/{city_id}/areas")
	Observable<HttpResult<AreaBean>> getAreas(@Path("province_id") String province_id,
	                           @Path("city_id") String city_id);
	//新增收货地址
	@FormUrlEncoded
	@POST("v1/users/{user_id}/addresses")
	Observable<HttpResult<AddressBody>> addAddress(@Path("user_id") String user_id,
	                                               @FieldMap Map<String,String> fieldMap);
	//地址编辑
	@FormUrlEncoded
	@PUT("v1/users/{user_id}/addresses/{address_id}")
	Observable<HttpResult<Object>> updateAddress(@Path("user_id") String user_id,
	                                             @Path("address_id") int address_id,
	                                             @FieldMap Map<String,String> fieldMap);

	//获取收货地址列表
	@GET("v1/users/{user_id}/addresses")
	Observable<HttpResult<AddressList>> getAddressList(@Path("user_id") String user_id);

	//删除收货地址
	@DELETE("v1/users/{user_id}/addresses/{address_id}")
	Observable<HttpResult<Object>> delAddress(@Path("user_id") String user_id,
	                                          @Path("address_id") String address_id);

	//设置默认地址
	@POST("v1/users/{user_id}/addresses/default/{address_id}")
	Observable<HttpResult<Object>> setDefAddress(@Path("user_id") String user_id,
	                                          @Path("address_id") String address_id);
}
