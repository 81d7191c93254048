/*
 * Binds one SKU row inside a store: name, number, attribute, unit price with its CNY estimate, a
 * quantity picker and an image loaded by Glide. The check circle is drawn from the bean's check
 * flag, and ll_check is registered as a child click that the store adapter's handler uses to flip
 * that flag.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.xdroidmvp.widget.NumberPickerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShoppingCarListBean;

import java.util.List;

class ShoppingItemAdapter extends BaseQuickAdapter<ShoppingCarListBean.CommodityListBean.SkuListBean, BaseViewHolder> {

    public ShoppingItemAdapter(int layoutResId, @Nullable List<ShoppingCarListBean.CommodityListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShoppingCarListBean.CommodityListBean.SkuListBean bean) {


        final ImageView shopImg = holder.getView(R.id.shop_img); // 商品图片
        final NumberPickerView goodNumber = holder.getView(R.id.good_number); // 商品数量
        holder.setText(R.id.shop_name, bean.getSpuName());  // 商品名称
        holder.setText(R.id.shop_no, bean.getSkuNo()); // 编号
        holder.setText(R.id.shop_type, bean.getAttribute()); // 属性
        // Shows, for example, 12.50 followed by the currency, then "(约" and the CNY price with
        // "元)".
        holder.setText(R.id.shop_price, bean.getSkuPrice() + bean.getCurrency() + "(约" + bean.getCnyPrice() + "元)"); // 商品价格

        goodNumber.setCurrentNum(bean.getCommonityCount());
        Glide.with(mContext).load(bean.getMasterResourcesUrl()).into(shopImg);

        // 物品选择
        RelativeLayout storeSelect = holder.getView(R.id.store_select);
        final ImageView imgSelect = holder.getView(R.id.img_select);
        // Both branches set the background and the tick, because a recycled row may still show
        // another SKU's state.
        if (bean.isCheck()) {
            storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
            imgSelect.setVisibility(View.GONE);
        }

        holder.addOnClickListener(R.id.ll_check);

    }
}
