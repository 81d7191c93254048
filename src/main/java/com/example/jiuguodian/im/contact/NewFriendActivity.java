/*
 * Shows the new-friends page, which has a title and a back arrow and lists nothing. initData
 * relies on tvTittle already being bound when it sets the title. The back arrow closes the page
 * through Router.pop.
 */
package com.example.jiuguodian.im.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PNewFriendA;

/**
 * 新的朋友. The IM service here reports no friend requests, so the page shows none.
 */
public class NewFriendActivity extends XActivity<PNewFriendA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    public int getLayoutId() {
        // The layout holds only a title bar, which is why this activity binds just the back arrow
        // and the title.
        return R.layout.activity_title;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("新的朋友");
    }

    @Override
    public PNewFriendA newP() {
        return new PNewFriendA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is routed to this handler, so any other id falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
