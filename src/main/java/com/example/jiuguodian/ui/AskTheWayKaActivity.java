/*
 * Shows the ask-the-way card screen: it sets the page title, fills the address text from the
 * intent's kaAddress extra, and closes itself through Router.pop when the back button is tapped.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAskTheWayKaA;
import com.vondear.rxtool.RxDataTool;

public class AskTheWayKaActivity extends XActivity<PAskTheWayKaA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ka_address)
    TextView kaAddress;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("问路卡");
        Intent intent = getIntent();
        String kaAddressText = intent.getStringExtra("kaAddress");
        // If the extra is missing or RxDataTool counts it as empty, the layout's default text
        // stays. Otherwise every occurrence of the card-title prefix is removed, so an extra
        // holding that prefix plus an address shows only the address.
        if (!RxDataTool.isNullString(kaAddressText)) {
            kaAddress.setText(kaAddressText.replace("问路卡：", ""));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_the_way_ka;
    }

    @Override
    public PAskTheWayKaA newP() {
        return new PAskTheWayKaA();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            Router.pop(context);
        }
    }
}
