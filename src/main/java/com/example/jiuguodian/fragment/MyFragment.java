/*
 * Shows the user's profile page: nickname, avatar, order-status shortcuts, account links, a
 * customer-service call dialog and a tappable agreement and policy line. onResume reloads the
 * nickname, avatar URL and token from SharedPref. Every click in onViewClicked first checks that
 * token and sends a user without one to LoginActivity. Avatar and nickname changes are sent
 * through the PMyF presenter, and the two result methods save a successful new value to SharedPref
 * so that the next onResume shows it. The nickname dialog is built once in initData, while the
 * phone dialog and the link spans are rebuilt on every resume.
 */
package com.example.jiuguodian.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.ChangeSuccessBean;
import com.example.jiuguodian.persenter.PMyF;
import com.example.jiuguodian.ui.AgreementActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MyAttentionActivity;
import com.example.jiuguodian.ui.MyFindListActivity;
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.MyPickUpOrderActivity;
import com.example.jiuguodian.ui.MyVoucherActivity;
import com.example.jiuguodian.ui.MyWalletActivity;
import com.example.jiuguodian.ui.PopAgreenmentActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.ShareMakeMoneyActivity;
import com.example.jiuguodian.utils.dialog.BottomChangImageDialog;
import com.example.jiuguodian.utils.dialog.CenterEditResetUserName;
import com.example.jiuguodian.utils.dialog.CenterPhoneDialog;
import com.gcssloop.widget.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFragment extends XFragment<PMyF> {


    @BindView(R.id.user_img)
    RCImageView userImg;
    @BindView(R.id.user_nick)
    TextView userNick;
    @BindView(R.id.bt_setting)
    ImageView btSetting;
    @BindView(R.id.fl_wait_pay)
    FrameLayout flWaitPay;
    @BindView(R.id.fl_wait_fa)
    FrameLayout flWaitFa;
    @BindView(R.id.fl_wait_shou)
    FrameLayout flWaitShou;
    @BindView(R.id.fl_wait_comment)
    FrameLayout flWaitComment;
    @BindView(R.id.fl_all)
    FrameLayout flAll;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.tv_shou)
    TextView tvShou;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_make_money)
    LinearLayout llMakeMoney;
    @BindView(R.id.ll_my_code)
    LinearLayout llMyCode;
    @BindView(R.id.ll_my_find)
    LinearLayout llMyFind;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_my_voucher)
    LinearLayout llMyVoucher;
    @BindView(R.id.ll_my_attention)
    LinearLayout llMyAttention;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.agreementAndPolicy)
    TextView agreementAndPolicy;


    /**
     * Nickname edit dialog, created once by initChangTextDialog. The three view fields below are
     * its title, input and confirm views, and they stay null until initData has run.
     */
    private CenterEditResetUserName rxDialogEditSureCancel;
    private TextView titleView;
    private EditText editText;
    private TextView sureView;
    /**
     * Every onResume replaces this with a new instance, so the ll_kefu branch always shows the
     * dialog built most recently.
     */
    private CenterPhoneDialog centerPhoneDialog;
    /**
     * Login token cached by onResume. A blank value means signed out, and each branch of
     * onViewClicked tests it before doing anything else.
     */
    private String token;


    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // These values are read again on every resume, so a nickname or avatar saved by the result
        // methods below is shown when the user returns.
        String nickName = SharedPref.getInstance().getString("nickName", "");
        String headPortrait = SharedPref.getInstance().getString("headPortrait", "");
        token = SharedPref.getInstance().getString("token", "");

        userNick.setText(nickName);
        RequestOptions.circleCropTransform();
        // A signed-out user sees the bundled logo, and a signed-in user gets the stored avatar URL
        // loaded by Glide.
        if (RxDataTool.isNullString(token)) {
            userImg.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(context).load(headPortrait).into(userImg);
        }


        // Both span methods start from the label's current text, so onPolicy keeps the spans that
        // onAgreement has just applied.
        initCenterKeFu();
        onAgreement();
        onPolicy();

    }

    /**
     * Builds a fresh phone dialog. Its cancel view dismisses it, and its confirm view opens the
     * dialer with the number the dialog shows.
     */
    private void initCenterKeFu() {
        centerPhoneDialog = new CenterPhoneDialog(context);
        TextView cancelView = centerPhoneDialog.getCancelView();
        TextView dialogSureView = centerPhoneDialog.getSureView();
        TextView phoneView = centerPhoneDialog.getEditText();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerPhoneDialog.dismiss();
            }
        });

        dialogSureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label prefix shown before the number is stripped first, so text made of that
                // prefix followed by a number becomes tel: plus only the number. ACTION_DIAL only
                // fills in the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.getText().toString().replace("电话：", "")));
                startActivity(intent);


            }
        });
    }

    /**
     * Builds the nickname dialog that the user_nick branch depends on. Its view fields are null
     * until this has run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        initChangTextDialog();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public PMyF newP() {
        return new PMyF();
    }


    /**
     * One handler serves every bound view. A user with a blank token is sent to LoginActivity, and
     * each case reaches its own target only when a token is present.
     */
    @OnClick({R.id.bt_setting, R.id.ll_my_code, R.id.ll_my_find, R.id.ll_wallet, R.id.ll_my_voucher, R.id.ll_my_attention, R.id.ll_kefu, R.id.user_img, R.id.ll_make_money, R.id.user_nick, R.id.fl_wait_pay, R.id.fl_wait_fa, R.id.fl_wait_shou, R.id.fl_wait_comment, R.id.fl_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_setting:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(SettingActivity.class).launch();
                }
                break;
            case R.id.fl_wait_pay:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The order screen receives three status strings plus a title under the key
                    // tittle. This pending-payment entry sends payStatus 1 and leaves the other
                    // two blank.
                    Router.newIntent(context).putString("payStatus", "1").putString("expressStatus", "").putString("remindStatus", "").putString("tittle", "待付款").to(MyOrderActivity.class).launch();
                }
                break;
            case R.id.fl_wait_fa:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // payStatus 2 with expressStatus 0, and remindStatus blank.
                    Router.newIntent(context).putString("payStatus", "2").putString("expressStatus", "0").putString("remindStatus", "").putString("tittle", "待发货").to(MyOrderActivity.class).launch();
                }
                break;
            case R.id.fl_wait_shou:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // payStatus 2 with expressStatus 1, and remindStatus blank.
                    Router.newIntent(context).putString("payStatus", "2").putString("expressStatus", "1").putString("remindStatus", "").putString("tittle", "待收货").to(MyOrderActivity.class).launch();
                }
                break;
            case R.id.fl_wait_comment:

                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // This is the only entry that sets all three, to payStatus 2, expressStatus 2
                    // and remindStatus 2.
                    Router.newIntent(context).putString("payStatus", "2").putString("expressStatus", "2").putString("remindStatus", "2").putString("tittle", "待点评").to(MyOrderActivity.class).launch();
                }
                break;
            case R.id.fl_all:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The all-orders entry passes all three status strings blank and only a title.
                    Router.newIntent(context).putString("payStatus", "").putString("expressStatus", "").putString("remindStatus", "").putString("tittle", "我的订单").to(MyOrderActivity.class).launch();
                }

                break;
            case R.id.user_img:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // Changing the avatar asks for camera and storage permission first, and the
                    // picker opens only if the request is granted.
                    requestPermission();
                }

                break;
            case R.id.ll_make_money:

                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(ShareMakeMoneyActivity.class).launch();
                }

                break;
            case R.id.ll_my_code:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).putString("tittle", "我的提货码").to(MyPickUpOrderActivity.class).launch();
                }

                break;
            case R.id.ll_my_find:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyFindListActivity.class).launch();
                }
                break;
            case R.id.ll_wallet:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyWalletActivity.class).launch();
                }

                break;
            case R.id.ll_my_voucher:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyVoucherActivity.class).launch();
                }

                break;
            case R.id.ll_my_attention:
                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    Router.newIntent(context).to(MyAttentionActivity.class).launch();
                }
                break;
            case R.id.ll_kefu:

                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // Shows the dialog built by the latest onResume.
                    centerPhoneDialog.show();
                }
                break;
            case R.id.user_nick:

                if (RxDataTool.isNullString(token)) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    // The dialog is shown before its fields are filled. nickString is captured at
                    // this moment, so the check in the listener compares against the name shown
                    // when the dialog opened. The cursor is placed after the last character.
                    rxDialogEditSureCancel.show();
                    String nickString = userNick.getText().toString();
                    titleView.setText("请输入您的昵称");
                    editText.setText(nickString);
                    editText.setSelection(nickString.length());
                    // This replaces any listener set when the dialog was opened earlier, so each
                    // confirm uses the latest captured nickString.
                    sureView.setOnClickListener(new View.OnClickListener() {
                        String newNick;

                        @Override
                        public void onClick(View v) {
                            newNick = editText.getText().toString();
                            // An unchanged name just closes the dialog. An empty name keeps it
                            // open and shows a warning. Any other name closes it and is sent to
                            // the presenter. The shown nickname changes only when
                            // getChangePersonalNickResult reports success.
                            if (nickString.equals(newNick)) {
                                rxDialogEditSureCancel.dismiss();
                            } else if (newNick.isEmpty()) {
                                RxToast.warning("昵称不能为空,请重新输入");
                            } else {
                                rxDialogEditSureCancel.dismiss();
                                getP().getChangNickData(newNick);

                            }

                        }
                    });
                }

                break;
        }
    }

    private void requestPermission() {


        // The callback receives a single Boolean. On true it opens the avatar dialog, and on false
        // it only shows a warning, so the avatar stays unchanged.
        getRxPermissions().request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // 已经获取权限
                    upLoadPic();
                } else {
                    RxToast.warning("权限MyRxDialogChoose被拒，不能更换头像，请打开拍照权限重试");
                }
            }
        });

    }

    private void upLoadPic() {
        // A new bottom dialog is constructed for every granted request.
        new BottomChangImageDialog(context).show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick (request code 188) that was not cancelled is handled here; other results go
        // only to super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Each picked path is uploaded by its own presenter call, with a 500 ms sleep on this
            // thread between calls. For example, two images give two upload calls about half a
            // second apart, and an empty list gives none.
            ViewUtil.showLoading(context, true);
            for (int i = 0; i < selectList.size(); i++) {
                getP().getUploadChangeImage(selectList.get(i).getPath());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    public void getChangeImageResult(ChangeSuccessBean resultBean) {
        //上传头像结果
        String code = resultBean.getCode();
        String message = resultBean.getMessage();

        // The code is compared as a string, so only an exact "200" counts as success. On success
        // the new URL is saved for later resumes and loaded at once; on any other code the server
        // message is shown as a warning.
        if ("200".equals(code)) {
            String headPortrait = resultBean.getHeadPortrait();
            SharedPref.getInstance().putString("headPortrait", headPortrait);
            Glide.with(context).load(headPortrait).into(userImg);
            RxToast.success(message);
        } else {
            RxToast.warning(message);
        }

    }

    private void initChangTextDialog() {
        // The null guard means the dialog is built only once, even if initData runs again, so the
        // view fields always point at that one dialog.
        if (rxDialogEditSureCancel == null) {

            rxDialogEditSureCancel = new CenterEditResetUserName(context);

            titleView = rxDialogEditSureCancel.getTitleView();
            editText = rxDialogEditSureCancel.getEditText();
            sureView = rxDialogEditSureCancel.getSureView();
            TextView cancelView = rxDialogEditSureCancel.getCancelView();

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogEditSureCancel.dismiss();
                }
            });

        }


    }

    /**
     * On a "200" code the nickname passed in is saved to SharedPref and shown on the page. Any
     * other code only shows the server message, and the label keeps the old name.
     */
    public void getChangePersonalNickResult(AppSuccessBean bean, String nickString) {
        String code = bean.getCode();
        String message = bean.getMessage();

        if ("200".equals(code)) {
            SharedPref.getInstance().putString("nickName", nickString);
            userNick.setText(nickString);
            RxToast.success(message);
        } else {
            RxToast.warning(message);

        }
    }

    //用户协议与隐私政策
    private void onPolicy() {

        // Copying getText keeps any spans already on the label. Span indexes include the start and
        // exclude the end, so 7 to 13 marks the six characters from index 7. The label text must
        // be at least 13 characters long, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementAndPolicy.getText());

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPolicy.setText(spannableString);

        new SpannableStringBuilder(agreementAndPolicy.getText());
        //设置TextView中指定区域的点击事件和去除点击后的选中背景颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

                Router.newIntent(context).to(AgreementActivity.class).launch();
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span would
        // be drawn but its onClick would never fire.
        agreementAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        agreementAndPolicy.setText(spannableString);
    }

    private void onAgreement() {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(agreementAndPolicy.getText());

        // Indexes 0 to 6 cover the first six characters, just before the range that onPolicy
        // marks, so the two links do not overlap.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPolicy.setText(spannableString);

        new SpannableStringBuilder(agreementAndPolicy.getText());
        //设置TextView中指定区域的点击事件和去除点击后的选中背景颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

                // Unlike the onPolicy link, this one opens PopAgreenmentActivity.
                Router.newIntent(context).to(PopAgreenmentActivity.class).launch();
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Setting the movement method again on each resume is harmless because
        // LinkMovementMethod.getInstance returns a shared instance.
        agreementAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        agreementAndPolicy.setText(spannableString);
    }
}
