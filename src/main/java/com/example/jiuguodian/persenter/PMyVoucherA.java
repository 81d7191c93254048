/*
 * Presenter bound to MyVoucherActivity; it issues no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.MyVoucherActivity;

public class PMyVoucherA extends XPresent<MyVoucherActivity> {
}
