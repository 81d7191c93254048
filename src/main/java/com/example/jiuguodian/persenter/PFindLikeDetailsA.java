/*
 * Presenter bound to FindLikeDetailsActivity that sends no requests of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.FindLikeDetailsActivity;

public class PFindLikeDetailsA extends XPresent<FindLikeDetailsActivity> {
}
