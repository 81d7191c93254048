/*
 * Presenter for ShowWebImageActivity, with no requests or state of its own.
 */
package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ShowWebImageActivity;

public class PShowWebImageA extends XPresent<ShowWebImageActivity>
{

}
