/*
 * Shows a list built on an empty list of strings, topped by a header inflated from
 * header_find_like_details. Tapping any row opens ShopDetailsActivity with no extras. The
 * XActivity base gets the layout from getLayoutId and the presenter from newP.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.FindLikeDetailsAdapter;
import com.example.jiuguodian.persenter.PFindLikeDetailsA;

import java.util.ArrayList;
import java.util.List;

public class FindLikeDetailsActivity extends XActivity<PFindLikeDetailsA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private List<String> stringList = new ArrayList<>();
    private View headerFirst;

    @Override
    public void initData(Bundle savedInstanceState) {

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        FindLikeDetailsAdapter findLikeDetailsAdapter = new FindLikeDetailsAdapter(R.layout.item_find_like_details, stringList);
        listRecyclerView.setAdapter(findLikeDetailsAdapter);

        // headerFirst is set only by initHeaderFirst, so it must run before setHeaderView.
        initHeaderFirst();
        initBottomFirst();
        findLikeDetailsAdapter.setHeaderView(headerFirst);

		findLikeDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The tapped position is not read, so every row opens the same screen without a
				// product id.
				Router.newIntent(context).to(ShopDetailsActivity.class).launch();
			}
		});
    }

    private void initHeaderFirst() {
        // Inflated with no parent because the adapter adds it as the list's header row.
        headerFirst = View.inflate(context, R.layout.header_find_like_details, null);
    }

    @Override
    public PFindLikeDetailsA newP() {
        return new PFindLikeDetailsA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_like_details;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

    private void initBottomFirst() {
    }
}
