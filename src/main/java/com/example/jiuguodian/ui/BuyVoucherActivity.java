/*
 * Voucher purchase screen: a two-column grid of shops where the vouchers can be used, headed by a
 * list of buyable coupons with a quantity and a selection on each line. Coupon and shop data
 * arrive from the presenter through getBuyVoucherListResult. Every quantity change, selection
 * toggle or select-all click first updates the coupon beans and then calls addAllMoney, which
 * recomputes the selected line count, the amount to pay and the struck-through face value. The buy
 * button requires a stored token and sends the coupon list to the presenter.
 * getBuyVoucherOrderResult then opens the payment screen with the returned order id.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.BuyVoucherListAdapter;
import com.example.jiuguodian.adapter.UsedVoucherShopAdapter;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;
import com.example.jiuguodian.persenter.PBuyVoucherA;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BuyVoucherActivity extends XActivity<PBuyVoucherA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.store_select)
    RelativeLayout storeSelect;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.all_number)
    TextView allNumber;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.all_last_money)
    TextView allLastMoney;
    @BindView(R.id.bt_buy_voucher)
    TextView btBuyVoucher;
    /**
     * Backing list for the header's coupon list; the adapter's data is read back for the totals
     * and for submission.
     */
    private List<BuyVoucherListBean.CouponListBean> couponListBeans = new ArrayList<>();
    private BuyVoucherListAdapter buyVoucherListAdapter;
    private UsedVoucherShopAdapter usedVoucherShopAdapter;
    /**
     * Backing list for the two-column shop grid.
     */
    private List<BuyVoucherListBean.ProbeShopListBean> probeShopListBeans = new ArrayList<>();
    private View headerBuyVoucher;
    private boolean isCheck = false;
    /**
     * Sum of paymentPrice × qty over the selected coupons, shown as the amount to pay; addAllMoney
     * resets and rebuilds it on every call.
     */
    BigDecimal payVoucherPrice = BigDecimal.ZERO;
    /**
     * The same sum computed with couponPrice, shown struck through as the face value.
     */
    BigDecimal trueVoucherPrice = BigDecimal.ZERO;
    /**
     * Number of selected coupon lines, not the total quantity.
     */
    private int count = 0;
    /**
     * True while the select-all indicator is on; a select-all click sets every coupon to the
     * opposite of this value.
     */
    private boolean currentSelect = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("代金券");
        Intent intent = getIntent();
        String nation = intent.getStringExtra("nation");
        // The list request is sent with the nation extra, and its result comes back through
        // getBuyVoucherListResult.
        getP().getBuyVoucherList(nation);
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        usedVoucherShopAdapter = new UsedVoucherShopAdapter(R.layout.item_my_find, probeShopListBeans);
        listRecyclerView.setAdapter(usedVoucherShopAdapter);
        initHeaderVoucher();
        // The coupon list sits in a header of the shop grid, so both lists scroll together in one
        // outer RecyclerView.
        usedVoucherShopAdapter.addHeaderView(headerBuyVoucher);
        usedVoucherShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Router.newIntent(context)
                        .putString("probeShopId", usedVoucherShopAdapter.getData().get(position).getProbeShopId())
                        .to(DiscoveryDetailsActivity.class)
                        .launch();
            }
        });
    }

    private void initHeaderVoucher() {
        headerBuyVoucher = View.inflate(context, R.layout.header_buy_voucher, null);
        // This lookup runs inside the inflated header, so it finds the header's own list rather
        // than the activity's grid, which is bound to the same id.
        RecyclerView list_recyclerView = headerBuyVoucher.findViewById(R.id.list_recyclerView);
        list_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        buyVoucherListAdapter = new BuyVoucherListAdapter(R.layout.item_buy_voucher, couponListBeans);
        list_recyclerView.setAdapter(buyVoucherListAdapter);
        buyVoucherListAdapter.setGoodSelect(new BuyVoucherListAdapter.GoodSelect() {
            @Override
            public void onShopCartAdd(int qty, int position) {
                buyVoucherListAdapter.getData().get(position).setQty(qty + 1);
                buyVoucherListAdapter.notifyDataSetChanged();
                addAllMoney();
            }

            @Override
            public void onShopCartSub(int qty, int position) {
                // The quantity never drops below 1: at 1 the bean is left unchanged and a warning
                // toast is shown.
                if (qty > 1) {
                    buyVoucherListAdapter.getData().get(position).setQty(qty - 1);
                    buyVoucherListAdapter.notifyDataSetChanged();
                    addAllMoney();
                } else {
                    RxToast.warning("数量已经最低了");
                }
            }
        });
        buyVoucherListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a coupon row toggles that row's isBuy flag, then redraws the
                // list and recomputes the totals.
                if (buyVoucherListAdapter.getData().get(position).isBuy()) {
                    buyVoucherListAdapter.getData().get(position).setBuy(false);
                    isCheck = false;
                } else {
                    buyVoucherListAdapter.getData().get(position).setBuy(true);
                    isCheck = true;
                }
                buyVoucherListAdapter.notifyDataSetChanged();
                addAllMoney();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_voucher;
    }

    @Override
    public PBuyVoucherA newP() {
        return new PBuyVoucherA();
    }

    public void getBuyVoucherListResult(BuyVoucherListBean buyVoucherListBean) {
        String code = buyVoucherListBean.getCode();
        // Only code "200" refreshes the lists; any other code, including null, leaves them
        // unchanged and shows no message.
        if ("200".equals(code)) {
            List<BuyVoucherListBean.CouponListBean> couponList = buyVoucherListBean.getCouponList();
            buyVoucherListAdapter.replaceData(couponList);
            List<BuyVoucherListBean.ProbeShopListBean> probeShopList = buyVoucherListBean.getProbeShopList();
            usedVoucherShopAdapter.replaceData(probeShopList);
        }
    }

    /**
     * Rebuilds every total from the coupon beans on each call, so callers only need to update
     * isBuy or qty first. Example: coupons (pay "9.9", face "20", qty 2, selected) and (pay "5",
     * face "10", qty 1, selected) give count 2, payVoucherPrice 19.8 + 5.0 = 24.8 and
     * trueVoucherPrice 40.0 + 10.0 = 50.0, displayed as "24.8" and "￥50.0".
     */
    private void addAllMoney() {
        List<BuyVoucherListBean.CouponListBean> data = buyVoucherListAdapter.getData();
        payVoucherPrice = BigDecimal.ZERO;
        trueVoucherPrice = BigDecimal.ZERO;
        count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isBuy()) {
                count = count + 1;
                //付款金额
                String paymentPrice = data.get(i).getPaymentPrice();
                String couponPrice = data.get(i).getCouponPrice();
                int qty = data.get(i).getQty();
                // Prices arrive as strings, and one that is null or not a number makes
                // Double.parseDouble throw. BigDecimal.valueOf keeps the double's shortest decimal
                // form, so "9.9" stays 9.9.
                BigDecimal paymentPriceDouble = BigDecimal.valueOf(Double.parseDouble(paymentPrice));
                BigDecimal couponPriceDouble = BigDecimal.valueOf(Double.parseDouble(couponPrice));
                payVoucherPrice = payVoucherPrice.add(paymentPriceDouble.multiply(BigDecimal.valueOf(qty)));
                trueVoucherPrice = trueVoucherPrice.add(couponPriceDouble.multiply(BigDecimal.valueOf(qty)));
            }
        }
        // Strike-through becomes the only paint flag, replacing any flags the text view's paint
        // had before.
        allLastMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        allNumber.setText(count + "");
        allMoney.setText(payVoucherPrice + "");
        allLastMoney.setText("￥" + trueVoucherPrice);
        // The select-all indicator turns on when every line is selected and off otherwise, which
        // keeps currentSelect in step with manual toggles.
        if (count == data.size()) {
            currentSelect = true;
            storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            currentSelect = false;
            storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
            imgSelect.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.select_all_tv, R.id.store_select, R.id.bt_buy_voucher, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Opens MainActivity with curr set to 1, posts a MainSelectVideoBean with isVideo
                // 1 on the bus, and then closes this screen.
                Router.newIntent(context)
                        .putInt("curr", 1)
                        .to(MainActivity.class)
                        .launch();
                MainSelectVideoBean mainSelectVideoBean = new MainSelectVideoBean();
                mainSelectVideoBean.setIsVideo(1);
                BusProvider.getBus().post(mainSelectVideoBean);
                Router.pop(context);
                break;
            case R.id.select_all_tv:
            case R.id.store_select:
                List<BuyVoucherListBean.CouponListBean> couponListBeanData = buyVoucherListAdapter.getData();
                for (int i = 0; i < couponListBeanData.size(); i++) {
                    if (currentSelect) {
                        couponListBeanData.get(i).setBuy(false);
                    } else {
                        couponListBeanData.get(i).setBuy(true);
                    }
                }
                // The count and indicator set here are overwritten by addAllMoney just below,
                // which derives both from the isBuy flags that were just changed.
                if (currentSelect) {
                    currentSelect = false;
                    storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
                    imgSelect.setVisibility(View.GONE);
                    count = 0;
                } else {
                    currentSelect = true;
                    storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
                    imgSelect.setVisibility(View.VISIBLE);
                    count = couponListBeanData.size();
                }
                addAllMoney();
                buyVoucherListAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_buy_voucher:
                //判断是否登录
                String token = SharedPref.getInstance().getString("token", "");
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The whole coupon list goes to the presenter, and each bean carries its own
                    // isBuy and qty.
                    getP().getSubmitBuyVoucherOrder(buyVoucherListAdapter.getData());
                }
                break;
        }
    }

    public void getBuyVoucherOrderResult(VoucherBuyOrderBean voucherBuyOrderBean) {
        String code = voucherBuyOrderBean.getCode();
        String message = voucherBuyOrderBean.getMessage();
        // On "200" the returned coupon order id opens PayActivity with type "V"; any other code
        // shows the server message as a warning toast.
        if ("200".equals(code)) {
            String ocCouponId = voucherBuyOrderBean.getOcCouponId();
            Router.newIntent(context)
                    .putString("orderId", ocCouponId)
                    .putString("type", "V")
                    .to(PayActivity.class)
                    .launch();
        } else {
            RxToast.warning(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the JzvdStd player when the screen is destroyed.
        JzvdStd.releaseAllVideos();
    }
}
