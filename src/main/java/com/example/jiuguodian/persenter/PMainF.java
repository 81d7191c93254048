package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.fragment.MainFragment;

/**
 * Presenter bound to MainFragment. It declares no requests of its own.
 */
public class PMainF extends XPresent<MainFragment> {

}
