package com.example.jiuguodian.persenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.example.jiuguodian.ui.SearchDetailsActivity;

/**
 * 商品搜索详情
 */

public class PSearchDetailsA extends XPresent<SearchDetailsActivity> {
}
