/*
 * Runs the order settlement screen for the item passed in the intent as skuId, number and sign.
 * The screen asks the presenter for the item settlement and the order config, and the presenter
 * answers through the public get...Result methods. Those methods fill a header (address and
 * customs info), the item list, and a footer (delivery grid, express fee and tax). The chosen
 * address, delivery value, express value and the two express positions are shared fields. Every
 * call to getOrderShopList resends them, so the item list and prices are recomputed for the
 * current choices. Submit sends the same fields, and a success opens PayActivity.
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

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DeliveryOrderAdapter;
import com.example.jiuguodian.adapter.OrderJieSuanAdapter;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.persenter.POrderJieSuanA;
import com.example.jiuguodian.utils.dialog.BottomAddAddressDialog;
import com.example.jiuguodian.utils.dialog.BottomAddMessageDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxIDCard;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:订单结算
 */

public class OrderJieSuanActivity extends XActivity<POrderJieSuanA> {

    /**
     * OrderJieSuanActivity_ViewBinding assigns these five fields. It also routes clicks on ivBack
     * and btOrderSubmit to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.bt_order_submit)
    TextView btOrderSubmit;
    @BindView(R.id.all_price)
    TextView allPrice;//合计价格

    /**
     * Passed when AddressListActivity is opened, but onActivityResult tests only the result code,
     * not this request code.
     */
    private int ORDER_REQUEST_CODE = 1;

    private OrderJieSuanAdapter orderJieSuanAdapter;
    /**
     * headerAdd holds the address and customs-info rows, and bottomFirst holds the delivery grid,
     * express fee and tax. Both are added to orderJieSuanAdapter as header and footer.
     */
    private View headerAdd, bottomFirst;
    /**
     * Backing list of orderJieSuanAdapter; each getShopListResult swaps in a new list through
     * replaceData.
     */
    private List<OrderShopBean.SkuListBean> skuListBeans = new ArrayList<>();
    private DeliveryOrderAdapter deliveryOrderAdapter;
    private List<OrderConfigBean.DeliveryListBean> deliveryListBeanList = new ArrayList<>();
    /**
     * Index of the checked delivery option. It starts at 0 because getOrderConfigResult checks
     * item 0.
     */
    private int deliveryOldPosition = 0;

    private LinearLayout addAddressLl, addHaveAddressLl, addAddMessageLl, addHaveMessageLl;
    private BottomAddAddressDialog bottomAddAddressDialog;
    private TextView addressNameAndPhone, addressText;
    private TextView tvOrderConfig;
    private TextView expressPrice;//快递费
    private TextView orderShuiFee;//综合税费
    private BottomAddMessageDialog bottomAddMessageDialog;
    private TextView messageNameAndNumber, tvMessageName, tvMessageNumber;

    private String skuId;
    private String numText;
    private String sign;
    /**
     * Stays empty until an address is loaded or picked. onResume uses this to choose between
     * reloading the list and reloading details, and submit is refused while it is empty.
     */
    private String addressId = "";
    /**
     * Dict value of the checked delivery option. "2" hides the express options.
     */
    private String deliveryValue = "";
    /**
     * Express choice sent with every reload and on submit. When it is empty, the reload passes a
     * check flag of 0, so no option is marked.
     */
    private String expressValueStr = "";
    /**
     * spuQPosition and expressQPosition are the item index and option index of the last express
     * pick. Both start at 0.
     */
    private int spuQPosition;
    private int expressQPosition;


    @Override
    public void initData(Bundle savedInstanceState) {
        skuId = getIntent().getStringExtra("skuId");
        numText = getIntent().getStringExtra("number");
        sign = getIntent().getStringExtra("sign");
        // First load: the address is still empty and the check flag is 0. The delivery value "1"
        // is passed literally because deliveryValue is not yet set from the config.
        getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, 0, "1");
        getP().getOrderData();


        tvTittle.setText("订单结算");
        //初始化添加地址dialog
        initAddAddressDialog();
        //初始化添加信息dialog
        initAddMessageDialog();

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderJieSuanAdapter = new OrderJieSuanAdapter(R.layout.item_order_jiesuan, skuListBeans, sign);
        listRecyclerView.setAdapter(orderJieSuanAdapter);
        initHeaderFirst();
        initBottomFirst();
        orderJieSuanAdapter.addHeaderView(headerAdd);
        orderJieSuanAdapter.addFooterView(bottomFirst);
        // An express pick saves the choice, then reloads with a check flag of 1. This makes
        // getShopListResult mark that option in the fresh list.
        orderJieSuanAdapter.setSetExpressClickListener(new OrderJieSuanAdapter.SetExpressClickListener() {
            @Override
            public void setClick(int spuPosition, int expressPosition, String expressValue) {
                expressValueStr = expressValue;
                spuQPosition = spuPosition;
                expressQPosition = expressPosition;
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValue, spuPosition, expressPosition, 1, deliveryValue);
            }
        });

    }

    private void initBottomFirst() {
        bottomFirst = View.inflate(context, R.layout.bottom_order_jiesuan_first, null);

        RecyclerView delivery_recycler = bottomFirst.findViewById(R.id.delivery_recycler);
        expressPrice = bottomFirst.findViewById(R.id.express_price);
        orderShuiFee = bottomFirst.findViewById(R.id.order_shuiFee);

        delivery_recycler.setLayoutManager(new GridLayoutManager(context, 2));
        deliveryOrderAdapter = new DeliveryOrderAdapter(R.layout.item_order_config, deliveryListBeanList);
        delivery_recycler.setAdapter(deliveryOrderAdapter);
        deliveryOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the option that is already checked does nothing and causes no reload.
                if (position == deliveryOldPosition) {
                    return;
                }
                OrderConfigBean.DeliveryListBean deliveryListBean = deliveryOrderAdapter.getData().get(position);
                // Only the old row and the new row are rechecked and redrawn.
                OrderConfigBean.DeliveryListBean oldDeliveryListBean = deliveryOrderAdapter.getData().get(deliveryOldPosition);

                deliveryListBean.setCheck(true);
                oldDeliveryListBean.setCheck(false);
                deliveryOrderAdapter.notifyItemChanged(position);
                deliveryOrderAdapter.notifyItemChanged(deliveryOldPosition);

                deliveryOldPosition = position;

                deliveryValue = deliveryListBean.getDictValue();
                // Delivery value "2" hides each item's express options, clears the express choice
                // and shows a 0元 fee. Any other value shows the options again with the last
                // chosen one (option 0 of item 0 if none was). Both reload the settlement.
                if (deliveryValue.equals("2")) {
                    List<OrderShopBean.SkuListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setHide(true);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    expressValueStr = "";
                    expressPrice.setText("0元");
                } else {
                    List<OrderShopBean.SkuListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setHide(false);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    // Restores the last express pick. For example, with no pick made it takes
                    // option 0 of item 0.
                    expressValueStr = data.get(spuQPosition).getExpressDeliveryList().get(expressQPosition).getExpressDelivery();
                }
                // The flag is 0 exactly when expressValueStr is empty, as after choosing "2", so
                // the reload marks no express option.
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, expressValueStr.isEmpty() ? 0 : 1, deliveryValue);

            }
        });

    }


    private void initHeaderFirst() {
        headerAdd = View.inflate(context, R.layout.header_order_jisuan_first, null);
        addAddressLl = headerAdd.findViewById(R.id.ll_add_address);
        addHaveAddressLl = headerAdd.findViewById(R.id.ll_have_address);
        addressNameAndPhone = headerAdd.findViewById(R.id.address_name_and_phone);
        addressText = headerAdd.findViewById(R.id.address_text);
        addAddMessageLl = headerAdd.findViewById(R.id.ll_add_message);
        addHaveMessageLl = headerAdd.findViewById(R.id.ll_have_message);
        messageNameAndNumber = headerAdd.findViewById(R.id.message_name_and_number);
        tvOrderConfig = headerAdd.findViewById(R.id.order_config_tv);

        addAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomAddAddressDialog.show();
            }
        });

        // Customs info comes from SharedPref, where getSubmitOrderResult saves it after a
        // successful submit. It is shown as name, two spaces, card number.
        String idName = SharedPref.getInstance().getString("idName", "");
        String idCard = SharedPref.getInstance().getString("idCard", "");

        if (!RxDataTool.isNullString(idName) && !RxDataTool.isNullString(idCard)) {
            addAddMessageLl.setVisibility(View.GONE);
            addHaveMessageLl.setVisibility(View.VISIBLE);
            messageNameAndNumber.setText(idName + "  " + idCard);
        } else {
            addAddMessageLl.setVisibility(View.VISIBLE);
            addHaveMessageLl.setVisibility(View.GONE);
        }

        addAddMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomAddMessageDialog.show();
            }
        });

        addHaveMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the shown text on the two-space separator to prefill the dialog. For
                // example, "A  B" gives "A" and "B". This relies on the format written here and in
                // the dialog's confirm handler.
                String s = messageNameAndNumber.getText().toString();
                String[] split = s.split("  ");
                tvMessageName.setText(split[0]);
                tvMessageNumber.setText(split[1]);
                bottomAddMessageDialog.show();
            }
        });


        addHaveAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list for a result. A chosen address comes back through
                // onActivityResult.
                Router.newIntent(context).to(AddressListActivity.class).requestCode(ORDER_REQUEST_CODE).launch();
            }
        });


    }

    @Override
    public POrderJieSuanA newP() {
        return new POrderJieSuanA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_jie_suan;
    }

    @OnClick({R.id.iv_back, R.id.bt_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_order_submit://提交订单
                // Customs info for submit is read from the header text, not from the dialog
                // fields.
                String s1 = messageNameAndNumber.getText().toString();

                // The address is checked first, then customs info. If either is missing, a warning
                // is shown and no request is sent.
                if (RxDataTool.isNullString(addressId)) {
                    RxToast.warning("请填写地址信息");
                    return;
                } else if (RxDataTool.isNullString(s1)) {
                    RxToast.warning("请填写清关信息");
                    return;
                }

                // Splits "name  number" on two spaces into the name and ID card number arguments
                // of getSubmitOrder.
                String[] split = s1.split("  ");
                getP().getSubmitOrder(addressId, split[0], split[1], deliveryValue, expressValueStr, skuId, numText, sign);


                break;
        }
    }

    /**
     * 初始化添加地址dialog
     */
    private void initAddAddressDialog() {
        // The null check means repeated calls create only one dialog.
        if (bottomAddAddressDialog == null) {
            bottomAddAddressDialog = new BottomAddAddressDialog(context);
            TextView tvAdd = bottomAddAddressDialog.getTvAdd();
            TextView tvCancel = bottomAddAddressDialog.getTvCancel();
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty addressId asks AddAddressActivity for a new address. When the user
                    // returns, onResume reloads the list if addressId is still empty.
                    Router.newIntent(context).putString("addressId", "").to(AddAddressActivity.class).launch();
                    bottomAddAddressDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomAddAddressDialog.dismiss();
                }
            });
        }
    }

    /**
     * 初始化添加清关信息dialog
     */
    private void initAddMessageDialog() {
        if (bottomAddMessageDialog == null) {
            bottomAddMessageDialog = new BottomAddMessageDialog(context);
            TextView tvMessageCancel = bottomAddMessageDialog.getTvMessageCancel();
            TextView tvMessageSure = bottomAddMessageDialog.getTvMessageSure();
            tvMessageName = bottomAddMessageDialog.getTvMessageName();
            tvMessageNumber = bottomAddMessageDialog.getTvMessageNumber();

            tvMessageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomAddMessageDialog.dismiss();
                }
            });

            // Limits ID card input to the digits and 'X' and shows a phone-style keyboard.
            tvMessageNumber.setKeyListener(new NumberKeyListener() {
                @NonNull
                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {
                            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'
                    };
                    return numberChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });


            tvMessageSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = tvMessageName.getText().toString();
                    String number = tvMessageNumber.getText().toString();
                    try {
                        // An invalid number and a ParseException both show the same warning and
                        // keep the dialog open.
                        if (!RxIDCard.IDCardValidate(number)) {
                            RxToast.warning("请输入有效身份证号");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        RxToast.warning("请输入有效身份证号");
                        return;
                    }
                    // A valid entry is shown in the header only. It is saved to SharedPref later,
                    // after a successful submit.
                    addAddMessageLl.setVisibility(View.GONE);
                    addHaveMessageLl.setVisibility(View.VISIBLE);
                    messageNameAndNumber.setText(name + "  " + number);

                    bottomAddMessageDialog.dismiss();
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen is shown, including on return from the address screens. With
        // no address it loads the list, whose first entry becomes the default. Otherwise it
        // refreshes the current address.
        if (RxDataTool.isNullString(addressId)) {
            getP().getAddressListData();
        } else {
            getP().getAddressDetails(addressId);
        }
    }


    /**
     * 获取商品结算信息
     */
    public void getShopListResult(OrderShopBean orderShopBean, int spuPosition, int expressPosition, int checkExpress) {
        // Only code "200" updates the screen; any other response leaves it as it was.
        if ("200".equals(orderShopBean.getCode())) {
            List<OrderShopBean.SkuListBean> skuList = orderShopBean.getSkuList();
            if (checkExpress == 1) {
                // A flag of 1 marks the chosen option. For example, spuPosition 0 and
                // expressPosition 1 mark item 0's second option.
                skuList.get(spuPosition).getExpressDeliveryList().get(expressPosition).setCheck(true);
            }
            // Picked up in store ("2"): the new items keep their express options hidden.
            for (OrderShopBean.SkuListBean sku : skuList) {
                sku.setHide("2".equals(deliveryValue));
            }
            orderJieSuanAdapter.replaceData(skuList);
            expressPrice.setText(orderShopBean.getExpressAmount() + "元");
            // The tax is shown in item 0's currency, followed by its yuan amount in brackets.
            orderShuiFee.setText(orderShopBean.getTariffs() + skuList.get(0).getCurrency() + "  (约" + orderShopBean.getCnyTariffs() + "元)");
            allPrice.setText(orderShopBean.getOrderCnyAmount() + "元");
        }

    }

    /**
     * 获取订单配置
     *
     * @param orderConfigBean
     */
    public void getOrderConfigResult(OrderConfigBean orderConfigBean) {
        if ("200".equals(orderConfigBean.getCode())) {
            tvOrderConfig.setText(orderConfigBean.getOrderConfig());
            List<OrderConfigBean.DeliveryListBean> deliveryList = orderConfigBean.getDeliveryList();
            deliveryOrderAdapter.replaceData(deliveryList);
            // The first delivery option is checked by default, matching deliveryOldPosition 0. An
            // empty list leaves deliveryValue unchanged.
            if (deliveryList.size() != 0) {
                deliveryOrderAdapter.getData().get(0).setCheck(true);
                deliveryValue = deliveryOrderAdapter.getData().get(0).getDictValue();
                deliveryOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取地址集合
     *
     * @param allAddressListBean
     */
    public void getAddressListResult(AllAddressListBean allAddressListBean) {
        if ("200".equals(allAddressListBean.getCode())) {
            List<AllAddressListBean.AddressListBean> addressListBeans = allAddressListBean.getAddressList();
            if (addressListBeans.size() != 0) {
                addAddressLl.setVisibility(View.GONE);
                addHaveAddressLl.setVisibility(View.VISIBLE);
                // The first address in the list becomes the default. Setting addressId lets the
                // reload below and a later submit use it.
                AllAddressListBean.AddressListBean addressListBean = addressListBeans.get(0);
                addressNameAndPhone.setText(addressListBean.getName() + "  " + addressListBean.getMobile());
                addressText.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getArea() + addressListBean.getDetailAdd());
                addressId = addressListBean.getId();

                // Reloads the settlement once an address is known, sending the current express and
                // delivery choices; an express choice is marked again in the new list.
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, expressValueStr.isEmpty() ? 0 : 1, deliveryValue);

            } else {
                addAddressLl.setVisibility(View.VISIBLE);
                addHaveAddressLl.setVisibility(View.GONE);
            }

        }
    }

    public void getSubmitOrderResult(SubmitOrderBean submitOrderBean, String idName, String idCard) {
        String code = submitOrderBean.getCode();
        String message = submitOrderBean.getMessage();
        if ("200".equals(code)) {
            // Customs info is saved only after a successful submit. The header then prefills it
            // the next time this screen opens.
            SharedPref.getInstance().putString("idName", idName);
            SharedPref.getInstance().putString("idCard", idCard);

            String orderId = submitOrderBean.getOrderId();
            // The payment screen gets the new orderId and type "J".
            Router.newIntent(context).putString("orderId", orderId).putString("type", "J").to(PayActivity.class).launch();
        } else {
            RxToast.warning(message);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 is handled, whatever the request code. It reloads the settlement
        // for the returned address and fetches that address's details for the header.
        if (resultCode == 110) {
            addressId = data.getStringExtra("addressId");
            getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, expressValueStr.isEmpty() ? 0 : 1, deliveryValue);
            getP().getAddressDetails(addressId);
        }
    }


    /**
     * Fills the header address from the details response and replaces addressId with the returned
     * id.
     */
    public void getAddressResult(AddressDetailsBean addressDetailsBean) {
        if (("200").equals(addressDetailsBean.getCode())) {
            AddressDetailsBean.AddressBean address = addressDetailsBean.getAddress();
            addressNameAndPhone.setText(address.getName() + "  " + address.getMobile());
            addressText.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetailAdd());
            addressId = address.getId();
        }
    }
}
