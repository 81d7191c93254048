package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.SettingActivity;

/**
 * 设置
 */

public class PSettingA extends XPresent<SettingActivity> {

}
