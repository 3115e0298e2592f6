/*
 * The QR scanner that the circle, shop, personal and video screens start through zxing's
 * IntentIntegrator (setCaptureActivity(ScanActivity.class)). zxing's CaptureManager runs the
 * camera preview in the DecoratedBarcodeView, and on a read code it sets the result that
 * IntentIntegrator.parseActivityResult reads back in the caller and finishes; backing out returns
 * a cancelled result with no contents.
 */
package com.brarano.ui.personal.v104;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity extends YjhActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.iv_back);
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), null);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
