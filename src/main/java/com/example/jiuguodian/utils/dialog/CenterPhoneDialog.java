/*
 * Shows a centered RxDialog whose content is inflated from dialog_center_phone, and hands its
 * logo, title, check-code image, text, confirm and cancel views to callers through getters and
 * setters. Each constructor passes its arguments to RxDialog and then runs initView, so every
 * field is bound before a caller can reach it.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class CenterPhoneDialog extends RxDialog {

    private ImageView mIvLogo;
    private TextView mTvTitle,mTvSure,mTvCancel;
    private ImageView mCheckCode;
    private TextView editText;

    /**
     * Any setter or getter can be used as soon as a constructor returns, because initView has
     * already bound the fields.
     */
    public CenterPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CenterPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public CenterPhoneDialog(Context context) {
        super(context);
        initView();
    }

    public CenterPhoneDialog(Activity context) {
        super(context);
        initView();
    }

    public CenterPhoneDialog(Context context, float widthScale, int gravity) {
        super(context, widthScale, gravity);
        initView();
    }

    public ImageView getmIvLogo() {
        return mIvLogo;
    }

    /**
     * Returns the same view as getmIvLogo.
     */
    public ImageView getLogoView() {
        return mIvLogo;
    }

    public ImageView getmCheckCode() {
        return mCheckCode;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /**
     * Although named editText, the field is typed as a TextView, so callers get a TextView rather
     * than an EditText.
     */
    public TextView getEditText(){
        return editText;
    }

    public TextView getSureView() {
        return mTvSure;
    }
    public void setSure(String str){
        mTvSure.setText(str);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
    public void setCancel(String str){
        mTvCancel.setText(str);
    }


    private void initView() {
        // Inflating with a null parent means the root's layout_ attributes get no parent to apply
        // against.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_center_phone, null);
        mIvLogo = view.findViewById(R.id.iv_logo);
        mTvTitle = view.findViewById(R.id.tv_title);
        mCheckCode = view.findViewById(R.id.iv_check_code);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancle);
        editText = view.findViewById(R.id.editText);
        // The lookups run on the inflated view before it becomes the dialog's content.
        setContentView(view);

    }
}
