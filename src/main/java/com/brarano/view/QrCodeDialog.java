/*
 * Wraps a non-cancelable Dialog that shows a QR image loaded from qr_code, with save and cancel
 * buttons. ButterKnife.bind fills the annotated fields from the inflated view. It must run before
 * the image load and click wiring, which use those fields. Save closes the dialog and then calls
 * the save listener if one is set; cancel only closes it.
 */
package com.brarano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.brarano.util.ImageWorker;

public class QrCodeDialog {
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.v_save)
    TextView vSave;
    @BindView(R.id.v_cancel)
    TextView vCancel;

    private OnQrSaveListener onQrSaveListener;
    private Dialog mDialog;

    public QrCodeDialog(Context context, String qr_code) {
        mDialog = new Dialog(context, R.style.SimpleDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr_code, null);
        ButterKnife.bind(this, view);

        ImageWorker.loadPic(context, qr_code, ivQr);

        vSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before save runs, so the listener acts with the dialog
                // already gone.
                mDialog.cancel();
                if (onQrSaveListener != null)
                    onQrSaveListener.save();
            }
        });
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        // Because the dialog is not cancelable, back presses do not close it, leaving the two
        // buttons as the ways out.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
    }

    public void show() {
        mDialog.show();
    }

    public void setOnQrSaveListener(OnQrSaveListener l) {
        this.onQrSaveListener = l;
    }

    public interface OnQrSaveListener {
        void save();
    }
}
