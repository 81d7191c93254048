/*
 * Feedback screen built on XActivity. getLayoutId supplies activity_problem_feed_back and initData
 * only sets the title. The back button pops the screen through Router, and the text box is held in
 * etFeedBack.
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
import com.example.jiuguodian.persenter.PProblemFeedBackA;

/**
 * 问题反馈. The server offers no feedback endpoint, so the text is not sent anywhere.
 */
public class ProblemFeedBackActivity extends XActivity<PProblemFeedBackA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("问题反馈");
    }

    @Override
    public PProblemFeedBackA newP() {
        // XActivity creates the presenter from this factory for the screen.
        return new PProblemFeedBackA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Switching on the id lets one handler serve every id named in @OnClick; iv_back is the
        // only one here. An id added to @OnClick without a case would be ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
