/*
 * Shows a shop where a voucher can be used: its cover image, its name, and margins that alternate
 * by position, so rows at odd and even positions mirror each other.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class UsedVoucherShopAdapter extends BaseQuickAdapter<BuyVoucherListBean.ProbeShopListBean, BaseViewHolder> {


    public UsedVoucherShopAdapter(int layoutResId, @Nullable List<BuyVoucherListBean.ProbeShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyVoucherListBean.ProbeShopListBean bean) {
        ImageView shopImg = holder.getView(R.id.shop_img); // 商品图片
        Glide.with(mContext).load(bean.getCoverUrl()).into(shopImg);

        holder.setText(R.id.shop_name, bean.getProbeName()); // 商品名称

        int pos = holder.getLayoutPosition();
        LinearLayout llItemShop = holder.getView(R.id.ll_item_shop);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(llItemShop.getLayoutParams());
        // Both margins are obtained from ScreenAdapterTools for the values 35 and 15.
        int wideMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(35);
        int narrowMargin = ScreenAdapterTools.getInstance().loadCustomAttrValue(15);
        // Position 3 gives 1: wide left, narrow right. Position 4 gives 0: narrow left, wide
        // right. Both have a wide top and no bottom margin. A negative position gives -1 and keeps
        // the copied margins.
        int pad = pos % 2;
        if (pad == 1) {
            layoutParam.setMargins(wideMargin, wideMargin, narrowMargin, 0);
        } else if (pad == 0) {
            layoutParam.setMargins(narrowMargin, wideMargin, wideMargin, 0);
        }
        llItemShop.setLayoutParams(layoutParam);
    }
}
