package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.IMMessageActivity;

/**
 * IM消息发送公共页面
 */
public class PIMMessageA extends XPresent<IMMessageActivity> {

}
