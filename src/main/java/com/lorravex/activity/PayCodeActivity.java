/*
 * Shows a QR code built from a url held in preferences, or from a built-in default when none is
 * stored, and saves it to the gallery on request. initData sizes the bitmap from a dimension
 * resource and keeps it in qrBitmap, which onClick later saves. When saving succeeds, a success
 * dialog appears and closes itself after three seconds.
 */
package com.lorravex.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;

import unnamed.DialogUtil;
import unnamed.ImageUtil;
import unnamed.PrefUtil;
import unnamed.QrCodeUtil;

public class PayCodeActivity extends CustomToolBarActivity {

    @Bind(R.id.ll_pay_code)
    LinearLayout llPayCode;

    @Bind(R.id.pay_code)
    ImageView payCode;

    private Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_code;
    }

    @Override
    public void initData() {
        setTitle("收款码");
        // The same pixel size is passed for width and height, so the code is square.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_160);
        qrBitmap = QrCodeUtil.createQRCode(PrefUtil.getStringData("payCodeUrl", "https://qr.95516.com/00000000/EXAMPLE000000000000000000@000000000"), size, size, null);
        // A null bitmap leaves the image empty and also turns the save button into a no-op.
        if (qrBitmap != null) {
            payCode.setImageBitmap(qrBitmap);
        }
    }

    @OnClick(R.id.save_pay_code)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_pay_code:
                if (qrBitmap != null) {
                    boolean result = ImageUtil.saveImageToGallery(this, qrBitmap);
                    if (result) {
                        DialogUtil.DialogBuilder builder = new DialogUtil.DialogBuilder(this);
                        builder.view(R.layout.layout_success)
                                .gravity(Gravity.CENTER)
                                .width(getResources().getDimensionPixelSize(R.dimen.dp_150))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .dimAmount(0f);
                        final DialogUtil dialog = builder.build();
                        dialog.show();
                        // Posting on the image view runs the dismiss on the UI thread 3000 ms
                        // later; a failed save shows nothing.
                        payCode.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 3000);
                    }
                }
                break;
        }
    }
}
