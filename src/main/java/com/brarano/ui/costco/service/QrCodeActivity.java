/*
 * The service merchant's payment code: loads the merchant's code (Service/qrcode) and draws its
 * content as a QR image, which a buyer scans to pay the merchant (the buyer's scan sends the
 * same content back as qrcode_content).
 */
package com.brarano.ui.costco.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Views are bound before qrGetI starts, because setUI writes to ivQr and tvName from the network
 * callback. Nothing is cached, so each time the screen is created the code is fetched again.
 */
public class QrCodeActivity extends YjhActivity {
    private ImageView ivQr;
    private TextView tvName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ivQr = findViewById(R.id.iv_qr);
        tvName = findViewById(R.id.tv_name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qrGetI();
    }

    private void setUI(QrInfo info) {
        tvName.setText(info.getName());
        // The image is square and 220 dp on each side, converted to pixels for the screen density
        // so it keeps the same physical size on every device. At density 3 this is 660 × 660 px.
        int size = SizeUtils.dp2px(220);
        try {
            // zxing throws WriterException when it cannot encode the content. In that case the
            // image stays empty and only a short toast reports that the payment code failed. The
            // name set just above is still shown.
            ivQr.setImageBitmap(new BarcodeEncoder().encodeBitmap(info.getQrcode_content(), BarcodeFormat.QR_CODE, size, size));
        } catch (WriterException e) {
            ToastUtils.showShort("收款码生成失败");
        }
    }

    private void qrGetI() {
        // The progress bar is shown when the request starts and dismissed in onFinish once it
        // ends.
        netWorker.serviceQrGet(getToken(), new JsonCallback<BaseModel<QrInfo>>() {
            @Override
            public void onStart(Request<BaseModel<QrInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<QrInfo>> response) {
                // The screen is drawn only on success. After a failed request the name and image
                // stay empty.
                setUI(response.body().getInfor());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
