/*
 * Builds a bottom sheet from dialog_join_and_buy_bottom holding a goods image, three goods text
 * views, a variant list, a NumberPickerView and a confirm view. The constructor inflates the
 * layout, sizes the window and looks up all seven views in one pass. The getters expose them so
 * the caller can load product data, fill the list, read the picker's number and handle confirm.
 * None of that data or click handling lives in this class.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.widget.NumberPickerView;

import com.example.jiuguodian.R;
import com.vondear.rxtool.RxImageTool;

public class BottomJoinAndBuyDialog extends Dialog {
   private Context mContext;
    private ImageView goodsImg;
    private TextView goodsMoney;
    private TextView goodsRepertory;
    private TextView goodsType;
    private RecyclerView spuTypeRecycler;
    /**
     * NumberPickerView comes from the xdroidmvp widget package, and $ casts to it like any
     * framework view. The goods_buy_number id must therefore point at that widget in the layout.
     */
    private NumberPickerView goodsBuyNumber;
    private TextView goodsSure;

    /**
     * As with the other fields, the setter replaces only the stored reference, not the list shown
     * in the dialog.
     */
    public RecyclerView getSpuTypeRecycler() {
        return spuTypeRecycler;
    }

    public void setSpuTypeRecycler(RecyclerView spuTypeRecycler) {
        this.spuTypeRecycler = spuTypeRecycler;
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(ImageView goodsImg) {
        this.goodsImg = goodsImg;
    }

    public TextView getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(TextView goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public TextView getGoodsRepertory() {
        return goodsRepertory;
    }

    public void setGoodsRepertory(TextView goodsRepertory) {
        this.goodsRepertory = goodsRepertory;
    }

    public TextView getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(TextView goodsType) {
        this.goodsType = goodsType;
    }

    public NumberPickerView getGoodsBuyNumber() {
        return goodsBuyNumber;
    }

    public void setGoodsBuyNumber(NumberPickerView goodsBuyNumber) {
        this.goodsBuyNumber = goodsBuyNumber;
    }

    public TextView getGoodsSure() {
        return goodsSure;
    }

    public void setGoodsSure(TextView goodsSure) {
        this.goodsSure = goodsSure;
    }

    /**
     * The one-argument form uses the bottomPayDialog style, the same default as the payment,
     * share, address and message dialogs.
     */
    public BottomJoinAndBuyDialog(Context context) {
        this(context, R.style.bottomPayDialog);
    }

    public BottomJoinAndBuyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        //初始化界面控件
        setDialogContentView();
        //设置当触摸外部时，关闭对话框
        setCanceledOnTouchOutside(true);
    }

    private void setDialogContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_join_and_buy_bottom, null);
        setContentView(view);
        Window window = getWindow();
        //设置对话框大小
        window.setGravity(Gravity.BOTTOM);
        // Height is fixed at 500 dp (1000 px at density 2.0), taller than the 450 dp comment sheet
        // and the 300 dp shop list.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(500));
        goodsImg =$(view,R.id.goods_image);
        goodsMoney =$(view, R.id.goods_money);
        goodsRepertory =$(view, R.id.goods_repertory);
        goodsType =$(view, R.id.goods_type);
        spuTypeRecycler =$(view, R.id.type_recycler);
        goodsBuyNumber=$(view, R.id.goods_buy_number);
        goodsSure =$(view, R.id.goods_sure);
    }

    /**
     * Returns null for a null parent or a missing id. The cast is unchecked, so a type mismatch
     * surfaces where the field is assigned.
     */
    protected <T extends View> T $(View parent, int viewId){
        if(null==parent){
            return null;
        }else{
            return (T) parent.findViewById(viewId);
        }
    }


}
