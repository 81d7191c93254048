/*
 * Shows a page whose text comes entirely from activity_agreement. initData only sets the title,
 * and the back arrow pops the activity through Router.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAgreeMentA;

/**
 * Privacy policy page; the text is in its layout.
 */
public class AgreementActivity extends XActivity<PAgreeMentA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData runs once the layout is bound, so tvTittle is already non-null here.
        tvTittle.setText("隐私政策");
    }

    @Override
    public PAgreeMentA newP() {
        return new PAgreeMentA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The switch is keyed by view id, and iv_back is the only id bound to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
