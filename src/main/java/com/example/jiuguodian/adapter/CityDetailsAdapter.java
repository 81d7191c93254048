/*
 * Shows divisions sorted by letter with one header per letter group, and getLetterPosition lets
 * the host jump to a group. Both depend on the data being sorted by letter, because groups are
 * found by comparing each row with the one before it.
 */
package com.example.jiuguodian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.CityDetailsBean;

import java.util.List;

/**
 * Divisions sorted by letter. The letter header shows on the first row of each letter group.
 */
public class CityDetailsAdapter extends BaseQuickAdapter<CityDetailsBean.ForeignDivisionListBean, BaseViewHolder> {

    public CityDetailsAdapter(int layoutResId, List<CityDetailsBean.ForeignDivisionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDetailsBean.ForeignDivisionListBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_letter, item.getLetters());
        helper.setText(R.id.tv_name, item.getForeignDivisionName());
        // For the letters A, A, B, rows 0 and 2 show the header and row 1 hides it. The layout
        // position is used as the data index, which is correct while the adapter has no header
        // view.
        boolean first = position == 0 || !item.getLetters().equals(getData().get(position - 1).getLetters());
        helper.getView(R.id.tv_letter).setVisibility(first ? View.VISIBLE : View.GONE);
    }

    /**
     * Index of the first row of the letter group, or -1 when no row has that letter.
     */
    public int getLetterPosition(String letter) {
        // Scans from the top, so with sorted data the first match is the first row of the group.
        for (int i = 0; i < getData().size(); i++) {
            if (letter.equals(getData().get(i).getLetters())) {
                return i;
            }
        }
        return -1;
    }
}
