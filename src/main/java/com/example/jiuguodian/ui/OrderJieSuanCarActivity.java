/*
 * Builds the order-checkout screen for a list of cart items passed in the launching Intent under
 * "shopList". initData asks the presenter for the items and the order settings, and the presenter
 * answers through the get...Result callbacks. Three pieces of state are shared by the clicks and
 * callbacks: shopList (one id/express-type entry per item), addressId and deliveryValue. Each
 * change to an express choice, the delivery mode or the address sends shopList and addressId back
 * for a new express-price quote. Submitting sends the address, the clearance name and ID,
 * deliveryValue and shopList, and a successful reply opens payment.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DeliveryOrderAdapter;
import com.example.jiuguodian.adapter.OrderJieSuanCarAdapter;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.persenter.POrderJieSuanCarA;
import com.example.jiuguodian.utils.dialog.BottomAddAddressDialog;
import com.example.jiuguodian.utils.dialog.BottomAddMessageDialog;
import com.example.jiuguodian.utils.dialog.BottomPayDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxIDCard;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OrderJieSuanCarActivity extends XActivity<POrderJieSuanCarA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.bt_order_submit)
    TextView btOrderSubmit;
    @BindView(R.id.all_price)
    TextView allPrice;

    private OrderJieSuanCarAdapter orderJieSuanAdapter;
    /**
     * Header and footer views added to the item list; initHeaderFirst and initBottomFirst create
     * them before initData attaches them.
     */
    private View headerAdd, bottomFirst;
    private BottomAddAddressDialog bottomAddAddressDialog;
    private BottomAddMessageDialog bottomAddMessageDialog;
    private LinearLayout addAddressLl, addHaveAddressLl, addAddMessageLl, addHaveMessageLl;
    /**
     * Request code for the address picker; onActivityResult checks only the result code, not this
     * value.
     */
    private int ORDER_REQUEST_CODE = 1;
    private TextView addressNameAndPhone, addressText, messageNameAndNumber, tvOrderConfig,
            experssPrice, orderShuiFee;
    /**
     * Dict value of the chosen delivery mode. It stays null until getOrderConfigResult or a
     * delivery click sets it, and it is sent as-is on submit.
     */
    private String deliveryValue;
    private List<OrderShopCarBean.CartCommodityListBean> commodityList = new ArrayList<>();
    private DeliveryOrderAdapter deliveryOrderAdapter;
    private List<OrderConfigBean.DeliveryListBean> deliveryListBeanList = new ArrayList<>();
    /**
     * Index of the delivery option currently checked. It starts at 0 because getOrderConfigResult
     * checks the first option by default.
     */
    private int deliveryOldPosition = 0;
    private BottomPayDialog bottomPayDialog;
    /**
     * Empty until an address is resolved. onResume uses that emptiness to choose between loading
     * the address list and refreshing one address.
     */
    private String addressId = "";
    /**
     * Entry i is replaced with a fresh {id, expressType} bean by index, so it must stay aligned
     * with cart item i in orderJieSuanAdapter.
     */
    private List<PublishTalkBean.ListBean> shopList;
    /**
     * Fields from the clearance dialog, kept so the "have message" row can refill them before
     * reopening the dialog.
     */
    private TextView tvMessageName, tvMessageNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_jie_suan;
    }

    @Override
    public POrderJieSuanCarA newP() {
        return new POrderJieSuanCarA();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RxDataTool.isNullString(addressId)) {
            getP().getAddressListData();
        } else {
            getP().getAddressDetails(addressId);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both presenter requests use shopList, but their replies use adapters built further down,
        // so those replies must arrive after initData returns.
        shopList = (List<PublishTalkBean.ListBean>) getIntent().getSerializableExtra("shopList");
        getP().getOrderShopList(shopList,addressId);
        getP().getOrderData();
        tvTittle.setText("订单结算");
        initAddAddressDialog();
        initAddMessageDialog();
        // 数据
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderJieSuanAdapter = new OrderJieSuanCarAdapter(R.layout.item_order_jiesuan, commodityList);
        listRecyclerView.setAdapter(orderJieSuanAdapter);
        initHeaderFirst();
        initBottomFirst();
        orderJieSuanAdapter.addHeaderView(headerAdd);
        orderJieSuanAdapter.addFooterView(bottomFirst);
        // An express change on a store rewrites only that item's shopList entry, then re-quotes
        // the whole order.
        orderJieSuanAdapter.setSetExpressClickListener(new OrderJieSuanCarAdapter.SetExpressClickListener() {
            @Override
            public void setClick(int position, int parentPosition) {
                List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> data = orderJieSuanAdapter.getData()
                        .get(position).getExpressDeliveryList();
                // If several options are checked, the last one checked wins, because each match
                // overwrites the same slot.
                for(int i = 0;i<data.size();i++){
                    if(data.get(i).isCheck()){
                        PublishTalkBean.ListBean publishTalkBean = new PublishTalkBean.ListBean();
                        publishTalkBean.setExpressType(data.get(i).getExpressDelivery());
                        publishTalkBean.setId(orderJieSuanAdapter.getData().get(position).getId());
                        shopList.set(position,publishTalkBean);
                    }
                }
                // 重新获取物流费用
                getP().getExpressPrice(shopList,addressId);
            }
        });
    }

    private void initBottomFirst() {
        bottomFirst = View.inflate(context, R.layout.bottom_order_jiesuan_first, null);
        RecyclerView deliveryRecycler = bottomFirst.findViewById(R.id.delivery_recycler);
        orderShuiFee = bottomFirst.findViewById(R.id.order_shuiFee);
        experssPrice = bottomFirst.findViewById(R.id.express_price);
        deliveryRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        deliveryOrderAdapter = new DeliveryOrderAdapter(R.layout.item_order_config, deliveryListBeanList);
        deliveryRecycler.setAdapter(deliveryOrderAdapter);
        deliveryOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the option already checked does nothing, so no needless re-quote.
                // Example: old 0, tap 1 checks row 1, unchecks row 0, refreshes both and stores 1.
                if (position == deliveryOldPosition) return;
                OrderConfigBean.DeliveryListBean deliveryListBean = deliveryOrderAdapter.getData().get(position);
                OrderConfigBean.DeliveryListBean deliveryListBeanOld = deliveryOrderAdapter.getData().get(deliveryOldPosition);
                deliveryListBean.setCheck(true);
                deliveryListBeanOld.setCheck(false);
                deliveryOrderAdapter.notifyItemChanged(position);
                deliveryOrderAdapter.notifyItemChanged(deliveryOldPosition);
                deliveryOldPosition = position;
                deliveryValue = deliveryListBean.getDictValue();
                // 选择自提 清除各门店快递方式选中概况样式 和商品物流费用
                if (deliveryValue.equals("2")) {
                    List<OrderShopCarBean.CartCommodityListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Hides each store's express choice and submits an empty express type.
                        data.get(i).setHide(true);
                        // 订单商品提交的物流
                        PublishTalkBean.ListBean publishTalkBean = new PublishTalkBean.ListBean();
                        publishTalkBean.setExpressType("");
                        publishTalkBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                        shopList.set(i,publishTalkBean);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    experssPrice.setText("0元");
                } else {
                    List<OrderShopCarBean.CartCommodityListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setHide(false);
                        // Each store's own express choice comes back (its first option if none is
                        // checked), so every item needs at least one.
                        OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList chosen = data.get(i).getExpressDeliveryList().get(0);
                        for (OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList option : data.get(i).getExpressDeliveryList()) {
                            if (option.isCheck()) chosen = option;
                        }
                        chosen.setCheck(true);
                        // 订单商品提交的物流
                        PublishTalkBean.ListBean publishTalkBean = new PublishTalkBean.ListBean();
                        publishTalkBean.setExpressType(chosen.getExpressDelivery());
                        publishTalkBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                        shopList.set(i,publishTalkBean);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                }
                // 配置成功后，获取物流 费用
                getP().getExpressPrice(shopList,addressId);

            }
        });
    }

    private void initHeaderFirst() {
        // Header rows come in pairs, an "add" row and a "have" row. Callbacks show one and hide
        // the other.
        headerAdd = View.inflate(context, R.layout.header_order_jisuan_first, null);
        addAddressLl = headerAdd.findViewById(R.id.ll_add_address);
        addHaveAddressLl = headerAdd.findViewById(R.id.ll_have_address);
        addressNameAndPhone = headerAdd.findViewById(R.id.address_name_and_phone); // 地址名字和电话
        addressText = headerAdd.findViewById(R.id.address_text); // 地址文本
        addAddMessageLl = headerAdd.findViewById(R.id.ll_add_message); // 添加核验信息
        addHaveMessageLl = headerAdd.findViewById(R.id.ll_have_message); // 有核验信息
        messageNameAndNumber = headerAdd.findViewById(R.id.message_name_and_number); // 核验名字和编号
        tvOrderConfig = headerAdd.findViewById(R.id.order_config_tv); // 订单配置
        addAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomAddAddressDialog.show();
            }
        });
        addAddMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomAddMessageDialog.show();
            }
        });
        addHaveMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切割字符串
                String s = messageNameAndNumber.getText().toString();
                String[] split = s.split("  ");
                tvMessageName.setText(split[0]);// 姓名
                tvMessageNumber.setText(split[1]); // 身份证编号
                bottomAddMessageDialog.show();
            }
        });
        addHaveAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked address comes back through onActivityResult, which reads "addressId"
                // when the result code is 110.
                Router.newIntent(context)
                        .to(AddressListActivity.class)
                        .requestCode(ORDER_REQUEST_CODE)
                        .launch();
            }
        });
    }

    private void initAddAddressDialog() {
        // Guarded so a second call does not create another dialog or rebind its buttons.
        if (bottomAddAddressDialog == null) {
            bottomAddAddressDialog = new BottomAddAddressDialog(context);
            TextView tvAdd = bottomAddAddressDialog.getTvAdd();
            TextView tvCancel = bottomAddAddressDialog.getTvCancel();
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty addressId opens AddAddressActivity. Nothing is read back here;
                    // onResume reloads the address list on return.
                    Router.newIntent(context)
                            .putString("addressId", "")
                            .to(AddAddressActivity.class)
                            .launch();
                    bottomAddAddressDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomAddAddressDialog.dismiss();
                }
            });
        }
    }

    private void initAddMessageDialog() {
        if (bottomAddMessageDialog == null) {
            bottomAddMessageDialog = new BottomAddMessageDialog(context);
            TextView tvMessageCancel = bottomAddMessageDialog.getTvMessageCancel();
            TextView tvMessageSure = bottomAddMessageDialog.getTvMessageSure();
            tvMessageName = bottomAddMessageDialog.getTvMessageName();
            tvMessageNumber = bottomAddMessageDialog.getTvMessageNumber();
            tvMessageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomAddMessageDialog.dismiss();
                }
            });
            // 限制身份证输入
            tvMessageNumber.setKeyListener(new NumberKeyListener() {
                @NonNull
                @Override
                protected char[] getAcceptedChars() {
                    return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'};
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
            tvMessageSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = tvMessageName.getText().toString();
                    String number = tvMessageNumber.getText().toString();
                    // RxIDCard.IDCardValidate can throw ParseException. A false result and the
                    // exception both show the same warning and keep the dialog open with its
                    // input.
                    try {
                        if (!RxIDCard.IDCardValidate(number)) {
                            RxToast.warning("请输入有效身份证号");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        RxToast.warning("请输入有效身份证号");
                        return;
                    }
                    // Only a valid ID switches the header to the filled row. That row's text is
                    // the value the submit check and the split rely on.
                    addAddMessageLl.setVisibility(View.GONE);
                    addHaveMessageLl.setVisibility(View.VISIBLE);
                    messageNameAndNumber.setText(name + "  " + number);
                    bottomAddMessageDialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_order_submit:
                // 去支付
                // 配置信息是否准备完善
                String s = messageNameAndNumber.getText().toString();
                // Submit needs a resolved address and a filled clearance row. Each missing piece
                // shows its own warning and stops before any request.
                if (RxDataTool.isNullString(addressId)) {
                    RxToast.warning("请填写地址信息");
                    return;
                }
                if (RxDataTool.isNullString(s)) {
                    RxToast.warning("请填写清关信息");
                    return;
                }
                String[] split = s.split("  ");
                String cusNam = split[0]; // 清关人
                String cusId = split[1]; // 清关人身份证
                getP().getSubmitOrder(addressId, cusNam, cusId, deliveryValue, shopList);
                break;
        }
    }

    public void getShopListResult(OrderShopCarBean orderShopCarBean) {
        // On success the item list is replaced and each item's first express option is checked as
        // the default. The matching shopList entries are then written before one price request
        // covers them all.
        if ("200".equals(orderShopCarBean.getCode())) {
            List<OrderShopCarBean.CartCommodityListBean> cartCommodityList = orderShopCarBean.getCartCommodityList();
            orderJieSuanAdapter.replaceData(cartCommodityList);
            for (int i = 0; i < cartCommodityList.size(); i++) {
                // 默认选中第一个快递
                orderJieSuanAdapter.getData()
                        .get(i)
                        .getExpressDeliveryList()
                        .get(0)
                        .setCheck(true);
                // 订单商品提交的物流
                PublishTalkBean.ListBean publishTalkBean = new PublishTalkBean.ListBean();
                publishTalkBean.setExpressType(orderJieSuanAdapter.getData().get(i).getExpressDeliveryList().get(0).getExpressDelivery());
                publishTalkBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                shopList.set(i,publishTalkBean);
            }
            // 配置成功后，获取物流 费用
            getP().getExpressPrice(shopList,addressId);
        } else {
            RxToast.warning(orderShopCarBean.getMessage());
        }
    }

    public void getOrderConfigResult(OrderConfigBean orderConfigBean) {
        // On success the delivery list is replaced and its first option becomes the checked
        // default. An empty list leaves deliveryValue unchanged. A non-200 reply is ignored
        // without a message.
        if ("200".equals(orderConfigBean.getCode())) {
            tvOrderConfig.setText(orderConfigBean.getOrderConfig()); // 配置信息
            List<OrderConfigBean.DeliveryListBean> deliveryList = orderConfigBean.getDeliveryList();
            deliveryOrderAdapter.replaceData(deliveryList);
            if (deliveryList.size() != 0) {
                deliveryOrderAdapter.getData().get(0).setCheck(true); // 默认选中第一个
                deliveryValue = deliveryOrderAdapter.getData().get(0).getDictValue();
                deliveryOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    public void getAddressListResult(AllAddressListBean allAddressListBean) {
        if ("200".equals(allAddressListBean.getCode())) {
            // 获取地址成功之后,判断
            List<AllAddressListBean.AddressListBean> addressList = allAddressListBean.getAddressList();
            // The first address returned is taken as the default, and its id triggers a price
            // quote. An empty list instead shows the "add address" row. A non-200 reply changes
            // nothing.
            if (addressList.size() != 0) {
                addAddressLl.setVisibility(View.GONE);
                addHaveAddressLl.setVisibility(View.VISIBLE);
                AllAddressListBean.AddressListBean addressListBean = addressList.get(0);
                addressNameAndPhone.setText(addressListBean.getName() + "  " + addressListBean.getMobile());
                addressText.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getArea() + addressListBean.getDetailAdd());
                addressId = addressListBean.getId();
                // 重新获取物流费用
                getP().getExpressPrice(shopList,addressId);
            } else {
                addAddressLl.setVisibility(View.VISIBLE);
                addHaveAddressLl.setVisibility(View.GONE);
            }
        }
    }

    public void getSubmitOrderResult(SubmitOrderBean submitOrderBean) {
        String code = submitOrderBean.getCode();
        String message = submitOrderBean.getMessage();
        // On success payment opens with the new order id and type "J". This screen stays open
        // underneath.
        if ("200".equals(code)) {
            String orderId = submitOrderBean.getOrderId();
            Router.newIntent(context)
                    .putString("orderId",orderId)
                    .putString("type","J")
                    .to(PayActivity.class)
                    .launch();
        } else {
            RxToast.warning(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is taken from the returned Intent only when the result code is 110. The
        // details refresh and price request go out at once, and onResume then sends another
        // details request for the same id.
        if (resultCode == 110) {
            addressId = data.getStringExtra("addressId");// 地址ID
            getP().getAddressDetails(addressId);
            // 重新获取物流费用
            getP().getExpressPrice(shopList,addressId);
        }
    }

    public void getAddressResult(AddressDetailsBean addressDetailsBean) {
        // Only the text and addressId are updated. The rows' visibility is left as it is, and no
        // price request is made here.
        if ("200".equals(addressDetailsBean.getCode())) {
            AddressDetailsBean.AddressBean addressBean = addressDetailsBean.getAddress();
            addressNameAndPhone.setText(addressBean.getName()+"  "+addressBean.getMobile());
            addressText.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getArea()+addressBean.getDetailAdd());
            addressId = addressBean.getId();
        }
    }

    public void getOrderExpressPriceResult(ExpressPriceBean expressPriceBean) {
        if("200".equals(expressPriceBean.getCode())){
            experssPrice.setText(expressPriceBean.getExpressAmount()+"元");
            // The tariff is shown in its own currency with the CNY figure after it. For example,
            // tariffs 10, currency USD and CNY 70 give "10USD  (约70元)".
            orderShuiFee.setText(expressPriceBean.getTariffs()+expressPriceBean.getCurrency()+"  (约"+expressPriceBean.getCnyTariffs()+"元)");
            allPrice.setText(expressPriceBean.getOrderCnyAmount()+"元");
        } else {
            RxToast.warning(expressPriceBean.getMessage());
        }
    }
}
