/*
 * Presenter bound to NewFriendActivity; it defines no requests or state.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.contact.NewFriendActivity;

public class PNewFriendA extends XPresent<NewFriendActivity> {
}
