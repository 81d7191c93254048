/*
 * Share-to-earn screen. initData sets the title, and the back button pops the screen. Each tap on
 * the share button builds a new BottomShareDialog, gives both of its share views one dismiss
 * listener, and shows it.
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
import com.example.jiuguodian.utils.dialog.BottomShareDialog;

/**
 * 分享赚钱. Sharing opens the same share sheet as the video pages; its rows only close it.
 */
public class ShareMakeMoneyActivity extends XActivity<PShareMakeMoneyA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.bt_share)
    TextView btShare;

    /**
     * Replaced on each share tap. The dismiss listener reads this field when a row is tapped, so
     * it closes the dialog most recently stored here.
     */
    private BottomShareDialog bottomShareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_make_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("分享赚钱");
    }

    @Override
    public PShareMakeMoneyA newP() {
        return new PShareMakeMoneyA();
    }

    @OnClick({R.id.iv_back, R.id.bt_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_share:
                // A new dialog each tap, so no listener state carries over from an earlier one.
                bottomShareDialog = new BottomShareDialog(context);
                // One listener object is shared by both rows, so tapping either does the same
                // thing.
                View.OnClickListener dismiss = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomShareDialog.dismiss();
                    }
                };
                bottomShareDialog.getShare_wx().setOnClickListener(dismiss);
                bottomShareDialog.getShare_wq().setOnClickListener(dismiss);
                // Shown only after both rows have their listener.
                bottomShareDialog.show();
                break;
        }
    }
}
