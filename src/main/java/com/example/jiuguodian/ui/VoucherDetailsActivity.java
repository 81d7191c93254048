/*
 * Shows one voucher. initData passes the "voucherId" intent extra to the presenter, and the
 * presenter replies through getVoucherListDetailsResult. That method decodes the qrCode and ean13
 * Base64 strings into bitmaps shown in ewBg and tiaoBg, then fills in the price, the expiry and
 * the coupon code. A reply whose code is not "200" only produces a warning toast.
 */
package com.example.jiuguodian.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyVoucherListDetailsBean;
import com.example.jiuguodian.persenter.PVoucherDetailsA;
import com.vondear.rxtool.RxEncodeTool;
import com.vondear.rxtool.view.RxToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 代金券详情
 */

public class VoucherDetailsActivity extends XActivity<PVoucherDetailsA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tiao_bg)
    ImageView tiaoBg;
    @BindView(R.id.ew_bg)
    ImageView ewBg;
    @BindView(R.id.voucher_id)
    TextView voucherId;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.count)
    TextView count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_details;
    }

    @Override
    public PVoucherDetailsA newP() {
        return new PVoucherDetailsA();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("代金券");
        // The extra is read under "voucherId" but sent to the presenter as the coupon id, and it
        // is null if the caller set none.
        String couponId = getIntent().getStringExtra("voucherId");
        getP().getVoucherDetails(couponId);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getVoucherListDetailsResult(MyVoucherListDetailsBean myVoucherListDetailsBean) {
        if ("200".equals(myVoucherListDetailsBean.getCode())) {
            String qrCode = myVoucherListDetailsBean.getQrCode();
            //用一个字节数组来 装载解码后的图片
            byte[] qrCodeBytes = RxEncodeTool.base64Decode(qrCode);
            try {
                // If the bytes are not an image, decodeStream returns null and
                // setImageBitmap(null) leaves the view empty. The catch only covers close(), which
                // has no effect on a ByteArrayInputStream.
                InputStream inputStream = new ByteArrayInputStream(qrCodeBytes);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ewBg.setImageBitmap(bitmap);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String ean13 = myVoucherListDetailsBean.getEan13();
            //用一个字节数组来 装载解码后的图片
            byte[] ean13Bytes = RxEncodeTool.base64Decode(ean13);
            try {
                // These are the same steps as for the QR code, this time for the ean13 barcode
                // image shown in tiaoBg.
                InputStream inputStream = new ByteArrayInputStream(ean13Bytes);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                tiaoBg.setImageBitmap(bitmap);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            MyVoucherListDetailsBean.MbCouponBean mbCoupon = myVoucherListDetailsBean.getMbCoupon();

            // For a price of 50 this shows "50元", and a use time T shows "可用 | T到期".
            count.setText(mbCoupon.getCouponPrice() + "元");
            time.setText("可用" + " | " + mbCoupon.getUseTime() + "到期");
            voucherId.setText("券号：" + mbCoupon.getCouponCode());

        } else {
            // Only the message is shown, and the images and texts keep their layout defaults.
            RxToast.warning(myVoucherListDetailsBean.getMessage());
        }
    }
}
