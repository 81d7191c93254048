/*
 * Shows one order's details. initData reads the "orderId" extra, asks the presenter for the order,
 * and builds a RecyclerView whose adapter wraps the commodity rows with a status and address
 * header and an order-info footer. The presenter answers through getOrderDetailsResult, which
 * fills the rows, header and footer. It also chooses which footer buttons show, based on the
 * delivery method and the orderPayment/orderDeliver codes. Those buttons open the payment or
 * pick-up code screens or call the presenter again, and those answers come back through
 * getSureReceiveResult and getCancelOrderResult.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.OrderDetailsAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.OrderDetailsBean;
import com.example.jiuguodian.persenter.PMyOrderDetailsA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailsActivity extends XActivity<PMyOrderDetailsA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * Created in initData over the empty stringList and refilled by replaceData when the details
     * arrive.
     */
    private OrderDetailsAdapter orderDetailsAdapter;

    private List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> stringList = new ArrayList<>();
    /**
     * Root views of the header and footer, built by initHeaderFirst and initBottomFirst. The
     * TextView, ImageView and LinearLayout fields below are looked up inside these roots rather
     * than bound to the activity layout, because these views are not part of that layout.
     */
    private View headerFirst;
    private View bottomFirst;
    private ImageView statusImg;
    private TextView statusText;
    private TextView addressNameAndPhone;
    private TextView addressText;
    private TextView messageNameAndNumber;
    private TextView orderTakeType;
    private TextView orderExpressType;
    private TextView orderShuiFee;
    private TextView orderNo;
    private TextView orderPayNo;
    private TextView orderCreateTime;
    private TextView orderPayTime;
    private TextView btErCode;
    private TextView btCancel;
    private TextView btOrderStatus;
    private LinearLayout llExpress;
    /**
     * Taken from the launching intent and reused by every button handler, so pay, pick-up code,
     * receive and cancel all act on this same order.
     */
    private String orderId;
    private LinearLayout llPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");

        // getOrderDetailsResult uses the adapter and the header and footer fields that are set a
        // few steps below. The result must therefore arrive after initData returns.
        getP().getOrderDetails(orderId);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details,stringList);
        listRecyclerView.setAdapter(orderDetailsAdapter);
        //添加头布局和脚布局
        initHeaderFirst();
        initBottomFirst();
        // Attached once here. Later calls to replaceData swap only the item list, so these views
        // and the fields that point into them stay valid.
        orderDetailsAdapter.addHeaderView(headerFirst);
        orderDetailsAdapter.addFooterView(bottomFirst);
    }

    /**
     * Inflates the footer with no parent and caches its views. ll_express and ll_pay are whole
     * blocks that getOrderDetailsResult hides or shows.
     */
    private void initBottomFirst() {
        bottomFirst = View.inflate(context, R.layout.bottom_order_details, null);
        orderTakeType = bottomFirst.findViewById(R.id.order_takeType);
        orderExpressType = bottomFirst.findViewById(R.id.order_expressType);
        orderShuiFee = bottomFirst.findViewById(R.id.order_shuiFee);
        orderNo = bottomFirst.findViewById(R.id.order_no);
        orderPayNo = bottomFirst.findViewById(R.id.order_pay_no);
        orderCreateTime = bottomFirst.findViewById(R.id.order_create_time);
        orderPayTime = bottomFirst.findViewById(R.id.order_pay_time);
        btErCode = bottomFirst.findViewById(R.id.bt_erCode);
        btCancel = bottomFirst.findViewById(R.id.btn_cancel);
        btOrderStatus = bottomFirst.findViewById(R.id.bt_order_status);
        llExpress = bottomFirst.findViewById(R.id.ll_express);
        llPay = bottomFirst.findViewById(R.id.ll_pay);
    }

    /**
     * Inflates the header that holds the status icon and text, the recipient line, the address
     * line and the ID-holder line.
     */
    private void initHeaderFirst() {
        headerFirst = View.inflate(context, R.layout.header_order_details, null);
        statusImg = headerFirst.findViewById(R.id.status_img);
        statusText = headerFirst.findViewById(R.id.status_text);
        addressNameAndPhone = headerFirst.findViewById(R.id.address_name_and_phone);
        addressText = headerFirst.findViewById(R.id.address_text);
        messageNameAndNumber = headerFirst.findViewById(R.id.message_name_and_number);
    }

    @Override
    public PMyOrderDetailsA newP() {
        return new PMyOrderDetailsA();
    }

    /**
     * Only the back arrow is wired here, and Router.pop closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    /**
     * Any response whose code is not the string "200" is ignored, so the header and footer keep
     * their inflated contents.
     */
    public void getOrderDetailsResult(OrderDetailsBean orderDetailsBean) {
        if ("200".equals(orderDetailsBean.getCode())){
            OrderDetailsBean.OrderBean orderBean = orderDetailsBean.getOrder();
            List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> orderCommodityVOList =
                    orderBean.getOrderCommodityVO();
            orderDetailsAdapter.replaceData(orderCommodityVOList);
            // The name and mobile number are joined with three spaces. The address is province,
            // city, area and detail run together with no separators.
            addressNameAndPhone.setText(orderBean.getAddressName() + "   "+ orderBean.getAddressMobile());
            addressText.setText(orderBean.getAddressProvince() + orderBean.getAddressCity()
                    +orderBean.getAddressArea() + orderBean.getAddressDetail());
            messageNameAndNumber.setText(orderBean.getIdName()+"   "+orderBean.getIdCard());
            orderTakeType.setText(orderBean.getDeliveryMethod());
            // For store pick-up the express-company block is hidden; for any other delivery method
            // it is shown.
            if (orderBean.getDeliveryMethod().equals("到店自提")){
                llExpress.setVisibility(View.GONE);
            }else {
                llExpress.setVisibility(View.VISIBLE);
            }
            orderExpressType.setText(orderBean.getExpressDelivery());
            // Concatenating an empty string turns the tariff value into text, whatever its type.
            orderShuiFee.setText(orderBean.getOrderTariffs()+"");
            orderNo.setText(orderBean.getOrderNo());
            orderPayNo.setText(orderBean.getSettlementId());
            orderCreateTime.setText(orderBean.getCreateTime());
            orderPayTime.setText("");
            //订单状态 支付状态 和 发货状态
            String orderPayment = orderBean.getOrderPayment();
            String orderDeliver = orderBean.getOrderDeliver();
            // For store pick-up, only the pick-up code button shows by default. When the codes are
            // ("1","0") it switches to cancel plus the pay button instead. On this path the header
            // status text and icon are left unchanged.
            if ("到店自提".equals(orderBean.getDeliveryMethod())){
                btErCode.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.GONE);
                btOrderStatus.setVisibility(View.GONE);
                if ("1".equals(orderPayment) && "0".equals(orderDeliver)){
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.VISIBLE);
                    btOrderStatus.setVisibility(View.VISIBLE);
                    btOrderStatus.setText("去支付");
                }
            }else {
                // For courier delivery the pair (orderPayment, orderDeliver) sets the button text
                // and header status. ("1","0") means awaiting payment, ("2","0") awaiting
                // shipment, ("2","1") awaiting receipt, ("2","2") awaiting review and ("9","0")
                // cancelled. Any other pair leaves the views as they are.
                if ("1".equals(orderPayment) && "0".equals(orderDeliver)){
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.VISIBLE);
                    btOrderStatus.setText("去支付");
                    statusText.setText("待支付");
                    // The payment-info block is hidden while the order is unpaid and shown in the
                    // paid states.
                    llPay.setVisibility(View.GONE);
                    statusImg.setBackgroundResource(R.mipmap.iv_pay);
                }else if ("2".equals(orderPayment) && "0".equals(orderDeliver)){
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("提醒发货");
                    statusText.setText("待发货");
                    statusImg.setBackgroundResource(R.mipmap.iv_fa);
                }else if ("2".equals(orderPayment) && "1".equals(orderDeliver)){
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("确认收货");
                    statusText.setText("待收货");
                    statusImg.setBackgroundResource(R.mipmap.iv_fa);
                }else if ("2".equals(orderPayment) && "2".equals(orderDeliver)){
                    llPay.setVisibility(View.VISIBLE);
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setText("去评价");
                    statusText.setText("待评价");
                    statusImg.setBackgroundResource(R.mipmap.iv_comment);
                }else if ("9".equals(orderPayment) && "0".equals(orderDeliver)){
                    btErCode.setVisibility(View.GONE);
                    btCancel.setVisibility(View.GONE);
                    btOrderStatus.setVisibility(View.GONE);
                    statusText.setText("已取消");
                }
            }
            // The listener captures this response's codes and is replaced on every result, so
            // clicks act on the most recently loaded state. ("1","0") opens PayActivity with type
            // "J", ("2","0") only shows a toast, and ("2","1") asks the presenter to confirm
            // receipt. Other pairs do nothing.
            btOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("1".equals(orderPayment) && "0".equals(orderDeliver)){
                        Router.newIntent(context)
                                .putString("orderId",orderId)
                                .putString("type", "J")
                                .to(PayActivity.class)
                                .launch();
                    }else if ("2".equals(orderPayment) && "0".equals(orderDeliver)){
                        RxToast.success("已提醒");
                    }else if ("2".equals(orderPayment) && "1".equals(orderDeliver)){
                        // The outcome arrives in getSureReceiveResult, which shows the server
                        // message as a toast.
                        getP().getSureReceive(orderId);
                    }else if ("2".equals(orderPayment) && "2".equals(orderDeliver)){
                    }

                }
            });
            //二维码
            btErCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the pick-up code screen for this order id.
                    Router.newIntent(context)
                            .putString("orderId",orderId)
                            .to(PickCodeActivity.class)
                            .launch();
                }
            });
            //取消订单
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The outcome arrives in getCancelOrderResult.
                    getP().getCancelOrder(orderId);
                }
            });
        }
    }

    /**
     * A "200" code shows the server message as a success toast and any other code shows it as a
     * warning. No views change.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        String resultCode = appSuccessBean.getCode();
        String resultMessage = appSuccessBean.getMessage();
        if ("200".equals(resultCode)){
            RxToast.success(resultMessage);
        }else {
            RxToast.warning(resultMessage);
        }
    }

    /**
     * On "200" it hides all three footer buttons and sets the header to cancelled, which matches
     * the ("9","0") branch of getOrderDetailsResult, without asking for the order again.
     */
    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        String resultCode = appSuccessBean.getCode();
        String resultMessage = appSuccessBean.getMessage();
        if ("200".equals(resultCode)){
            btErCode.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
            btOrderStatus.setVisibility(View.GONE);
            statusText.setText("已取消");
            RxToast.success(resultMessage);
        }else {
            RxToast.warning(resultMessage);
        }
    }
}
