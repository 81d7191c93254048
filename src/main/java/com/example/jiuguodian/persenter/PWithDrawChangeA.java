/*
 * Presenter for WithDrawChangeActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.WithDrawChangeActivity;

public class PWithDrawChangeA extends XPresent<WithDrawChangeActivity> {
}
