package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.PopAgreenmentActivity;

/**
 * Presenter of the agreement pages (PopAgreenmentActivity and AgreementActivity); the texts are
 * static, so it sends no requests.
 */
public class PAgreeMentA extends XPresent<PopAgreenmentActivity> {

}
