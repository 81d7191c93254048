/*
 * Settings menu on XActivity. A single onViewClicked, registered for six ids through @OnClick,
 * either pops the screen, opens one of four screens through Router with no extras, or logs out.
 * Logout writes empty strings to two SharedPref keys, calls TUIKit.logout and then pops the
 * screen.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PSettingA;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * 设置: entries to messages, the withdrawal password, feedback and merchant sign-up, and logout
 * (token and nickname cleared, IM signed out).
 */
public class SettingActivity extends XActivity<PSettingA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the title is set; this screen loads nothing at start.
        tvTittle.setText("设置");
    }

    @Override
    public PSettingA newP() {
        return new PSettingA();
    }

    /**
     * Every id listed here must exist in activity_setting, or the binding's findRequiredView
     * throws when the screen opens.
     */
    @OnClick({R.id.iv_back, R.id.set_message, R.id.set_update_paw, R.id.set_feed_back, R.id.set_merchant_join, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.set_message:
                Router.newIntent(context).to(MyMessageActivity.class).launch();
                break;
            case R.id.set_update_paw:
                Router.newIntent(context).to(UpdatePawActivity.class).launch();
                break;
            case R.id.set_feed_back:
                Router.newIntent(context).to(ProblemFeedBackActivity.class).launch();
                break;
            case R.id.set_merchant_join:
                Router.newIntent(context).to(MerchantJoinActivity.class).launch();
                break;
            case R.id.bt_logout:
                // An empty token is the logged-out state every screen tests; the my tab shows any
                // stored nickname, so it is cleared too.
                SharedPref.getInstance().putString("token", "");
                SharedPref.getInstance().putString("nickName", "");
                // Passing null means no callback, so the screen pops at once without waiting for
                // the IM sign-out to finish.
                TUIKit.logout(null);
                Router.pop(context);
                break;
        }
    }
}
