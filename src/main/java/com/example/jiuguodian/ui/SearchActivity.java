/*
 * Search screen. initData loads the saved terms into historyList and shows them through
 * SearcherHostoryAdapter. The search button and a history tap both go through search(), which
 * updates the history and sends a video request with the term. getMainVideoResult then closes the
 * screen on a non-empty "200" reply and otherwise shows a toast. History is kept as one string,
 * with terms joined by line breaks and rewritten on each non-empty search.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.SearcherHostoryAdapter;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.persenter.PSearchA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品搜索. A term that finds product videos becomes Constant.SEARCH_TEXT and the screen closes,
 * so the home feed reloads filtered by it. Earlier terms are kept in SharedPref "searchHistory",
 * newest first, and a tap searches one again.
 */
public class SearchActivity extends XActivity<PSearchA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;

    private SearcherHostoryAdapter searcherHostoryAdapter;
    /**
     * The same list is passed to the history adapter, so search() edits it in place and then
     * notifies the adapter.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String history = SharedPref.getInstance().getString("searchHistory", "");
        // The empty check matters because "".split("\n") yields one empty element, which would
        // show as a blank history row.
        if (!TextUtils.isEmpty(history)) {
            // addAll copies into the ArrayList, which stays resizable. The fixed-size list from
            // Arrays.asList would reject search()'s remove and add.
            historyList.addAll(Arrays.asList(history.split("\n")));
        }
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        searcherHostoryAdapter = new SearcherHostoryAdapter(R.layout.item_search_history, historyList);
        historyRecycler.setAdapter(searcherHostoryAdapter);
        searcherHostoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the term from the tapped row and also writes it into the box, so the
                // search field shows what was searched.
                String spuName = searcherHostoryAdapter.getData().get(position);
                etSearch.setText(spuName);
                search(spuName);
            }
        });
    }

    @Override
    public PSearchA newP() {
        return new PSearchA();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_search:
                // Trimmed first, so "  wine " is stored and searched as "wine"; a box holding only
                // spaces searches with "".
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String spuName) {
        // An empty term searches everything, which clears the feed's filter; it is not kept.
        if (!TextUtils.isEmpty(spuName)) {
            // Removing before inserting at 0 moves a repeated term to the front instead of
            // duplicating it. History [a, b, c] searched with b becomes [b, a, c].
            historyList.remove(spuName);
            historyList.add(0, spuName);
            searcherHostoryAdapter.notifyDataSetChanged();
            // The whole list is rewritten each time, joined with "\n" to match the split in
            // initData.
            SharedPref.getInstance().putString("searchHistory", TextUtils.join("\n", historyList));
        }
        // Defaults to an empty string when no token is stored.
        String token = SharedPref.getInstance().getString("token", "");
        // The term goes in the fifth argument; the other arguments are the fixed 0 and empty
        // strings.
        getP().getMainVideo(0, token, "", "", spuName, "");
    }

    public void getMainVideoResult(MainVideoBean data, String spuName) {
        // Needs both code "200" and at least one video. A "200" reply with an empty list still
        // shows the not-found toast and keeps the screen open.
        if ("200".equals(data.getCode()) && !data.getVideoResult().getList().isEmpty()) {
            Constant.SEARCH_TEXT = spuName;
            Router.pop(context);
        } else {
            RxToast.warning("没有找到相关商品");
        }
    }
}
