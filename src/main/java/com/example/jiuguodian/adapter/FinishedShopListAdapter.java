/*
 * Binds one bought SKU row: Glide loads its master image, the name is set, and the price line
 * joins SKU price, currency and CNY price into one string. The check circle's background follows
 * isCheck on every bind, and its taps are registered as child clicks.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FinishedShopListBean;

import java.util.List;

/**
 * Bought goods to link to a post. Unlike PublishShopListAdapter the check circle is shown; it is a
 * child click and reflects isCheck.
 */
public class FinishedShopListAdapter extends BaseQuickAdapter<FinishedShopListBean.SkuListBean, BaseViewHolder> {

    public FinishedShopListAdapter(int layoutResId, List<FinishedShopListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedShopListBean.SkuListBean item) {
        ImageView imgShop = helper.getView(R.id.img_shop);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(imgShop);
        helper.setText(R.id.name_shop, item.getSkuName());
        // With price 12.5, currency USD and CNY price 88 the text reads "￥ 12.5USD(约88)"; no space
        // separates price and currency.
        helper.setText(R.id.price_shop, "￥ " + item.getSkuPrice() + item.getCurrency() + "(约" + item.getCnyPrice() + ")");

        // Both drawables are set explicitly, so a recycled row never keeps the previous item's
        // check state.
        helper.getView(R.id.bt_check).setBackgroundResource(item.isCheck() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
        helper.addOnClickListener(R.id.bt_check);
    }
}
