/*
 * Builds a bottom list sheet from dialog_bottom_living_shop, defaulting to the DialogStyle theme,
 * with a title, a pull-to-refresh container and a list. The constructor inflates the layout and
 * resolves the three views. The caller sets the title text, supplies the list's adapter and layout
 * manager, and listens for refresh. Nothing in this class loads data or ends a refresh.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomShopListDialog extends Dialog {
   private Context mContext;
    private RecyclerView team_xlv;
    /**
     * After each reload the caller must call setRefreshing(false), since the spinner stays visible
     * until told otherwise.
     */
    private SwipeRefreshLayout swipe;//刷新数据


    private TextView tvTittle;

    public SwipeRefreshLayout getSwipe() {
        return swipe;
    }

    public void setSwipe(SwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    public TextView getTvTittle() {
        return tvTittle;
    }

    public void setTvTittle(TextView tvTittle) {
        this.tvTittle = tvTittle;
    }



    public RecyclerView getTeam_xlv() {
        return team_xlv;
    }

    public void setTeam_xlv(RecyclerView team_xlv) {
        this.team_xlv = team_xlv;
    }

    public BottomShopListDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public BottomShopListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_living_shop, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Fixed 300 dp height, e.g. 600 px at density 2.0, the shortest of these sheets, so a long
        // list scrolls inside it.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(300));
        // A view id that points at a different widget type throws ClassCastException here.
        team_xlv =$(view, R.id.team_xlv);
        swipe =$(view, R.id.swiper_refrsh);
        tvTittle =$(view, R.id.tv_tittle);
    }

    /**
     * Gives null for a null parent or an id not present in the inflated tree.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }



}
