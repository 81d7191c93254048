/*
 * Binds FindTalkDetailsBean.ShareSkuListBean items to rows of a BaseQuickAdapter list: for each
 * row, convert loads the image with Glide, sets the name and price text, and hides the check
 * button. The layout id given to the constructor must contain the views img_shop, name_shop,
 * price_shop and bt_check.
 */
package com.example.jiuguodian.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

public class TalkShopListAdapter extends BaseQuickAdapter<FindTalkDetailsBean.ShareSkuListBean, BaseViewHolder> {
    public TalkShopListAdapter(int layoutResId, List<FindTalkDetailsBean.ShareSkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalkDetailsBean.ShareSkuListBean item) {

        ImageView imgShop = helper.getView(R.id.img_shop);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(imgShop);

        TextView nameShop = helper.getView(R.id.name_shop);
        nameShop.setText(item.getSkuName());

        TextView priceShop = helper.getView(R.id.price_shop);
        // Concatenation joins the parts with no separators, e.g. price 12.5, currency USD and CNY
        // price 88 give "￥ 12.5USD(约88)"; a null part prints as "null".
        priceShop.setText("￥ "+item.getSkuPrice()+item.getCurrency()+ "(约"+item.getCnyPrice()+")");

        // GONE also removes the button's space from the row; since rows are recycled, this is
        // reapplied on every bind.
        helper.getView(R.id.bt_check).setVisibility(View.GONE);
    }
}
