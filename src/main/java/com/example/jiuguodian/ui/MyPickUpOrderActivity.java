/*
 * Lists pick-up orders. initData sets the title from the "tittle" extra, sets up a MyOrderAdapter
 * with an empty view, and asks the presenter for the list, which returns through
 * getMyOrderListResult. Tapping a row opens MyOrderDetailsActivity for that order id. Tapping a
 * row's action button reads that row's orderPayment/orderDeliver codes and either opens the
 * payment, pick-up code or review screen, or calls the presenter to confirm receipt or cancel.
 * Those calls report back as toasts.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyOrderAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyOrderListBean;
import com.example.jiuguodian.persenter.PPickUpOrderA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyPickUpOrderActivity extends XActivity<PPickUpOrderA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyOrderAdapter myOrderAdapter;
    /**
     * Empty starting list for the adapter, replaced through replaceData once the server answers.
     */
    private List<MyOrderListBean.OrderListBean> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pick_up_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText(getIntent().getStringExtra("tittle"));
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, stringList);
        listRecyclerView.setAdapter(myOrderAdapter);

        // Requested after the adapter is attached, so the result callback has an adapter to fill.
        getP().getOrderPickUp();
        //订单详情
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // No header is added to this adapter, so position i indexes the data list
                // directly.
                Router.newIntent(context)
                        .putString("orderId",myOrderAdapter.getData().get(i).getId())
                        .to(MyOrderDetailsActivity.class)
                        .launch();
            }
        });
        //根据状态订单操作
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The codes are read at click time from whatever list the adapter currently holds.
                String orderPayment = myOrderAdapter.getData().get(i).getOrderPayment();
                String orderDeliver = myOrderAdapter.getData().get(i).getOrderDeliver();
                String orderId = myOrderAdapter.getData().get(i).getId();
                switch (view.getId()) {
                    case R.id.bt_order_status:
                        // ("1","0") opens payment with type "J", ("2","0") only shows a toast,
                        // ("2","1") confirms receipt and ("2","2") opens AppraiseActivity. Other
                        // pairs do nothing.
                        if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {
                            Router.newIntent(context)
                                    .putString("type", "J")
                                    .putString("orderId", orderId)
                                    .to(PayActivity.class)
                                    .launch();
                        } else if ("2".equals(orderPayment) && "0".equals(orderDeliver)) {
                            RxToast.success("已提醒");
                        } else if ("2".equals(orderPayment) && "1".equals(orderDeliver)) {
                            getP().getSureReceive(orderId);
                        } else if ("2".equals(orderPayment) && "2".equals(orderDeliver)) {
                            //去评论
                            Router.newIntent(context)
                                    .putString("orderId", orderId)
                                    .to(AppraiseActivity.class)
                                    .launch();
                        }
                        break;
                    case R.id.bt_erCode:
                        //二维码
                        Router.newIntent(context)
                                .putString("orderId", orderId)
                                .to(PickCodeActivity.class)
                                .launch();
                        break;
                    case R.id.btn_cancel:
                        // The outcome arrives in getCancelOrderResult.
                        getP().getCancelOrder(orderId);
                        break;
                }
            }
        });
        // The adapter shows this view whenever its data list is empty, for example after a "200"
        // response with no orders.
        myOrderAdapter.setEmptyView(View.inflate(context,R.layout.empty_layout,null));
    }

    @Override
    public PPickUpOrderA newP() {
        return new PPickUpOrderA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    /**
     * Responses whose code is not "200" are ignored, so the previous list or the empty view stays
     * on screen.
     */
    public void getMyOrderListResult(MyOrderListBean myOrderListBean) {
        if ("200".equals(myOrderListBean.getCode())) {
            List<MyOrderListBean.OrderListBean> orderList = myOrderListBean.getOrderList();
            myOrderAdapter.replaceData(orderList);
        }
    }

    /**
     * Only shows a toast. getOrderPickUp is called only from initData, so the rows keep their
     * loaded status.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        String resultCode = appSuccessBean.getCode();
        String resultMessage = appSuccessBean.getMessage();
        if ("200".equals(resultCode) ){
            RxToast.success(resultMessage);
        }else{
            RxToast.warning(resultMessage);
        }
    }

    /**
     * Only shows a toast, and the cancelled row stays in the list as it was loaded.
     */
    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        String resultCode = appSuccessBean.getCode();
        String resultMessage = appSuccessBean.getMessage();
        if ("200".equals(resultCode)){
            RxToast.success(resultMessage);
        }else {
            RxToast.warning(resultMessage);
        }
    }
}
