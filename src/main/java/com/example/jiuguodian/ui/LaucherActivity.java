/*
 * Splash screen that requests launch data, shows the first ad image and counts down before opening
 * MainActivity. The countdown length comes from the first ad's display time. The countdown starts
 * at once when the stored app version name matches the running one. Otherwise an agreement popup
 * must be accepted first, and accepting stores the version so the popup is not shown again until
 * the version name changes. Declining closes the screen.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.LaucherBean;
import com.example.jiuguodian.persenter.PLaucherA;
import com.example.jiuguodian.utils.AgreementPop;
import com.example.jiuguodian.utils.SharedPreferencesUtil;
import com.example.jiuguodian.utils.YTUtils;
import com.sfyc.ctpv.CountTimeProgressView;

import java.util.List;

public class LaucherActivity extends XActivity<PLaucherA> {


    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.countTimeProgressView)
    CountTimeProgressView countTimeProgressView;
    private CountDownTimer timer;

    /**
     * 第一步
     * 设置布局，注意返回的是layout布局
     */
    @Override
    public int getLayoutId() {
        return  R.layout.activity_laucher;
    }

    /**
     * 第二步
     * 初始化P层
     */
    @Override
    public PLaucherA newP() {
        return new PLaucherA();
    }

    /**
     * 初始化
     * 全屏
     */
    @Override
    public void beforeSetContent() {
        // requestWindowFeature is only accepted before content is set, which is why this runs in
        // beforeSetContent rather than initData.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getLaucherData();
    }

    public void getLaucherResult(LaucherBean bean) {
        if ("200".equals(bean.getCode())) {
            List<LaucherBean.AdListBean> adList = bean.getAdList();
            // With no ads, time keeps its default of 0, so the countdown later runs for 0 ms.
            if (adList.size() != 0) {
                Glide.with(context).load(adList.get(0).getAdImgUrl()).into(ivAd);
                time = adList.get(0).getDisplayTime();
            }

            // 版本未变时直接倒计时，否则先弹出协议
            if (YTUtils.getAppVersionName(this).equals(SharedPreferencesUtil.getString(LaucherActivity.this, "AppVersionName", "-1"))) {
                initTimer();
            } else {
                AgreementPop agreementPop = new AgreementPop(LaucherActivity.this);
                agreementPop.setListener(new AgreementPop.IPopClickListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onAgree() {
                        SharedPreferencesUtil.putString(LaucherActivity.this, "AppVersionName", YTUtils.getAppVersionName(LaucherActivity.this));
                        agreementPop.dismiss();
                        initTimer();
                    }


                    @Override
                    public void onUserAgreement() {
                        Router.newIntent(context)
                                .to(PopAgreenmentActivity.class)
                                .launch();
                    }

                    @Override
                    public void onPrivacyPolicy() {
                        Router.newIntent(context)
                                .to(AgreementActivity.class)
                                .launch();
                    }
                });
                // Showing is posted to the decor view so it runs once that view is attached to the
                // window, which the popup needs as its anchor.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        agreementPop.showCenter(LaucherActivity.this.getWindow().getDecorView());
                    }
                });
            }

        }
    }

    /**
     * Display time of the first ad, multiplied by 1000 in initTimer; a value of 3 gives
     * setCountTime(3000).
     */
    private int time;

    private void initTimer() {
        countTimeProgressView.addOnEndListener(new CountTimeProgressView.OnEndListener() {
            @Override
            public void onAnimationEnd() {
                // Both a finished countdown and a tap open MainActivity and then pop this
                // activity, so back from the main screen does not return to the splash.
                Router.newIntent(context)
                        .to(MainActivity.class)
                        .launch();
                Router.pop(context);
            }

            @Override
            public void onClick(long remainTime) {
                // The tap path cancels a countdown that is still running before leaving the
                // screen.
                if (countTimeProgressView.isRunning()) {
                    countTimeProgressView.cancelCountTimeAnimation();
                }
                Router.newIntent(context)
                        .to(MainActivity.class)
                        .launch();
                Router.pop(context);
            }
        });
        countTimeProgressView.setCountTime(time * 1000);
        countTimeProgressView.startCountTimeAnimation();
    }

    private static Handler mHandler = new Handler();


    /**
     * 按键响应，在activity里直接重写此方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                mHandler.removeCallbacks(myRun);
        }
        return super.onKeyDown(keyCode, event);
    }

    private Runnable myRun;

}
