/*
 * Lets the user pick one of two payment options for the order or voucher named by the intent
 * extras, starts payment through the PPayA presenter, and after the Alipay flow sends the user to
 * the order or voucher list. initData reads "orderId" and "type" ("J" or "V"). The checkbox clicks
 * set PAYTYPE and swap the tick icons, and the pay button chooses the presenter call from type and
 * PAYTYPE. getPayOrderZFBResult copies a successful response into the fields and only then calls
 * doZFPay, which reads them, so those fields mean something only after a "200" response.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.PayZFBOrderBean;
import com.example.jiuguodian.pay.MyAliPayTool;
import com.example.jiuguodian.persenter.PPayA;
import com.vondear.rxfeature.module.alipay.AliPayModel;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;
import com.vondear.rxtool.view.RxToast;

public class PayActivity extends XActivity<PPayA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.view_split)
    View viewSplit;
    @BindView(R.id.bt_pay)
    TextView btPay;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_cb_wx)
    ImageView ivCbWx;
    @BindView(R.id.layout_wx)
    RelativeLayout layoutWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_cb_zfb)
    ImageView ivCbZfb;
    @BindView(R.id.layout_zfb)
    RelativeLayout layoutZfb;
    /**
     * Defaults to "zfb", so pressing pay without touching either checkbox takes the zfb branch;
     * only "zfb" and "wx" are ever assigned.
     */
    private String PAYTYPE="zfb";
    private String orderId;
    private String APP_ID;
    private String notifyUrl;
    private String payOrderNo;
    private String formatAmont;
    private String amont;
    private String aliPayString;
    private String type;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("支付方式");
        orderId = getIntent().getStringExtra("orderId");
        // The pay button and both payment callbacks call type.equals, so the launching intent must
        // supply "type"; any value other than "J" or "V" makes the pay button do nothing.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public PPayA newP() {
        return new PPayA();
    }

    @OnClick({R.id.iv_back, R.id.bt_pay, R.id.iv_cb_wx, R.id.iv_cb_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_pay:
                // "J" uses the goods payment calls and "V" the voucher call; in both, the zfb
                // choice passes "2" as the second argument and any other choice passes "1".
                if (type.equals("J")) {
                    if ("zfb".equals(PAYTYPE)) {
                        getP().getGoZFBPay(orderId,"2");
                    } else {
                        getP().getGoWXPay(orderId,"1");
                    }
                } else if (type.equals("V")) {
                    if ("zfb".equals(PAYTYPE)) {
                        getP().getGoZFBVoucherPay(orderId,"2");
                    } else {
                        getP().getGoZFBVoucherPay(orderId,"1");
                    }
                }

                break;
            case R.id.iv_cb_wx:
                // The selection lives only in PAYTYPE; the two icons are swapped so exactly one
                // shows as selected.
                PAYTYPE = "wx";
                ivCbWx.setImageResource(R.mipmap.iv_pay_select);
                ivCbZfb.setImageResource(R.mipmap.iv_pay_unselect);
                break;
            case R.id.iv_cb_zfb:
                PAYTYPE = "zfb";
                ivCbWx.setImageResource(R.mipmap.iv_pay_unselect);
                ivCbZfb.setImageResource(R.mipmap.iv_pay_select);
                break;
        }
    }

    /**
     * Only a code other than "200" has a visible effect: the server message is toasted, and
     * prefixing "" turns a null message into the text "null" instead of throwing.
     */
    public void getPayOrderWXResult(PayZFBOrderBean bean) {
        if (!"200".equals(bean.getCode())) {
            RxToast.showToast(""+bean.getMessage());
        }

    }

    public void getPayOrderZFBResult(PayZFBOrderBean bean) {
       // The fields are written before doZFPay because it reads them from the instance rather than
       // from bean.
       if ("200".equals(bean.getCode())){
           APP_ID = bean.getApp_id();
           notifyUrl = bean.getNotify_url();
           payOrderNo = bean.getSettlementId();
           amont = bean.getAmount();
           // The raw amount goes through RxDataTool.format2Decimals, and the formatted value is
           // what AliPayModel receives.
           formatAmont = RxDataTool.format2Decimals(""+amont);
           aliPayString = bean.getAliPayString();
           doZFPay();
       }else {
           RxToast.showToast(""+bean.getMessage());
       }


    }

    private void doZFPay() {
        // Passes the stored app id, an AliPayModel built from the settlement id and formatted
        // amount, the notify url and aliPayString to MyAliPayTool.aliPay; the listener decides
        // where the user goes next.
        MyAliPayTool.aliPay(context, APP_ID, true,
                new AliPayModel(payOrderNo, formatAmont, "九国店", "九国店"), new OnSuccessAndErrorListener() {
                    @Override
                    public void onSuccess(String msg) {
                        RxToast.warning("您的订单已支付成功");
                      // On success a "J" order opens MyOrderActivity with payStatus "2" and
                      // expressStatus "0" under the awaiting-shipment title, and a "V" order opens
                      // MyVoucherActivity.
                      if (type.equals("J")){
                          Router.newIntent(context)
                                  .putString("payStatus", "2")
                                  .putString("expressStatus", "0")
                                  .putString("remindStatus", "")
                                  .putString("tittle", "待发货")
                                  .to(MyOrderActivity.class)
                                  .launch();
                      }else if (type.equals("V")){
                          Router.newIntent(context).to(MyVoucherActivity.class).launch();
                      }



                    }

                    @Override
                    public void onError(String msg) {
                        RxToast.warning("支付失败");
                        // On failure a "J" order opens MyOrderActivity with payStatus "1" under
                        // the awaiting-payment title; a "V" order stays on this screen after the
                        // toast.
                        if (type.equals("J")){
                            Router.newIntent(context)
                                    .putString("payStatus", "1")
                                    .putString("expressStatus", "")
                                    .putString("remindStatus", "")
                                    .putString("tittle", "待付款")
                                    .to(MyOrderActivity.class)
                                    .launch();
                        }else if (type.equals("V")){

                        }
                    }
                },notifyUrl,aliPayString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }
}
