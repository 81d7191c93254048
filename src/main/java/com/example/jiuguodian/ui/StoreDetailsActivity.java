/*
 * Shows a store detail page: a vertical list of comment rows under a header inflated from its own
 * layout. The list holds seven empty strings, so the adapter draws seven rows with no data. The
 * header's buttons open the pay voucher, address search and ask-the-way pages. The title bar
 * handles back, city choice and search.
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
import com.example.jiuguodian.adapter.ShopDetailsCommentAdapter;
import com.example.jiuguodian.persenter.PStoreDetailsA;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends XActivity<PStoreDetailsA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    private ShopDetailsCommentAdapter shopDetailsCommentAdapter;
    private List<String> stringList = new ArrayList<>();
    private View headerFirst;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seven empty entries make seven rows, one per entry.
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");
        stringList.add("");

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopDetailsCommentAdapter = new ShopDetailsCommentAdapter(R.layout.item_shop_details_comment, stringList);
        listRecyclerView.setAdapter(shopDetailsCommentAdapter);
        initHeaderFirst();
        // The header becomes the first row, above the comments.
        shopDetailsCommentAdapter.addHeaderView(headerFirst);
    }

    private void initHeaderFirst() {
        headerFirst = View.inflate(context, R.layout.header_shop_details_first, null);

        TextView payVoucher = headerFirst.findViewById(R.id.pay_voucher);
        TextView goMap = headerFirst.findViewById(R.id.go_map);
        TextView goWayKa = headerFirst.findViewById(R.id.go_way_ka);

        payVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(context).to(PayVoucherActivity.class).launch();
            }
        });

        goMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(context).to(AddressSearchActivity.class).launch();
            }
        });

        goWayKa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goWayKa's text is never set in this class, so the address passed is whatever the
                // header layout holds.
                Router.newIntent(context)
                        .putString("kaAddress", goWayKa.getText().toString())
                        .to(AskTheWayKaActivity.class)
                        .launch();
            }
        });
    }

    @Override
    public PStoreDetailsA newP() {
        return new PStoreDetailsA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_details;
    }

    /**
     * One handler covers all three title-bar views and switches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_address, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_address:
                Router.newIntent(context).to(AllCityActivity.class).launch();
                break;
            case R.id.tv_search:
                Router.newIntent(context).to(SearchActivity.class).launch();
                break;
        }
    }
}
