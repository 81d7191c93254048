/*
 * Empty presenter bound to ShareMakeMoneyActivity, with no added behaviour.
 */
package com.example.jiuguodian.ui;

import cn.droidlover.xdroidmvp.mvp.XPresent;

public class PShareMakeMoneyA extends XPresent<ShareMakeMoneyActivity> {

}
