/*
 * Presenter bound to FriendProfileActivity that sends no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.friendprofile.FriendProfileActivity;

public class PFriendProfileA extends XPresent<FriendProfileActivity> {
}
