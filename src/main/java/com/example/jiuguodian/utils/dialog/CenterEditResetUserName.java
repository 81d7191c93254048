/*
 * Inflates its layout once in the constructor, keeps four of its views and makes that layout the
 * RxDialog's content. Nothing here handles a click, so the sure and cancel views do nothing until
 * the caller wires them.
 */
package com.example.jiuguodian.utils.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.vondear.rxui.view.dialog.RxDialog;

/**
 * Centre dialog with a title, one edit field and sure / cancel; the caller sets the texts and the
 * listeners through the returned views.
 */
public class CenterEditResetUserName extends RxDialog {

    private TextView mTvTitle, mTvSure, mTvCancel;
    private EditText editText;

    public CenterEditResetUserName(Context context) {
        super(context);
        // Inflated with a null parent, so the layout root's size parameters are dropped and the
        // dialog window sets the size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_edit_name, null);
        mTvTitle = view.findViewById(R.id.tv_title);
        editText = view.findViewById(R.id.editText);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancle);
        // The lookups run on the inflated tree before it becomes the content, so they do not
        // depend on the dialog.
        setContentView(view);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * The entered name is read from this view at the time it is needed. The dialog stores no copy.
     */
    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
