/*
 * Lists the saved delivery addresses and lets the user pick, edit or add one. The adapter is set
 * up once in initData over stringList. onResume asks the presenter for the list every time the
 * screen shows, so a return from AddAddressActivity brings in the saved change, and
 * getAddressListResult swaps in the rows from a "200" reply. Tapping a row ends the screen with
 * its id; the edit link and the add button open AddAddressActivity with an id or an empty one.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.AddressListAdapter;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.persenter.PAddressListA;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the member's addresses. A row is the choice, returned to the checkout screens with
 * result code 110 and its id as "addressId". Edit and add open AddAddressActivity; the list
 * reloads on return.
 */
public class AddressListActivity extends XActivity<PAddressListA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private AddressListAdapter addressListAdapter;
    /**
     * This list starts empty and is the one given to the adapter, so the empty view shows until a
     * reply with rows arrives.
     */
    private List<AllAddressListBean.AddressListBean> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("收货地址");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addressListAdapter = new AddressListAdapter(R.layout.item_address_list, stringList);
        listRecyclerView.setAdapter(addressListAdapter);
        addressListAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the adapter's current data, so the id belongs to the row that
                // was tapped.
                intent.putExtra("addressId", addressListAdapter.getData().get(position).getId());
                // Leaving with back or the back icon sets no result, so only a row tap returns 110
                // with an id.
                setResult(110, intent);
                finish();
            }
        });
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks reported by any other child view of a row are ignored.
                if (view.getId() == R.id.address_edit) {
                    Router.newIntent(context)
                            .putString("addressId", addressListAdapter.getData().get(position).getId())
                            .to(AddAddressActivity.class)
                            .launch();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the list stays current after an edit
        // or an add.
        getP().getAddressList();
    }

    @Override
    public PAddressListA newP() {
        return new PAddressListA();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_add_address:
                Router.newIntent(context).putString("addressId", "").to(AddAddressActivity.class).launch();
                break;
        }
    }

    public void getAddressListResult(AllAddressListBean allAddressListBean) {
        if ("200".equals(allAddressListBean.getCode())) {
            // A reply with any other code keeps the rows already shown.
            addressListAdapter.replaceData(allAddressListBean.getAddressList());
        }
    }
}
