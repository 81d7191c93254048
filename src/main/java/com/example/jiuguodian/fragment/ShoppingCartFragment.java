/*
 * Shows the shopping cart as one row per store, each holding its SKUs, and lets the user tick a
 * whole store, check out its ticked SKUs or delete them. The presenter fetches the cart on every
 * resume and passes it back to getShoppingCarListResult, which swaps the rows into the adapter.
 * Row taps read the tapped store's SKU check flags. Checkout launches OrderJieSuanCarActivity with
 * the ticked ids. Delete sends the ticked SKU objects to the presenter, and its answer reaches
 * getShopCarDeleteResult, which loads the cart again.
 */
package com.example.jiuguodian.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShoppingCarAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.ShoppingCarListBean;
import com.example.jiuguodian.persenter.PShoppingCartF;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends XFragment<PShoppingCartF> {


    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private ShoppingCarAdapter shoppingCarAdapter;

    /**
     * Backing list handed to the adapter when it is built; later loads reach the adapter through
     * replaceData, not through this field.
     */
    private List<ShoppingCarListBean.CommodityListBean> commodityListBeans = new ArrayList<>();
    /**
     * Reused across checkout taps and cleared at the start of each one; it is an ArrayList, which
     * is what lets the Serializable cast for the intent extra hold.
     */
    private List<PublishTalkBean.ListBean> checkedSkuIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_immessage;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not only in initData, means the cart is fetched again each time the
        // fragment returns to the front, for example after coming back from checkout.
        getP().getShoppingCarList();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        shoppingCarAdapter = new ShoppingCarAdapter(R.layout.item_shopping_cart, commodityListBeans);
        listRecyclerView.setAdapter(shoppingCarAdapter);

        shoppingCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's store rows, so every branch works on one store's
                // SKU list only; SKUs ticked in other stores are left out of this checkout or
                // delete.
                switch (view.getId()) {
                    case R.id.store_select:
                        // Each store's circle flips that store's own selection, and all its SKUs with it.
                        shoppingCarAdapter.getData().get(position).setSelect(!shoppingCarAdapter.getData().get(position).isSelect());
                        for (ShoppingCarListBean.CommodityListBean.SkuListBean sku : shoppingCarAdapter.getData().get(position).getSkuList()) {
                            sku.setCheck(shoppingCarAdapter.getData().get(position).isSelect());
                        }
                        shoppingCarAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_jiesuan_but:
                        // Clearing first keeps ids from an earlier tap out of this order. With
                        // check flags [true, false, true], two entries are built, each holding the
                        // SKU id and an empty second value.
                        checkedSkuIds.clear();
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> list = shoppingCarAdapter.getData().get(position).getSkuList();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                checkedSkuIds.add(new PublishTalkBean.ListBean(list.get(i).getId(), ""));
                            }
                        }
                        // Nothing is ticked in this store, so the user gets a warning and no
                        // activity is launched.
                        if (checkedSkuIds.size() == 0) {
                            RxToast.warning("请选择需要购买的商品");
                        } else {
                            Router.newIntent(context).putSerializable("shopList", (Serializable) checkedSkuIds).to(OrderJieSuanCarActivity.class).launch();
                        }

                        break;
                    case R.id.ll_delete_but:
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> skus = shoppingCarAdapter.getData().get(position).getSkuList();
                        // Unlike checkout, delete sends the SKU objects themselves rather than new
                        // id entries, and builds a fresh list on each tap.
                        List<ShoppingCarListBean.CommodityListBean.SkuListBean> checkedSkus = new ArrayList<>();
                        for (int j = 0; j < skus.size(); j++) {
                            if (skus.get(j).isCheck()) {
                                checkedSkus.add(skus.get(j));
                            }
                        }
                        if (checkedSkus.size() == 0) {
                            RxToast.warning("请选择需要删除的商品");
                        } else {
                            // No rows are removed locally; the cart changes only after the server
                            // answers and getShopCarDeleteResult asks for it again.
                            getP().getShopCartDeleteData(checkedSkus);
                        }
                        break;
                }
            }
        });


        // The adapter shows this layout whenever its data is empty, for example when a load
        // returns no stores.
        View view = View.inflate(context, R.layout.empty_layout, null);
        shoppingCarAdapter.setEmptyView(view);
    }

    @Override
    public PShoppingCartF newP() {
        return new PShoppingCartF();
    }

    /**
     * The comparison is written as "200".equals(...) so that a null code falls through to the
     * branches below instead of throwing.
     */
    public void getShoppingCarListResult(ShoppingCarListBean shoppingCarListBean) {
        // Anything but "200" leaves the current list in place. A failed request (it has no code)
        // shows its error; a refusal, as for a member not logged in, shows no message.
        if ("200".equals(shoppingCarListBean.getCode())) {
            List<ShoppingCarListBean.CommodityListBean> list = shoppingCarListBean.getCommodityList();
            shoppingCarAdapter.replaceData(list);
        } else if (shoppingCarListBean.getCode() == null) {
            RxToast.warning(shoppingCarListBean.getMessage());
        }
    }

    /**
     * On "200" the cart is requested again so the deleted SKUs drop out; the server message is
     * shown in both cases, as a success or a warning toast.
     */
    public void getShopCarDeleteResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            getP().getShoppingCarList();
            RxToast.success(message);
        } else {
            RxToast.warning(message);
        }
    }
}
