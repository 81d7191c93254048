/*
 * Search-details screen reusing the activity_title_list layout. initData sets the title, a
 * vertical LinearLayoutManager and a SearchDetailsAdapter over stringList. The back button pops
 * the screen through Router.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.SearchDetailsAdapter;
import com.example.jiuguodian.persenter.PSearchDetailsA;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索详情. Its presenter loads nothing, so the list stays empty.
 */
public class SearchDetailsActivity extends XActivity<PSearchDetailsA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    /**
     * The adapter is built over this list; the class never changes it after that.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("搜索详情");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is not kept in a field, so any later change has to reach it through
        // listRecyclerView.getAdapter().
        listRecyclerView.setAdapter(new SearchDetailsAdapter(R.layout.item_search_details, stringList));
    }

    @Override
    public PSearchDetailsA newP() {
        return new PSearchDetailsA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // One case per id in @OnClick; iv_back is the only one here.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
