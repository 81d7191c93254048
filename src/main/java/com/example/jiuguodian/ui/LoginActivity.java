/*
 * Phone-and-code login screen. The code button checks the phone number and asks the presenter for
 * a verification code, and the login text checks both inputs and asks the presenter to log in.
 * Three public result methods handle the replies. A successful login stores the token and member
 * profile in SharedPref and requests an IM signature for the member's nick name. A successful
 * signature logs into TUIKit and closes the screen, and any reply other than "200" is shown as a
 * warning toast with its message.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.widget.CountDownButton;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IMMessageBean;
import com.example.jiuguodian.bean.LoginBean;
import com.example.jiuguodian.persenter.PLoginA;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

public class LoginActivity extends XActivity<PLoginA> {

    /**
     * Last phone number read from the input; it is refreshed on each code or login click.
     */
    private String phoneString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public PLoginA newP() {
        return new PLoginA();
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.et_code)
    CountDownButton etCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.go_agreement)
    TextView goAgreement;

    /**
     * A code request needs a non-empty number that passes isPhone. Login checks only that phone
     * and code are non-empty, not the phone's format.
     */
    @OnClick({R.id.back, R.id.et_code, R.id.go_agreement, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Router.pop(context);
                break;
            case R.id.et_code:
                phoneString = edPhone.getText().toString();
                if (RxDataTool.isEmpty(phoneString)){
                    RxToast.warning("手机号不能为空");
                    return;
                }
                if (!isPhone(phoneString)){
                    RxToast.warning("请输入正确的手机号");
                    return;
                }
                getP().getVerificationCode(phoneString);
                break;
            case R.id.go_agreement:
                Router.newIntent(context)
                        .to(AgreementActivity.class)
                        .launch();
                break;
            case R.id.tv_login:
                phoneString = edPhone.getText().toString();
                String code = edCode.getText().toString();
                if (RxDataTool.isEmpty(phoneString)){
                    RxToast.warning("手机号不能为空");
                    return;
                }
                if (RxDataTool.isEmpty(code)){
                    RxToast.warning("验证码不能为空");
                    return;
                }
                getP().getLoginData(phoneString,code);
                break;
        }
    }

    /**
     * Success means the code string is exactly "200". On success the member must be non-null,
     * since its fields are read without a check. The IM step is keyed by nick name, not by phone.
     */
    public void getLoginResult(LoginBean loginBean) {
        String code = loginBean.getCode();
        String message = loginBean.getMessage();
        if ("200".equals(code)) {
            LoginBean.MemberBean member = loginBean.getMember();
            SharedPref.getInstance().putString("token", loginBean.getToken());
            SharedPref.getInstance().putString("phone", member.getPhone());
            SharedPref.getInstance().putString("nickName", member.getNickName());
            SharedPref.getInstance().putString("headPortrait", member.getHeadPortrait());
            //进行云登录
            getP().getIMLoginUserSign(member.getNickName());
        } else {
            RxToast.warning(message);
        }
    }
    /**
     * 手机号验证
     *
     */
    private static boolean isPhone(String number) {
        // Accepts any string of 11 or more characters that starts with "1": for example,
        // "12345678901" passes and "02345678901" fails. No other characters are checked.
        boolean isRightNumber = false;
        if (number.length() >= 11 & number.startsWith("1")) {
            isRightNumber = true;
        }
        return isRightNumber;
    }

    /**
     * On "200" it starts the countdown on the code button; the server's message is toasted in both
     * branches.
     */
    public void getVerificationCodeResult(AppSuccessBean appSuccessBean) {
        String code = appSuccessBean.getCode();
        String message = appSuccessBean.getMessage();
        if ("200".equals(code)) {
            etCode.start();
            RxToast.warning(message);
        } else {
            RxToast.warning(message);
        }
    }

    /**
     * The TUIKit login uses the user id and signature from the reply. Only its success closes the
     * screen; a failure is only logged, so the user stays on this screen.
     */
    public void getIMLoginSignResult(IMMessageBean messageBean) {
        String code = messageBean.getCode();
        String message = messageBean.getMessage();
        if ("200".equals(code)) {
            TUIKit.login(messageBean.getUserid(), messageBean.getUserSig(), new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Router.pop(context);
                }
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("登录失败",module+errCode+errMsg);
                }
            });
        } else {
            RxToast.warning(message);
        }

    }


}
