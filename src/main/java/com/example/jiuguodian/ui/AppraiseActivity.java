/*
 * Loads the SKUs of one order through PAppraiseA and lists them in AppraiseAdapter. The submit
 * button passes the adapter's own bean list to the presenter, so the submission holds whatever
 * that list contains at the moment of the tap. On a "200" reply the page shows the server message
 * and closes. On any other code it shows a warning and stays open, so the user can try again.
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
import com.example.jiuguodian.adapter.AppraiseAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.AppraiseDetailsBean;
import com.example.jiuguodian.persenter.PAppraiseA;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价: the SKUs of the order in the "orderId" extra, each with stars and a text, submitted
 * together.
 */
public class AppraiseActivity extends XActivity<PAppraiseA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.appraise_recycler)
    RecyclerView appraiseRecycler;
    @BindView(R.id.bt_comment)
    TextView btComment;

    private String orderId;
    private AppraiseAdapter appraiseAdapter;
    private List<AppraiseDetailsBean.OrderSkuListBean> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("评价");
        // Kept in a field because both the first fetch and the submit use it. A missing extra
        // leaves it null, and both requests then receive null.
        orderId = getIntent().getStringExtra("orderId");
        appraiseRecycler.setLayoutManager(new LinearLayoutManager(context));
        appraiseAdapter = new AppraiseAdapter(R.layout.item_appraise, stringList);
        appraiseRecycler.setAdapter(appraiseAdapter);
        // The list stays empty until getAppraiseDetailsResult fills it.
        getP().getAppraiseDetails(orderId);
    }

    @Override
    public PAppraiseA newP() {
        return new PAppraiseA();
    }

    @OnClick({R.id.iv_back, R.id.bt_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_comment:
                // Tapping before the details arrive submits the empty starting list.
                getP().getSubmitAppraise(orderId, appraiseAdapter.getData());
                break;
        }
    }

    public void getAppraiseDetailsResult(AppraiseDetailsBean appraiseDetailsBean) {
        // A null or non-"200" code leaves the rows as they were and shows nothing.
        if ("200".equals(appraiseDetailsBean.getCode())) {
            appraiseAdapter.replaceData(appraiseDetailsBean.getOrderSkuList());
        }
    }

    public void getSubmitAppraiseResult(AppSuccessBean appSuccessBean) {
        if ("200".equals(appSuccessBean.getCode())) {
            RxToast.success(appSuccessBean.getMessage());
            // The page closes only after a successful submit, so a failed one keeps the user's
            // input on screen.
            Router.pop(context);
        } else {
            RxToast.warning(appSuccessBean.getMessage());
        }
    }
}
