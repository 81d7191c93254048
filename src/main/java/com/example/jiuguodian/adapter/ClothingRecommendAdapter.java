/*
 * Fills rows from a list of strings without binding the string; the only thing each row does is
 * report taps on clothing_join to the host as child clicks.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

/**
 * Recommended clothing rows (placeholder strings). The cart icon is a child click.
 */
public class ClothingRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClothingRecommendAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.clothing_join);
    }
}
