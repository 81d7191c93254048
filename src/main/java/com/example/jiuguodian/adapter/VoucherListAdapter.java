/*
 * Holds a list of strings for the given layout, but convert binds nothing, so each string shows
 * the layout exactly as inflated.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VoucherListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
