/*
 * Binds each order to a card showing the store logo and name, a line counting the order's
 * commodity entries, the total and freight amounts, and a nested list of the order's commodities.
 * The order's delivery method, payment code and deliver code then pick the status label and which
 * action buttons show. Taps on the four action buttons go through the base adapter's child-click
 * listener, so the host decides what each one does.
 */
package com.example.jiuguodian.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, List<MyOrderListBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.OrderListBean item) {

        RCImageView storeImage = helper.getView(R.id.store_img);
        TextView storeName = helper.getView(R.id.store_name);


        TextView orderStatus = helper.getView(R.id.order_status);
        TextView orderAllCount = helper.getView(R.id.order_allCount);
        TextView orderAllPrice = helper.getView(R.id.order_allPrice);              //价格
        TextView orderAllExpress = helper.getView(R.id.order_allExpress);          //运费
        TextView btErCode = helper.getView(R.id.bt_erCode);                    //二维码
        TextView btOrderStatus = helper.getView(R.id.bt_order_status);
        TextView btnCancel = helper.getView(R.id.btn_cancel);

        // A new layout manager and a new OrderShopAdapter are created on every bind, so a recycled
        // card never shows the commodities of the order it held before.
        RecyclerView shopRecycler = helper.getView(R.id.shop_recycler);
        shopRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        shopRecycler.setAdapter(new OrderShopAdapter(R.layout.item_my_order_list,item.getOrderCommodityVO()));



        storeName.setText(item.getStoreName());
        // The count is the number of commodity entries, not the summed quantities; an order with
        // three entries reads 共3件商品 followed by the total label.
        orderAllCount.setText("共" +item.getOrderCommodityVO().size()+ "件商品    合计：");
        orderAllPrice.setText("￥" + item.getOrderAmount());
        orderAllExpress.setText("（含运费 ￥" + item.getOrderExpressAmount() + "）");

        Glide.with(mContext)
                .load(item.getLogo())
                .into(storeImage);   //图片展示


        String orderPayment = item.getOrderPayment();
        String orderDeliver = item.getOrderDeliver();
        String deliveryMethod = item.getDeliveryMethod();
        //自提
        if ("2".equals(deliveryMethod)){
            //自提时，payment 为1且 deliver 为0 代表待支付
            if ("1".equals(orderPayment)&&"0".equals(orderDeliver)){   //待支付
                // Self-pickup still awaiting payment: the pay and cancel buttons show and the QR
                // button is hidden.
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btOrderStatus.setVisibility(View.VISIBLE);
                btOrderStatus.setText("去支付");
                orderStatus.setText("待支付");
            }else {
                // Any other payment and deliver pair for self-pickup shows only the QR button and
                // labels the order as self-pickup.
                btErCode.setVisibility(View.VISIBLE);
                btOrderStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                orderStatus.setText("自提");
            }
        }else if ("1".equals(deliveryMethod)){
            // For delivery method 1 the status button is made visible first; the completed and
            // cancelled branches hide it again.
            btOrderStatus.setVisibility(View.VISIBLE);
            if ("1".equals(orderPayment)&&"0".equals(orderDeliver)){   //待支付
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btOrderStatus.setText("去支付");
                orderStatus.setText("待支付");

            }else if ("2".equals(orderPayment)&&"0".equals(orderDeliver)){   //待发货

                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);

                btOrderStatus.setText("提醒发货");
                orderStatus.setText("待发货");

            }else if ("2".equals(orderPayment)&&"1".equals(orderDeliver)){   //待收货

                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btOrderStatus.setText("确认收货");
                orderStatus.setText("待收货");


            }else if ("2".equals(orderPayment)&&"2".equals(orderDeliver)){   //待评价

                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btOrderStatus.setText("去评价");
                orderStatus.setText("待评价");

            }else if ("2".equals(orderPayment)&&"3".equals(orderDeliver)){   //已完成
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);
                orderStatus.setText("已完成");


            }else if ("9".equals(orderPayment)&&"0".equals(orderDeliver)){   //已取消

                // A payment and deliver pair matched by none of these branches changes no button
                // or label, so the card keeps what its recycled holder showed; a delivery method
                // other than 1 or 2 does the same.
                btErCode.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);
                orderStatus.setText("已取消");
            }
        }






        // The host's child-click listener gets these ids and must read the order state itself,
        // since the same status button means pay, remind, confirm or review depending on the
        // branch above.
        helper.addOnClickListener(R.id.bt_order_status);   //订单状态操作
        helper.addOnClickListener(R.id.bt_erCode);         //显示二维码
        helper.addOnClickListener(R.id.bt_express);        //查看物流
        helper.addOnClickListener(R.id.btn_cancel);        //取消


    }
}
