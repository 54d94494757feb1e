/*
 * Callbacks that receive province, city and area lists, each with the parent ids it was requested
 * for; AddAddressActivity passes itself to these requests.
 */
package com.velnovo.beauty.ui.address;

import com.velnovo.beauty.bean.AreaBean;
import com.velnovo.beauty.bean.CityBean;
import com.velnovo.beauty.bean.ProvinceBean;

public interface AddressListener {
    void onProvinceSuccess(ProvinceBean provinceBean);
    void onCitySuccess(String provinceId, CityBean cityBean);
    void onAreaSuccess(String ProvinceId, String citiesId, AreaBean areaBean);
}
