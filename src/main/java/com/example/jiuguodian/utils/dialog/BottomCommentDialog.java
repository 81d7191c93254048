/*
 * Builds a comment sheet at the bottom of the screen from dialog_bottom_comment, using the
 * DialogAnimation theme by default, with a list, a text input and a submit view. The constructor
 * inflates the layout and resolves all three views, and the getters hand them to the caller. The
 * caller must fill the list and handle submit; nothing here loads or posts comments.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomCommentDialog extends Dialog {
   private Context mContext;

    /**
     * No adapter or layout manager is set here; a RecyclerView shows nothing until the caller
     * supplies both.
     */
    private RecyclerView commentRecyclerView;
    private EditText commentText;
    private TextView commentSubmit;


    public RecyclerView getCommentRecyclerView() {
        return commentRecyclerView;
    }

    public void setCommentRecyclerView(RecyclerView commentRecyclerView) {
        this.commentRecyclerView = commentRecyclerView;
    }

    public EditText getCommentText() {
        return commentText;
    }

    public void setCommentText(EditText commentText) {
        this.commentText = commentText;
    }

    public TextView getCommentSubmit() {
        return commentSubmit;
    }

    public void setCommentSubmit(TextView commentSubmit) {
        this.commentSubmit = commentSubmit;
    }

    public BottomCommentDialog(Context context) {
        this(context, R.style.DialogAnimation);
    }

    public BottomCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_comment, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Height is a fixed 450 dp converted to pixels, e.g. 900 px at density 2.0, so the sheet
        // keeps one size however long the list is.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(450));
        commentRecyclerView=$(view,R.id.comment_recycler);
        commentText=$(view,R.id.comment_text);
        commentSubmit=$(view,R.id.comment_submit);
    }

    /**
     * Null parent or unknown id yields null. The cast is unchecked and only fails at the
     * assignment if the widget type differs.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
