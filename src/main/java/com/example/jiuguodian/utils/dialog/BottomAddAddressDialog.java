/*
 * Builds a dialog pinned to the bottom of the screen from the dialog_add_address layout, and
 * exposes its two text views through getters. The constructor inflates the layout and looks up
 * both views once. No click listener is set here, so taps do nothing until a caller attaches its
 * own.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiuguodian.R;

public class BottomAddAddressDialog extends Dialog {
    private Context mContext;

    private TextView tvAdd,tvCancel;

    public TextView getTvAdd() {
        return tvAdd;
    }

    public void setTvAdd(TextView tvAdd) {
        this.tvAdd = tvAdd;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    public BottomAddAddressDialog(@NonNull Context context) {
        this(context, R.style.bottomPayDialog);
    }

    /**
     * mContext must be assigned before setDialogContentView runs, because the inflater is created
     * from it.
     */
    public BottomAddAddressDialog(@android.support.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_address, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvAdd=$(view,R.id.tv_add);
        tvCancel=$(view,R.id.tv_cancel);
    }

    /**
     * Returns null for a null parent or for an id that is not in the tree. The cast is unchecked,
     * so a wrong view type fails only at the assignment.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
