/*
 * Presenter bound to LivePushActivity; it declares no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.LivePushActivity;

public class PLivePushA extends XPresent<LivePushActivity> {

}
