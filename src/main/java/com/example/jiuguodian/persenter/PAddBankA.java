package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AddBankActivity;

/**
 * 添加银行卡
 */

public class PAddBankA extends XPresent<AddBankActivity> {

}
