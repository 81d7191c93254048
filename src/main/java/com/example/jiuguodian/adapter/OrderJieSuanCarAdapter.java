package com.example.jiuguodian.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopCarBean;

import java.util.List;

/**
 * Checkout list of cart items. Each row holds a two-column grid of delivery options; a row's
 * selected option is the one checked on its own beans.
 */
public class OrderJieSuanCarAdapter extends BaseQuickAdapter<OrderShopCarBean.CartCommodityListBean, BaseViewHolder> {
    public OrderJieSuanCarAdapter(int layoutResId, List<OrderShopCarBean.CartCommodityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopCarBean.CartCommodityListBean item) {
        ImageView shopImage = helper.getView(R.id.shop_image);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopPrice = helper.getView(R.id.shop_price);
        TextView shopChinaMoney = helper.getView(R.id.shop_chinaMoney);
        TextView shopWeight = helper.getView(R.id.shop_weight);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopNo = helper.getView(R.id.shop_no);

        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(shopImage);
        shopName.setText(item.getSpuName());
        shopPrice.setText("￥ " + item.getSkuPrice() + item.getCurrency());
        shopChinaMoney.setText("(约" + item.getCnyPrice() + "元" + ")");
        shopWeight.setText(item.getSpuWeight() + item.getSpuMetering());
        shopType.setText(item.getAttribute());
        shopNo.setText(item.getSkuNo());

        LinearLayout llExpressType = helper.getView(R.id.ll_express_type);
        List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> expressDeliveryList = item.getExpressDeliveryList();
        if (expressDeliveryList.size() == 0) {
            llExpressType.setVisibility(View.GONE);
        } else {
            llExpressType.setVisibility(View.VISIBLE);
        }

        if (item.isHide()) {
            llExpressType.setVisibility(View.GONE);
        } else {
            llExpressType.setVisibility(View.VISIBLE);
        }

        RecyclerView expressRecycler = helper.getView(R.id.express_recycler);
        // A new layout manager and adapter are made on every bind so the grid always shows this
        // item's own delivery list.
        expressRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        ExpressOrderCarAdapter expressOrderAdapter = new ExpressOrderCarAdapter(R.layout.item_order_config, expressDeliveryList);
        expressRecycler.setAdapter(expressOrderAdapter);

        expressOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is read at click time, not at bind time, because a recycled
                // holder may be showing a different row by then.
                int layoutPosition = helper.getLayoutPosition();
                // This row's own choice is its checked option (option 0 if none is checked). A click
                // on it does nothing; otherwise the check moves from it to the new option, and only
                // those two cells are refreshed.
                int expressOldPosition = 0;//代表是内部条目
                for (int i = 0; i < expressDeliveryList.size(); i++) {
                    if (expressDeliveryList.get(i).isCheck()) expressOldPosition = i;
                }
                if (position == expressOldPosition) {
                    return;
                }
                OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList newData = expressOrderAdapter.getData().get(position);
                OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList oldData = expressOrderAdapter.getData().get(expressOldPosition);
                newData.setCheck(true);
                oldData.setCheck(false);
                //局部刷新，刷新当前位置，数据并刷新原来位置的数据
                expressOrderAdapter.notifyItemChanged(position);
                expressOrderAdapter.notifyItemChanged(expressOldPosition);

                // The listener must be set with setSetExpressClickListener before any option is
                // clicked.
                // The list's header row comes first, so the item index is the layout position - 1.
                setExpressClickListener.setClick(layoutPosition - 1, position);
            }
        });
    }

    public void setSetExpressClickListener(SetExpressClickListener setExpressClickListener) {
        this.setExpressClickListener = setExpressClickListener;
    }

    private SetExpressClickListener setExpressClickListener;

    /**
     * Receives the outer row index as fatherPosition and the option index inside it as
     * sonPosition.
     */
    public interface SetExpressClickListener {
        public void setClick(int fatherPosition, int sonPosition);
    }
}
