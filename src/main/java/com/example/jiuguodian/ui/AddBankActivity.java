/*
 * Shows a form with bank name and card number fields under the title 添加银行卡. Only the back icon
 * reacts, returning to the previous screen. The presenter is created but never called in this
 * class.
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
import com.example.jiuguodian.persenter.PAddBankA;

/**
 * 添加银行卡. The server offers no bank-card endpoint, so the card is not sent anywhere.
 */
public class AddBankActivity extends XActivity<PAddBankA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("添加银行卡");
    }

    @Override
    public PAddBankA newP() {
        return new PAddBankA();
    }

    /**
     * Only iv_back is bound here, so the switch has just that one case.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
