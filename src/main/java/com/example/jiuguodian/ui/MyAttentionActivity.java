/*
 * Shows three follow lists as swipeable tabs. initData builds one MyAttentionFragment per type
 * code, hands them with their titles to a fragment adapter, and ties the tab strip to the pager.
 * The back arrow closes the page through Router.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.fragment.my_attention.MyAttentionFragment;
import com.example.jiuguodian.persenter.PMyAttentionA;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: one MyAttentionFragment tab per follow type, "1" stores, "2" discovered shops,
 * "3" people.
 */
public class MyAttentionActivity extends XActivity<PMyAttentionA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.attention_tab)
    TabLayout attentionTab;
    @BindView(R.id.attention_vp)
    ViewPager attentionVp;

    /**
     * Titles pair with the fragments by index.
     */
    private String[] tabString = {"店铺", "探店", "用户"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("我的关注");
        List<Fragment> fragments = new ArrayList<>();
        // Type codes are added in tab order, so code "1" is the first tab, "店铺".
        fragments.add(MyAttentionFragment.newInstance("1"));
        fragments.add(MyAttentionFragment.newInstance("2"));
        fragments.add(MyAttentionFragment.newInstance("3"));
        attentionVp.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, tabString));
        // The tabs take their labels from the adapter's page titles, which here are the entries of
        // tabString.
        attentionTab.setupWithViewPager(attentionVp);
        // With three pages and a limit of 3, every page other than the visible one stays within
        // the limit. No fragment is torn down and rebuilt, with a new request, when the user
        // swipes away and back.
        attentionVp.setOffscreenPageLimit(tabString.length);
    }

    @Override
    public PMyAttentionA newP() {
        return new PMyAttentionA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Only the back arrow is bound to this handler, so this is the one case it needs.
                Router.pop(context);
                break;
        }
    }
}
