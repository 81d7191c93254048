/*
 * Binds vouchers for sale and passes quantity taps to a GoodSelect set by the host. The adapter
 * never changes qty itself, so the host must update the item and refresh the row before the number
 * changes. Buying goes through the base adapter's child click on store_select. The row's look
 * follows the item's isBuy flag on every bind.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.BuyVoucherListBean;

import java.util.List;

/**
 * Voucher on sale: face value, price to pay, term, a quantity with +/- and the buy check circle.
 * The check circle is a child click; +/- report the row's current qty through GoodSelect.
 */
public class BuyVoucherListAdapter extends BaseQuickAdapter<BuyVoucherListBean.CouponListBean, BaseViewHolder> {

    /**
     * Null until setGoodSelect is called; taps on +/- are ignored while it is null.
     */
    private GoodSelect goodSelect;

    public BuyVoucherListAdapter(int layoutResId, List<BuyVoucherListBean.CouponListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BuyVoucherListBean.CouponListBean item) {
        helper.setText(R.id.voucher_money, "￥" + item.getCouponPrice());      //面值
        helper.setText(R.id.voucher_pay_money, "￥" + item.getPaymentPrice()); //售价
        helper.setText(R.id.voucher_time, "有效期：" + item.getCouponTerm());
        // Appending "" turns the int qty into text. A bare int passed to setText would be treated
        // as a string resource id.
        helper.setText(R.id.voucher_number, item.getQty() + "");

        RelativeLayout storeSelect = helper.getView(R.id.store_select);
        ImageView imgSelect = helper.getView(R.id.img_select);
        // Each branch sets both the background and the check icon, so a reused row never keeps the
        // previous item's look. GONE lets the hidden check take no space.
        if (item.isBuy()) {
            storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
            imgSelect.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.store_select);

        // No header in this adapter, so the layout position is the data index.
        helper.getView(R.id.voucher_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodSelect != null) {
                    // Passes the qty shown before the tap: qty 2 on row 3 calls onShopCartAdd(2,
                    // 3). Working out the new value is left to the listener.
                    goodSelect.onShopCartAdd(item.getQty(), helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.voucher_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodSelect != null) {
                    goodSelect.onShopCartSub(item.getQty(), helper.getLayoutPosition());
                }
            }
        });
    }

    public void setGoodSelect(GoodSelect goodSelect) {
        this.goodSelect = goodSelect;
    }

    /**
     * Quantity buttons: the current qty and the row position.
     */
    public interface GoodSelect {
        /**
         * qty is the item's value at the moment of the tap, before any change.
         */
        void onShopCartAdd(int qty, int position);

        void onShopCartSub(int qty, int position);
    }
}
