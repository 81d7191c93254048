/*
 * Builds a bottom payment-choice dialog from dialog_bottom_pay, with two clickable rows and a
 * close icon looked up once in the constructor. No listeners are attached here. The caller gets
 * the rows and icon through the getters, starts whatever each row stands for, and must dismiss the
 * dialog itself.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.jiuguodian.R;

public class BottomPayDialog extends Dialog {
    private Context mContext;

    private LinearLayout llPayZhiFuBao;

    private LinearLayout llPayWeiXin;

    /**
     * payCancel has no listener in this class, so tapping it does nothing unless the caller adds
     * one. By default only an outside touch or the back key closes the dialog.
     */
    private ImageView payCancel;


    public ImageView getPayCancel() {
        return payCancel;
    }

    public void setPayCancel(ImageView payCancel) {
        this.payCancel = payCancel;
    }

    public LinearLayout getLlPayZhiFuBao() {
        return llPayZhiFuBao;
    }

    public void setLlPayZhiFuBao(LinearLayout llPayZhiFuBao) {
        this.llPayZhiFuBao = llPayZhiFuBao;
    }

    public LinearLayout getLlPayWeiXin() {
        return llPayWeiXin;
    }

    public void setLlPayWeiXin(LinearLayout llPayWeiXin) {
        this.llPayWeiXin = llPayWeiXin;
    }

    public BottomPayDialog(Context context) {
        this(context, R.style.bottomPayDialog);

    }

    public BottomPayDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_pay, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Height wraps content, so the sheet is only as tall as the layout's rows.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        payCancel=$(view,R.id.pay_cancel);
        llPayZhiFuBao=$(view,R.id.ll_pay_zhifubao);
        llPayWeiXin=$(view,R.id.ll_pay_weixin);
    }

    /**
     * A null parent or unknown id gives null; the unchecked cast fails only at the assignment when
     * the widget type differs.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
