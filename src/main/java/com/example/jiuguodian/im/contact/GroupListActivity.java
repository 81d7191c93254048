/*
 * Shows a titled screen with a back button and a start-group-chat entry. Both clicks go through
 * one handler that branches on the view id.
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
import com.example.jiuguodian.im.menu.StartGroupChatActivity;
import com.example.jiuguodian.persenter.PGroupListA;

/**
 * 群聊: the entry to a group chat.
 */
public class GroupListActivity extends XActivity<PGroupListA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title view is filled in code on every start.
        tvTittle.setText("群聊");
    }

    @Override
    public PGroupListA newP() {
        return new PGroupListA();
    }

    @OnClick({R.id.iv_back, R.id.start_group_chat})
    public void onViewClicked(View view) {
        // Both ids in @OnClick land here: back closes this screen, and the other opens
        // StartGroupChatActivity with no extras.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.start_group_chat:
                Router.newIntent(context).to(StartGroupChatActivity.class).launch();
                break;
        }
    }
}
