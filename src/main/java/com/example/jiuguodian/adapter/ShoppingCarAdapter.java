/*
 * Binds one cart store per row: its name, a nested list of its SKUs drawn by ShoppingItemAdapter,
 * a selection circle, a price total and an edit/done toggle. The check flags live on the SKU beans
 * and the select and edit flags on the store bean, so each rebind redraws from them. A selected
 * store checks every SKU and totals them all, while an unselected one totals only the checked
 * SKUs. Tapping a SKU's check area flips its flag, recomputes the total and marks the store
 * selected only when all its SKUs are checked. The store circle, delete and settle buttons are
 * registered as child clicks for the outer list's listener.
 */
package com.example.jiuguodian.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.ui.ShopDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarListBean.CommodityListBean, BaseViewHolder> {

    private boolean isCheck = false;

    public ShoppingCarAdapter(int layoutResId, @Nullable List<ShoppingCarListBean.CommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarListBean.CommodityListBean item) {

        helper.setText(R.id.store_name, item.getStoreName());

        RecyclerView recyclerView = helper.getView(R.id.list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter is built on every bind over the store's SKU list, so no row state is
        // kept in the adapter itself; it all comes from the beans.
        final ShoppingItemAdapter shoppingItemAdapter = new ShoppingItemAdapter(R.layout.item_shopping_goods, item.getSkuList());
        recyclerView.setAdapter(shoppingItemAdapter);
        shoppingItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs mContext to be an Activity; the tapped SKU's spuId is passed to
                // the details screen.
                Router.newIntent((Activity) mContext)
                        .putString("spuId", shoppingItemAdapter.getData().get(position).getSpuId())
                        .to(ShopDetailsActivity.class)
                        .launch();
            }
        });

        RelativeLayout storeSelect = helper.getView(R.id.store_select);
        final ImageView imgSelect = helper.getView(R.id.img_select);
        // 店铺样式改变
        if (item.isSelect()) {
            storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
            imgSelect.setVisibility(View.VISIBLE);
            // Totals start at zero and currency at empty, so a store with no SKUs shows zero with
            // no currency.
            BigDecimal totalPrice = BigDecimal.ZERO;
            BigDecimal totalCnyPrice = BigDecimal.ZERO;
            String currency = "";
            // 物品随店铺选择改变
            List<ShoppingCarListBean.CommodityListBean.SkuListBean> data = shoppingItemAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // Selecting the store forces each SKU checked, so the redraw below shows every row
                // ticked.
                data.get(i).setCheck(true);
                // BigDecimal keeps the sum exact, so 0.1 + 0.2 shows 0.3. Each row counts price x count.
                BigDecimal count = new BigDecimal(data.get(i).getCommonityCount());
                // For example, a price of 12.50 with a count of 3 adds 37.50 to the running total;
                // the CNY total is built the same way.
                totalPrice = data.get(i).getSkuPrice().multiply(count).add(totalPrice);
                totalCnyPrice = data.get(i).getCnyPrice().multiply(count).add(totalCnyPrice);
                // The label uses the currency of the last SKU in the list.
                currency = data.get(i).getCurrency();
            }
            helper.setText(R.id.shopping_price, "合计: " + totalPrice + currency + "(约" + totalCnyPrice + "元)");
            // Redraws the SKU rows so their circles match the flags just set.
            shoppingItemAdapter.notifyDataSetChanged();
        } else {
            // An unselected store keeps the SKUs checked one by one and totals them; the store
            // circle clears them when it unselects the store.
            storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
            imgSelect.setVisibility(View.GONE);
            BigDecimal totalPrice = BigDecimal.ZERO;
            BigDecimal totalCnyPrice = BigDecimal.ZERO;
            List<ShoppingCarListBean.CommodityListBean.SkuListBean> data = shoppingItemAdapter.getData();
            String currency = "";
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    BigDecimal count = new BigDecimal(data.get(i).getCommonityCount());
                    totalPrice = data.get(i).getSkuPrice().multiply(count).add(totalPrice);
                    totalCnyPrice = data.get(i).getCnyPrice().multiply(count).add(totalCnyPrice);
                }
                // Here the currency is taken from every SKU, checked or not, while the tap handler
                // below takes it only from checked ones.
                currency = data.get(i).getCurrency();
            }
            helper.setText(R.id.shopping_price, "合计: " + totalPrice + currency + "(约" + totalCnyPrice + "元)");
            shoppingItemAdapter.notifyDataSetChanged();
        }

        // 物品选择
        shoppingItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view is the ll_check area that ShoppingItemAdapter registers as a
                // child click; this flips that SKU's flag.
                if (shoppingItemAdapter.getData().get(position).isCheck()) {
                    shoppingItemAdapter.getData().get(position).setCheck(false);
                    isCheck = false;
                } else {
                    shoppingItemAdapter.getData().get(position).setCheck(true);
                    isCheck = true;
                }
                shoppingItemAdapter.notifyDataSetChanged();
                BigDecimal totalPrice = BigDecimal.ZERO;
                BigDecimal totalCnyPrice = BigDecimal.ZERO;
                List<ShoppingCarListBean.CommodityListBean.SkuListBean> data = shoppingItemAdapter.getData();
                // Collects the checked SKUs only so their count can be compared with the full
                // list.
                List<ShoppingCarListBean.CommodityListBean.SkuListBean> list = new ArrayList<>();
                String currency = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        list.add(data.get(i));
                        BigDecimal count = new BigDecimal(data.get(i).getCommonityCount());
                        totalPrice = data.get(i).getSkuPrice().multiply(count).add(totalPrice);
                        totalCnyPrice = data.get(i).getCnyPrice().multiply(count).add(totalCnyPrice);
                        currency = data.get(i).getCurrency();
                    }
                }
                helper.setText(R.id.shopping_price, "合计: " + totalPrice + currency + "(约" + totalCnyPrice + "元)");
                // The store is marked selected exactly when every SKU is checked.
                item.setSelect(data.size() == list.size());
                // Updates the store circle in place, since the outer row is not rebound after a
                // SKU tap.
                storeSelect.setBackgroundResource(item.isSelect() ? R.drawable.shop_select_bg : R.drawable.shop_unselect_bg);
                imgSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
            }
        });

        // These child clicks go to whatever OnItemChildClickListener is set on this outer adapter.
        helper.addOnClickListener(R.id.store_select);
        helper.addOnClickListener(R.id.ll_delete_but);
        helper.addOnClickListener(R.id.ll_jiesuan_but);

        final LinearLayout llJieSuanBt = helper.getView(R.id.ll_jiesuan_but);
        final LinearLayout llDeleteBt = helper.getView(R.id.ll_delete_but);
        final TextView shoppingPrice = helper.getView(R.id.shopping_price);
        final TextView carManage = helper.getView(R.id.car_manage);
        // The row shows its own store's mode, which the store keeps: a recycled row may have shown
        // another store in edit mode.
        shoppingPrice.setVisibility(item.isEdit() ? View.GONE : View.VISIBLE);
        llJieSuanBt.setVisibility(item.isEdit() ? View.GONE : View.VISIBLE);
        llDeleteBt.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        carManage.setText(item.isEdit() ? "完成" : "编辑");
        carManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the current label, which the bind above set from
                // item.isEdit(). A tap on "编辑" sets edit on, hides the price and settle button,
                // shows delete and changes the label to "完成"; a second tap reverses each step.
                if (carManage.getText().toString().equals("编辑")) {
                    item.setEdit(true);
                    shoppingPrice.setVisibility(View.GONE);
                    llJieSuanBt.setVisibility(View.GONE);
                    llDeleteBt.setVisibility(View.VISIBLE);
                    carManage.setText("完成");
                } else if (carManage.getText().toString().equals("完成")) {
                    item.setEdit(false);
                    shoppingPrice.setVisibility(View.VISIBLE);
                    llJieSuanBt.setVisibility(View.VISIBLE);
                    llDeleteBt.setVisibility(View.GONE);
                    carManage.setText("编辑");
                }
            }
        });

    }

    /**
     * Callback held for the owner of this adapter; it is set and read only through the accessors
     * below.
     */
    private GoodSelect goodSelect;

    /**
     * Callback carrying a position for a goods selection or a store selection.
     */
    public interface GoodSelect {
        void onGoodSelect(int position);

        void onStoreSelect(int position);
    }

    public GoodSelect getGoodSelect() {
        return goodSelect;
    }

    public void setGoodSelect(GoodSelect goodSelect) {
        this.goodSelect = goodSelect;
    }
}
