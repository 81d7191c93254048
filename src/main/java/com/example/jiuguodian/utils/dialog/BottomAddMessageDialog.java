/*
 * Shows a full-width dialog at the bottom of the screen, built from dialog_add_message, and
 * exposes four text views: two bound to the message_name and message_number ids, plus cancel and
 * confirm. Everything is inflated and looked up once in the constructor, and the getters return
 * those same views. Reading their text and reacting to taps is left to whoever holds the dialog.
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

public class BottomAddMessageDialog extends Dialog {
    private Context mContext;

    private TextView tvMessageNumber;
    private TextView tvMessageName;
    private TextView tvMessageCancel;
    private TextView tvMessageSure;

    public Context getmContext() {
        return mContext;
    }

    /**
     * Replacing the context re-inflates nothing; the views already built keep the context passed
     * to the constructor.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public TextView getTvMessageName() {
        return tvMessageName;
    }

    /**
     * The setters only swap the stored reference; the view shown in the dialog stays the one
     * inflated in setDialogContentView.
     */
    public void setTvMessageName(TextView tvMessageName) {
        this.tvMessageName = tvMessageName;
    }

    public TextView getTvMessageNumber() {
        return tvMessageNumber;
    }

    public void setTvMessageNumber(TextView tvMessageNumber) {
        this.tvMessageNumber = tvMessageNumber;
    }

    public TextView getTvMessageCancel() {
        return tvMessageCancel;
    }

    public void setTvMessageCancel(TextView tvMessageCancel) {
        this.tvMessageCancel = tvMessageCancel;
    }

    public TextView getTvMessageSure() {
        return tvMessageSure;
    }

    public void setTvMessageSure(TextView tvMessageSure) {
        this.tvMessageSure = tvMessageSure;
    }

    public BottomAddMessageDialog(@NonNull Context context) {
        this(context, R.style.bottomPayDialog);
    }

    public BottomAddMessageDialog(@android.support.annotation.NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        // Inflating with a null root drops the layout root's own layout parameters; the window
        // size set below takes their place.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_message, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Width matches the parent and height wraps the inflated content, so the layout XML
        // decides how tall the sheet is.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvMessageCancel=$(view,R.id.tv_message_cancel);
        tvMessageSure=$(view,R.id.tv_message_sure);
        tvMessageName=$(view,R.id.message_name);
        tvMessageNumber=$(view,R.id.message_number);
    }

    /**
     * Gives null for a null parent or an unknown id. The generic cast is unchecked, so a
     * mismatched widget type fails where the result is assigned.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
