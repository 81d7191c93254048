package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.AskTheWayKaActivity;

/**
 * Presenter for AskTheWayKaActivity; it declares no requests of its own.
 */
public class PAskTheWayKaA extends XPresent<AskTheWayKaActivity> {
}
