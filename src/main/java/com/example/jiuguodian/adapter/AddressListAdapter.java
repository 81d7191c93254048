/*
 * Binds shipping address beans into list rows. The host receives taps on the edit button through
 * the base adapter's child click listener.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AllAddressListBean;

import java.util.List;

/**
 * One shipping address: "name  mobile" and the full address, with an edit button (child click).
 */
public class AddressListAdapter extends BaseQuickAdapter<AllAddressListBean.AddressListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, List<AllAddressListBean.AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAddressListBean.AddressListBean item) {
        helper.setText(R.id.address_name, item.getName() + "  " + item.getMobile());
        // The address parts are joined with no separator: province "A", city "B", area "C" and
        // detail "D" show as "ABCD".
        helper.setText(R.id.address_detail, item.getProvince() + item.getCity() + item.getArea() + item.getDetailAdd());
        helper.addOnClickListener(R.id.address_edit);
    }
}
