/*
 * Presenter for TRTCActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.chat.TRTCActivity;

public class PTrtcA extends XPresent<TRTCActivity> {
}
