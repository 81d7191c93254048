package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.ClothingDetailsActivity;

/**
 * Presenter for ClothingDetailsActivity; it declares no requests of its own.
 */
public class PClothingDetailsA extends XPresent<ClothingDetailsActivity> {
}
