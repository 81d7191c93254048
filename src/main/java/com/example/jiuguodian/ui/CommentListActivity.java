/*
 * Paged list of comments for one item, identified by the "spuId" extra. The page field tracks the
 * last page asked for: a pull to refresh resets it to 1 and each load-more request adds 1. Every
 * request goes to the presenter, whose answer returns through getShopCommentResult with the page
 * it was for. That method replaces the list for page 1 and appends for later pages, driving the
 * refresh spinner and the adapter's load-more footer.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.CommentListAdapter;
import com.example.jiuguodian.bean.ShopCommentBean;
import com.example.jiuguodian.persenter.PCommentListA;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends XActivity<PCommentListA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.swipe_recycler)
    SwipeRefreshLayout swipeRecycler;

    private CommentListAdapter commentListAdapter;

    private List<ShopCommentBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    /**
     * Number of the last page requested; starts at 1 for the first load.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("商品评论");

        String spuId = getIntent().getStringExtra("spuId");
        // The same spuId, captured by the listeners below, is sent with every later request.
        getP().getCommentList(spuId, page);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentListAdapter = new CommentListAdapter(R.layout.item_comment_list, stringList);
        listRecyclerView.setAdapter(commentListAdapter);

        /*刷新*/
        swipeRecycler.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the result replace the list instead of appending to it.
                page = 1;
                getP().getCommentList(spuId, page);
            }
        });
        /*加载更多*/
        commentListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getP().getCommentList(spuId, page);
            }
        });

    }

    @Override
    public PCommentListA newP() {
        return new PCommentListA();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            Router.pop(context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }


    public void getShopCommentResult(ShopCommentBean shopCommentBean, int pages) {
        // Only code "200" lists the page. Any other code, or a failed request, stops the refresh
        // spinner; a later page that failed ends load-more and steps the page back (a pull starts
        // again from page 1).
        if ("200".equals(shopCommentBean.getCode())) {
            List<ShopCommentBean.DataSetBean.ListBean> listBeans = shopCommentBean.getDataSet().getList();
            // Page 1 comes from the first load or a pull, and its rows replace everything shown.
            if (pages == 1) {
                swipeRecycler.setRefreshing(false);
                commentListAdapter.replaceData(listBeans);
            } else {
                // An empty later page ends load-more, so the adapter stops asking for further
                // pages.
                if (listBeans.size() == 0) {
                    commentListAdapter.addData(listBeans);
                    commentListAdapter.loadMoreEnd();
                } else {
                    commentListAdapter.addData(listBeans);
                    // loadMoreComplete lets the adapter request the next page when the user
                    // scrolls to the end again.
                    commentListAdapter.loadMoreComplete();
                }
            }
        } else {
            swipeRecycler.setRefreshing(false);
            if (pages > 1) {
                page = pages - 1;
                commentListAdapter.loadMoreEnd();
            }
        }
    }
}
