/*
 * Merchant registration screen with inputs for shop name, contact, phone and address. initData
 * sets the title text, and the back icon closes the screen through the router.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PMerchantJoinA;

public class MerchantJoinActivity extends XActivity<PMerchantJoinA> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_join;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("商家入驻");
    }

    @Override
    public PMerchantJoinA newP() {
        return new PMerchantJoinA();
    }

    /**
     * ButterKnife fills these fields from the given ids; initData reads tvTittle, so binding must
     * have happened before initData runs.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.shop_submit)
    TextView shopSubmit;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_shop_contacts)
    EditText edShopContacts;
    @BindView(R.id.ed_shop_phone)
    EditText edShopPhone;
    @BindView(R.id.ed_shop_address)
    EditText edShopAddress;

    /**
     * Both bound ids go through this one method, which switches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.shop_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.shop_submit:
                break;
        }
    }
}
