/*
 * Inflates its layout in the constructor, keeps its two edit fields and two buttons, and makes the
 * layout the dialog's content. Comparing the two entries and reacting to the buttons is left to
 * whoever takes the views from the getters.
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
 * Centre dialog to set the withdrawal password: the password, its confirmation, sure and cancel.
 */
public class CenterWithDrawPawDialog extends RxDialog {

    private TextView mTvSure, mTvCancel;
    private EditText editText, reEditText;

    public CenterWithDrawPawDialog(Context context) {
        super(context);
        // A null parent drops the layout root's size parameters, so the dialog window sets the
        // size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_withdraw_paw, null);
        editText = view.findViewById(R.id.editText);
        reEditText = view.findViewById(R.id.re_editText);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancle);
        setContentView(view);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The confirmation field. Nothing in this class checks that it matches getEditText.
     */
    public EditText getReEditText() {
        return reEditText;
    }
}
