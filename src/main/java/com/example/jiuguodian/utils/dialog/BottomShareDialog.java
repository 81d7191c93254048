/*
 * Builds a bottom share sheet from dialog_share_store with two tappable rows, resolved in the
 * constructor and exposed through getters. The dialog itself shares nothing; the caller attaches
 * listeners to the rows and does the sharing.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.jiuguodian.R;

public class BottomShareDialog extends Dialog {
    private Context mContext;

    /**
     * share_wx is bound to the share_weixin id and share_wq to share_weixin_quan. The getters are
     * declared in reverse order, so match them by name.
     */
    private LinearLayout share_wx;
    private LinearLayout share_wq;

    public LinearLayout getShare_wq() {
        return share_wq;
    }

    public void setShare_wq(LinearLayout share_wq) {
        this.share_wq = share_wq;
    }

    public LinearLayout getShare_wx() {
        return share_wx;
    }

    public void setShare_wx(LinearLayout share_wx) {
        this.share_wx = share_wx;
    }

    public BottomShareDialog(Context context) {
        this(context, R.style.bottomPayDialog);
    }

    public BottomShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_store, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Width matches the parent and height wraps the two rows.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        share_wx=$(view,R.id.share_weixin);
        share_wq=$(view,R.id.share_weixin_quan);
    }

    /**
     * Null for a null parent or missing id; an unchecked cast, so a wrong widget type fails at the
     * assignment.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
