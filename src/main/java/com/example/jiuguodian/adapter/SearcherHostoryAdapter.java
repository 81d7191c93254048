package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearcherHostoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearcherHostoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Sets no views, so each row shows its layout as inflated, whatever the string.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
