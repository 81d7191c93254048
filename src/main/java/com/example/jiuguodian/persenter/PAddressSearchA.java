package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AddressSearchActivity;

/**
 * 地址搜索
 */

public class PAddressSearchA extends XPresent<AddressSearchActivity> {

}
