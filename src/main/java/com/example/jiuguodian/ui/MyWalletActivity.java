/*
 * Shows the wallet screen: a header with the stored nickname, avatar and balance above a list of
 * account history items, plus a dialog for setting a withdrawal password. initData builds the
 * adapter, header and dialog, then asks the presenter for the password status and the history
 * list. The public result methods take those responses and update the dialog, list and balance, so
 * they depend on initData having created those objects first. The password and list handlers act
 * only when the response code is "200".
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MywalletHistoryAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.IsPawBean;
import com.example.jiuguodian.bean.MyWalletListBean;
import com.example.jiuguodian.persenter.PMyWalletA;
import com.example.jiuguodian.utils.dialog.CenterWithDrawPawDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends XActivity<PMyWalletA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * Starts empty, so the list shows only the header until getMyWalletListResult supplies items.
     */
    private List<MyWalletListBean.AccountItemListBean> stringList = new ArrayList<>();
    private MywalletHistoryAdapter mywalletHistoryAdapter;
    private View headerFirst;
    private TextView tvBalance;
    /**
     * Built once in initWithDrawPaw; getIsPawResult shows it and getWithDrawResult dismisses it,
     * so it must exist before either result arrives.
     */
    private CenterWithDrawPawDialog centerWithDrawPawDialog;


    @Override
    public void initData(Bundle savedInstanceState) {

        tvTittle.setText("提现");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mywalletHistoryAdapter = new MywalletHistoryAdapter(R.layout.item_my_wallet_history, stringList);
        listRecyclerView.setAdapter(mywalletHistoryAdapter);

        // Must run before addHeaderView below, which needs headerFirst inflated, and before any
        // list result, which writes tvBalance.
        initHeaderWallet();
        // The dialog is created before the password status is requested, so getIsPawResult always
        // has a dialog to show.
        initWithDrawPaw();
        mywalletHistoryAdapter.addHeaderView(headerFirst);

        getP().getMyWalletPaw();
        getP().getMyWalletList();
    }

    /**
     * 初始化提现密码对话框
     */
    private void initWithDrawPaw() {
        // The null check makes repeat calls reuse the existing dialog and its listeners.
        if (centerWithDrawPawDialog == null) {
            centerWithDrawPawDialog = new CenterWithDrawPawDialog(context);
            TextView cancelView = centerWithDrawPawDialog.getCancelView();
            TextView sureView = centerWithDrawPawDialog.getSureView();
            EditText editText = centerWithDrawPawDialog.getEditText();
            EditText reEditText = centerWithDrawPawDialog.getReEditText();

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerWithDrawPawDialog.dismiss();
                    // Cancel pops the whole activity as well, so leaving the dialog without a
                    // password also leaves the wallet screen.
                    Router.pop(context);
                }
            });

            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No check happens here; both entries go to the presenter as typed, even when
                    // empty or different.
                    String pwd = editText.getText().toString();
                    String rePwd = reEditText.getText().toString();
                    getP().getWithDrawSetPaw(pwd, rePwd);
                }
            });
        }
    }


    private void initHeaderWallet() {
        headerFirst = View.inflate(context, R.layout.header_my_walet_first, null);
        ImageView userImg = headerFirst.findViewById(R.id.user_img);
        TextView userNick = headerFirst.findViewById(R.id.user_nick);
        tvBalance = headerFirst.findViewById(R.id.tv_balance);
        // The header's withdraw button opens WithDrawChangeActivity.
        headerFirst.findViewById(R.id.tv_withdraw).setOnClickListener(v -> Router.newIntent(context).to(WithDrawChangeActivity.class).launch());

        // Missing keys default to empty strings, so an absent nickname shows as blank.
        String name = SharedPref.getInstance().getString("nickName", "");
        String mPhotoUrl = SharedPref.getInstance().getString("headPortrait", "");
        String token = SharedPref.getInstance().getString("token", "");

        userNick.setText(name);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        // The avatar choice depends on the token, not the photo URL: without a token the default
        // logo shows, and with one Glide loads mPhotoUrl circle-cropped even when that URL is
        // empty.
        if (RxDataTool.isNullString(token)) {
            userImg.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(context).load(mPhotoUrl).apply(requestOptions).into(userImg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public PMyWalletA newP() {
        return new PMyWalletA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back id is handled, and it pops this activity.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getIsPawResult(IsPawBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            String isWithdraw = bean.getIsWithdraw();

            // "0" shows the password dialog; "1" or any other value leaves it hidden.
            if ("0".equals(isWithdraw)) {
                centerWithDrawPawDialog.show();

            } else if ("1".equals(isWithdraw)) {

            }

        }
    }

    public void getWithDrawResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        // On "200" the server message appears as a success toast and the dialog closes; otherwise
        // a warning toast shows and the dialog stays open for another try.
        if ("200".equals(code)) {
            RxToast.success(message);
            centerWithDrawPawDialog.dismiss();
        } else {
            RxToast.warning(message);
        }
    }

    public void getMyWalletListResult(MyWalletListBean bean) {
        String code = bean.getCode();
        if ("200".equals(code)) {
            List<MyWalletListBean.AccountItemListBean> accountItemList = bean.getAccountItemList();
            mywalletHistoryAdapter.replaceData(accountItemList);
            // Concatenating with "" turns the balance into text whatever its type, so a balance of
            // 12.5 displays as "12.5".
            tvBalance.setText("" + bean.getBalance());
        }
    }

}
