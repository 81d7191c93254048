/*
 * Presenter bound to GroupListActivity that makes no requests.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.im.contact.GroupListActivity;

public class PGroupListA extends XPresent<GroupListActivity> {

}
