/*
 * Presenter for StartGroupChatActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.menu.StartGroupChatActivity;

public class PStartGroupChatA extends XPresent<StartGroupChatActivity> {
}
