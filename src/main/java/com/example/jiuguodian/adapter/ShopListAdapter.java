/*
 * Shows a store's products as rows with the main image, product name and store name. Each row's
 * side margins are staggered by its layout position, so neighbouring items mirror each other.
 * Margin sizes come from ScreenAdapterTools custom attribute values.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.StoreDetailsBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * 商品列表
 */
public class ShopListAdapter extends BaseQuickAdapter<StoreDetailsBean.SpuList, BaseViewHolder> {
    public ShopListAdapter(int layoutResId, List<StoreDetailsBean.SpuList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDetailsBean.SpuList item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopMessage = helper.getView(R.id.shop_message);

        int layoutPosition = helper.getLayoutPosition();
        LinearLayout llItemShop = helper.getView(R.id.ll_item_shop);
        // New params are built from the row's current ones on each bind and then given the margins
        // for this row's position.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llItemShop.getLayoutParams());
        int wideMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(35);
        int narrowMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(15);
        // Odd positions get the wide margin on the left and even positions get it on the right.
        // Position 1 gets 35 left and 15 right, and position 2 gets 15 left and 35 right, as
        // values passed to loadCustomAttrValue. A negative position such as -1 matches neither
        // branch, because Java's % keeps the sign.
        if (layoutPosition%2 == 1){
            params.setMargins(wideMargin,0,narrowMargin,0);
        }else if (layoutPosition%2 == 0){
            params.setMargins(narrowMargin,0,wideMargin,0);
        }
        llItemShop.setLayoutParams(params);

        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(shopImg);
        shopName.setText(item.getSpuName());
        shopMessage.setText(item.getStoreName());

    }
}
