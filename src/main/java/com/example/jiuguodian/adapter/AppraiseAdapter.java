/*
 * Binds review input both ways on the SKU beans. convert first pushes each item's stored stars and
 * text into the row views, which may be reused. It then attaches listeners that write the user's
 * edits back into the item, so the data list itself holds the input. Each listener is detached
 * before a reused row is refilled; otherwise one item's edits would be written into another item.
 */
package com.example.jiuguodian.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AppraiseDetailsBean;

import java.util.List;

/**
 * One SKU of the order to review: image, name, attribute, a star bar and a text field. The stars
 * and the text are written back into the item (appraiseBarNumber, appraiseText) as they change.
 */
public class AppraiseAdapter extends BaseQuickAdapter<AppraiseDetailsBean.OrderSkuListBean, BaseViewHolder> {

    public AppraiseAdapter(int layoutResId, List<AppraiseDetailsBean.OrderSkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppraiseDetailsBean.OrderSkuListBean item) {
        ImageView imageView = helper.getView(R.id.appraise_img);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(imageView);
        helper.setText(R.id.appraise_name, item.getSkuName());
        helper.setText(R.id.appraise_attribute, item.getSkuAttribute());

        RatingBar ratingBar = helper.getView(R.id.appraise_bar);
        // The listener is cleared first so that restoring a recycled row writes nothing back.
        ratingBar.setOnRatingBarChangeListener(null);
        // An empty stored value shows 0 stars; otherwise the stored string is parsed, so "4" shows
        // as 4.0.
        ratingBar.setRating(TextUtils.isEmpty(item.getAppraiseBarNumber()) ? 0 : Float.parseFloat(item.getAppraiseBarNumber()));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // The rating is stored as a whole-number string, cut down toward zero. A half-star
                // rating of 3.5 is saved as "3".
                item.setAppraiseBarNumber(String.valueOf((int) rating));
            }
        });

        // A recycled row still carries the watcher of its previous item; it is removed first.
        EditText editText = helper.getView(R.id.appraise_text);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set while no watcher of this item is attached, so filling the field does not
        // write the value back.
        editText.setText(item.getAppraiseText());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setAppraiseText(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of the same EditText can remove it.
        editText.setTag(watcher);
    }
}
