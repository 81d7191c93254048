/*
 * Presenter bound to LivePlayActivity; it declares no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.LivePlayActivity;

public class PLivingPlayA extends XPresent<LivePlayActivity> {

}
