/*
 * Lists the user's followed items for one category, chosen by the type argument, and lets a tap on
 * a row child send an attention request for that item. The type decides both which list is
 * requested and which of three presenter calls handles the tap. Each call's result comes back to
 * its own handler. That handler shows the server message and, on "200", reloads the list of the
 * same type so it reflects the change.
 */
package com.example.jiuguodian.fragment.my_attention;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyAttentionAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.persenter.PMyAttentionF;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends XFragment<PMyAttentionF> {

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.swiper_refresh)
    SwipeRefreshLayout swiperRefresh;

    private MyAttentionAdapter myAttentionAdapter;
    private List<MyAttentionListBean.CollectListBean> collectList = new ArrayList<>();
    private String type;


    /**
     * Keeps type in the fragment arguments, which Android restores when it recreates the fragment,
     * so initData can read it back.
     */
    public static MyAttentionFragment newInstance(String type) {
        MyAttentionFragment f = new MyAttentionFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; without a "type" key the value is "", and no
        // click branch below matches.
        type = getArguments().getString("type", "");

        // Read once here and captured by the click listener, so a token stored later is not seen
        // until initData runs again.
        String token = SharedPref.getInstance().getString("token", "");
        getP().getMyAttentionList(type);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myAttentionAdapter = new MyAttentionAdapter(R.layout.item_my_attention, collectList);
        listRecyclerView.setAdapter(myAttentionAdapter);

        myAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" passes id before token, while "2" and "3" pass token first; keep this
                // order when editing these calls. Any other type ignores the tap.
                String id = myAttentionAdapter.getData().get(position).getId();
                if (type.equals("1")) {
                    getP().getMainAttaction(id, token, 1);
                } else if (type.equals("2")) {
                    getP().getDiscoveryAttention(token, id, 1);
                } else if (type.equals("3")) {
                    getP().getFindVideoAttention(token, id, 1);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attention;
    }

    @Override
    public PMyAttentionF newP() {
        return new PMyAttentionF();
    }

    public void getMyAttentionResult(MyAttentionListBean bean) {
        // Only a "200" response replaces the rows; anything else keeps the current list and shows
        // nothing.
        if ("200".equals(bean.getCode())) {
            List<MyAttentionListBean.CollectListBean> list = bean.getCollectList();
            myAttentionAdapter.replaceData(list);
        }
    }

    /**
     * The three result handlers work the same way: show the server message, and on "200" fetch the
     * list again for the current type.
     */
    public void getMainAttactionResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getMyAttentionList(type);
        } else {
            RxToast.warning(message);
        }
    }

    public void getDiscoveryAttentionResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getMyAttentionList(type);
        } else {
            RxToast.warning(message);
        }
    }

    public void getFindVideoAttentionResult(AppSuccessBean bean) {
        String code = bean.getCode();
        String message = bean.getMessage();
        if ("200".equals(code)) {
            RxToast.success(message);
            getP().getMyAttentionList(type);
        } else {
            RxToast.warning(message);
        }
    }
}
