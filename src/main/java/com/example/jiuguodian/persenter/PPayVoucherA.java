package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.PayVoucherActivity;

/**
 * 付款抵用券
 */

public class PPayVoucherA extends XPresent<PayVoucherActivity> {

}
