package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.MyAttentionActivity;

/**
 * Presenter bound to MyAttentionActivity. It declares no requests of its own.
 */
public class PMyAttentionA extends XPresent<MyAttentionActivity> {

}
