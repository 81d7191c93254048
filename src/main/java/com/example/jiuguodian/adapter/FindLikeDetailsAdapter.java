/*
 * Adapter whose rows carry plain strings, but whose convert writes nothing into the row views, so
 * each row shows only what its layout already holds.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Liked-items list typed on plain strings; the rows are static.
 */
public class FindLikeDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindLikeDetailsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
