/*
 * Presenter bound to LivingActivity; it declares no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.LivingActivity;

public class PLivingA extends XPresent<LivingActivity> {

}
