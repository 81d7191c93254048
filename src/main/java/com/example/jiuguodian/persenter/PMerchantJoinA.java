package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.MerchantJoinActivity;

/**
 * Presenter bound to MerchantJoinActivity. It declares no requests of its own.
 */
public class PMerchantJoinA extends XPresent<MerchantJoinActivity> {

}
