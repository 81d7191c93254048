/*
 * Presenter for StoreDetailsActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.StoreDetailsActivity;

public class PStoreDetailsA extends XPresent<StoreDetailsActivity> {
}
