/*
 * Lists the member's orders and lets each row drive its order's next step. The three filter extras
 * are read once in initData and kept in fields, so every reload after a receipt confirmation or a
 * cancellation asks for the same filtered list. The presenter answers through the three result
 * methods; the two action results reload the list on success and otherwise only show the server
 * message. Tapping a row opens its details, while the buttons inside a row choose their action
 * from the order's payment and delivery codes.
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
import com.example.jiuguodian.persenter.PMyOrderA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: the member's orders filtered by the "payStatus", "expressStatus" and "remindStatus"
 * extras, under the "tittle" extra. Rows act like those of MyPickUpOrderActivity.
 */
public class MyOrderActivity extends XActivity<PMyOrderA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyOrderAdapter myOrderAdapter;
    private List<MyOrderListBean.OrderListBean> stringList = new ArrayList<>();
    /**
     * Null when the extra is absent; it is passed to the presenter unchanged.
     */
    private String payStatus;
    private String expressStatus;
    private String remindStatus;

    @Override
    public int getLayoutId() {
        // Shares the pick-up order page's layout, which supplies the title bar and list ids bound
        // above.
        return R.layout.activity_my_pick_up_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payStatus = getIntent().getStringExtra("payStatus");
        expressStatus = getIntent().getStringExtra("expressStatus");
        remindStatus = getIntent().getStringExtra("remindStatus");
        tvTittle.setText(getIntent().getStringExtra("tittle"));
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order, stringList);
        listRecyclerView.setAdapter(myOrderAdapter);
        myOrderAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));

        // The request goes out before the click listeners are set; its reply comes back through
        // getMyOrderListResult.
        getP().getMyOrderList(payStatus, expressStatus, remindStatus);
        //订单详情
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Router.newIntent(context)
                        .putString("orderId", myOrderAdapter.getData().get(i).getId())
                        .to(MyOrderDetailsActivity.class)
                        .launch();
            }
        });
        //根据状态订单操作
        myOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // All three values are read before the switch, so every child button acts on the
                // row's current data.
                String orderPayment = myOrderAdapter.getData().get(i).getOrderPayment();
                String orderDeliver = myOrderAdapter.getData().get(i).getOrderDeliver();
                String orderId = myOrderAdapter.getData().get(i).getId();
                switch (view.getId()) {
                    case R.id.bt_order_status:
                        // The payment and delivery codes together choose the action. For example,
                        // payment "2" with delivery "1" sends a receipt confirmation, and its
                        // success reloads the list. Any pair not matched here makes the button do
                        // nothing.
                        if ("1".equals(orderPayment) && "0".equals(orderDeliver)) {
                            // The pay page gets type "J" together with the order id.
                            Router.newIntent(context)
                                    .putString("type", "J")
                                    .putString("orderId", orderId)
                                    .to(PayActivity.class)
                                    .launch();
                        } else if ("2".equals(orderPayment) && "0".equals(orderDeliver)) {
                            // Only a local toast; no request is sent.
                            RxToast.success("已提醒");
                        } else if ("2".equals(orderPayment) && "1".equals(orderDeliver)) {
                            // Its reply arrives in getSureReceiveResult.
                            getP().getSureReceive(orderId);
                        } else if ("2".equals(orderPayment) && "2".equals(orderDeliver)) {
                            //去评价
                            Router.newIntent(context)
                                    .putString("orderId", orderId)
                                    .to(AppraiseActivity.class)
                                    .launch();
                        }
                        break;
                    case R.id.bt_erCode:
                        Router.newIntent(context)
                                .putString("orderId", orderId)
                                .to(PickCodeActivity.class)
                                .launch();
                        break;
                    case R.id.btn_cancel:
                        // Sent without a confirmation prompt; the reply arrives in
                        // getCancelOrderResult.
                        getP().getCancelOrder(orderId);
                        break;
                }
            }
        });
    }

    @Override
    public PMyOrderA newP() {
        return new PMyOrderA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getMyOrderListResult(MyOrderListBean myOrderListBean) {
        // Any other code is ignored, and the list keeps its previous rows or the empty view.
        if ("200".equals(myOrderListBean.getCode())) {
            myOrderAdapter.replaceData(myOrderListBean.getOrderList());
        }
    }

    /**
     * On success the list is loaded again, so the order moves to its new status.
     */
    public void getSureReceiveResult(AppSuccessBean appSuccessBean) {
        // A failed confirmation leaves the list unchanged and only shows the server message.
        if ("200".equals(appSuccessBean.getCode())) {
            RxToast.success(appSuccessBean.getMessage());
            getP().getMyOrderList(payStatus, expressStatus, remindStatus);
        } else {
            RxToast.warning(appSuccessBean.getMessage());
        }
    }

    public void getCancelOrderResult(AppSuccessBean appSuccessBean) {
        if ("200".equals(appSuccessBean.getCode())) {
            RxToast.success(appSuccessBean.getMessage());
            // Reloads with the stored filters so the list reflects the cancellation; on failure
            // the rows stay as they were.
            getP().getMyOrderList(payStatus, expressStatus, remindStatus);
        } else {
            RxToast.warning(appSuccessBean.getMessage());
        }
    }
}
