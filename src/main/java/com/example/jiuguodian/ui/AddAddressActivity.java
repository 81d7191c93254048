/*
 * Shows one form for a delivery address and saves it, serving both adding and editing. initData
 * reads the "addressId" extra and, when editing, asks the presenter for that address;
 * getAddressDetailsResult fills the fields from a reply with code "200". Save sends addressId with
 * the six trimmed fields to the presenter. getAppendAddressResult closes the screen on "200", and
 * otherwise shows the server's message and keeps the form open.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.persenter.PAddAddressA;
import com.vondear.rxtool.view.RxToast;

/**
 * 添加收货地址. An empty "addressId" extra adds a new address; otherwise that address is loaded
 * into the form and saved over. The server checks the fields and answers with its message.
 */
public class AddAddressActivity extends XActivity<PAddAddressA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.bt_save)
    TextView btSave;

    /**
     * Never null after initData: a missing or empty extra is stored as "", and that is what save
     * sends for a new address.
     */
    private String addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addressId = getIntent().getStringExtra("addressId");
        // TextUtils.isEmpty is true for both null and "", so a launch without the extra also opens
        // the add form.
        if (TextUtils.isEmpty(addressId)) {
            addressId = "";
            tvTittle.setText("添加收货地址");
        } else {
            tvTittle.setText("编辑收货地址");
            getP().getAddressDetails(addressId);
        }
    }

    @Override
    public PAddAddressA newP() {
        return new PAddAddressA();
    }

    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_save:
                // Each field is trimmed first, so "  abc  " is sent as "abc" and a field of only
                // spaces is sent empty.
                getP().getAppendAddress(addressId,
                        etName.getText().toString().trim(),
                        etMobile.getText().toString().trim(),
                        etProvince.getText().toString().trim(),
                        etCity.getText().toString().trim(),
                        etArea.getText().toString().trim(),
                        etDetail.getText().toString().trim());
                break;
        }
    }

    public void getAddressDetailsResult(AddressDetailsBean addressDetailsBean) {
        // Comparing on the literal keeps a null code from throwing; any code other than "200"
        // leaves the form as it is.
        if ("200".equals(addressDetailsBean.getCode())) {
            AddressDetailsBean.AddressBean address = addressDetailsBean.getAddress();
            etName.setText(address.getName());
            etMobile.setText(address.getMobile());
            etProvince.setText(address.getProvince());
            etCity.setText(address.getCity());
            etArea.setText(address.getArea());
            etDetail.setText(address.getDetailAdd());
        }
    }

    public void getAppendAddressResult(AppSuccessBean appSuccessBean) {
        if ("200".equals(appSuccessBean.getCode())) {
            RxToast.success(appSuccessBean.getMessage());
            // The screen closes only on success, so after a warning the typed fields stay in place
            // for a retry.
            Router.pop(context);
        } else {
            RxToast.warning(appSuccessBean.getMessage());
        }
    }
}
