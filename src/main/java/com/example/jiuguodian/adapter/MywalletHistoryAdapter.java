/*
 * Lists wallet account entries, each with a numbered description line and its creation time.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyWalletListBean;

import java.util.List;

public class MywalletHistoryAdapter extends BaseQuickAdapter<MyWalletListBean.AccountItemListBean, BaseViewHolder> {
    public MywalletHistoryAdapter(int layoutResId, List<MyWalletListBean.AccountItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletListBean.AccountItemListBean item) {

        // The number is the holder's layout position, so it starts at 0 unless rows precede the
        // items; an entry with note X and amount 50 at position 2 reads 2 、X50元.
        helper.setText(R.id.tv_history, helper.getLayoutPosition() + " 、" + item.getNote() + item.getAmount() + "元"); //设置说明  金额

        helper.setText(R.id.time_history,item.getCreateTime()); //设置时间
    }
}
