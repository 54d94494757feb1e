package com.velnovo.beauty.bean.base;

/**
 * 新增/修改地址的返回, 调用方不读取其内容
 */
public class AddressBody {
}
