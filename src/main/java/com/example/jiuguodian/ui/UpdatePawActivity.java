/*
 * Lets the user change the withdrawal password. The confirm button sends the three entered strings
 * to the presenter, which reports back through getUpdateWithDrawPawResult. On success a toast
 * shows the server message and the screen closes. Otherwise a warning toast shows the message and
 * the screen stays open for another try.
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
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.persenter.PUpdatePawA;
import com.vondear.rxtool.view.RxToast;

/**
 * 修改提现密码
 */

public class UpdatePawActivity extends XActivity<PUpdatePawA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ed_new_paw)
    EditText edNewPaw;
    @BindView(R.id.ed_new_pawed)
    EditText edNewPawed;
    @BindView(R.id.but_sure)
    TextView butSure;
    @BindView(R.id.ed_new_re_pawed)
    EditText edNewRePawed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_paw;
    }

    @Override
    public PUpdatePawA newP() {
        return new PUpdatePawA();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("修改提现密码");
    }

    @OnClick({R.id.iv_back, R.id.but_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.but_sure:
                String odPaw = edNewPaw.getText().toString();//原密码
                String newPaw = edNewPawed.getText().toString();//新密码
                String reNewPaw = edNewRePawed.getText().toString();//确认密码
                // Nothing is checked here: empty or mismatched entries are passed on as typed, in
                // the order old, new, confirm.
                getP().getUpdateWithDrawPaw(odPaw, newPaw, reNewPaw);
                break;
        }
    }

    /**
     * Called by the presenter with the server's reply, whose message is shown in both branches.
     */
    public void getUpdateWithDrawPawResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        // A null code fails this test without throwing and falls through to the warning branch.
        if ("200".equals(code)) {
            RxToast.success(message);
            Router.pop(context);
        } else {
            RxToast.warning(message);
        }
    }
}
