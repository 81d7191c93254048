/*
 * Lists past search terms, one string per row, inflated from the layout passed in. No click
 * handling is set here, so choosing a term depends on listeners set on the adapter.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

public class SearcherHostoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearcherHostoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Shows the search term in history_text.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.history_text, item);
    }
}
