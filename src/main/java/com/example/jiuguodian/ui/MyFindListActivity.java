/*
 * Lists the member's own shared finds in a two-column grid. initData sets up the adapter over an
 * empty list, opens the loading dialog and asks the presenter for data. The presenter replies
 * through getMyFindResult, which swaps the adapter's contents or shows the server message. Tapping
 * a cell opens FindDetailsActivity with that post's id.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.util.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyFindListAdapter;
import com.example.jiuguodian.bean.MyFindListBean;
import com.example.jiuguodian.persenter.PMyFindListA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发现: the member's good-share posts in two columns; a post opens its details.
 */
public class MyFindListActivity extends XActivity<PMyFindListA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyFindListAdapter myFindListAdapter;
    /**
     * Starts empty, so the grid shows the empty layout until a successful result replaces the
     * data.
     */
    private List<MyFindListBean.GoodShareListBean> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("我的发现");
        // Two spans fill row by row, so position 3 lands in the second row, right column.
        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        myFindListAdapter = new MyFindListAdapter(R.layout.item_my_find, stringList);
        listRecyclerView.setAdapter(myFindListAdapter);
        myFindListAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        myFindListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, so the id passed under
                // "goodShareId" belongs to the tapped cell.
                Router.newIntent(context)
                        .putString("goodShareId", myFindListAdapter.getData().get(position).getId())
                        .to(FindDetailsActivity.class)
                        .launch();
            }
        });
        // The presenter dismisses the loading dialog when the list arrives.
        ViewUtil.showLoading(context, true);
        getP().getMyFindList();
    }

    @Override
    public PMyFindListA newP() {
        return new PMyFindListA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getMyFindResult(MyFindListBean myFindListBean) {
        // Comparing from the literal side means a missing code counts as failure instead of
        // throwing. On failure the grid keeps what it showed before.
        if ("200".equals(myFindListBean.getCode())) {
            // replaceData swaps the whole list, so a repeated call shows the newest result rather
            // than appending to the old one.
            myFindListAdapter.replaceData(myFindListBean.getGoodShareList());
        } else {
            RxToast.warning(myFindListBean.getMessage());
        }
    }
}
