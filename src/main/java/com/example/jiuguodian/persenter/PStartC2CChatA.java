/*
 * Presenter for StartC2CChatActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.menu.StartC2CChatActivity;

public class PStartC2CChatA extends XPresent<StartC2CChatActivity> {
}
