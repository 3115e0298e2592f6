/*
 * Wraps a non-cancelable two-button confirmation Dialog whose message is set through setContent,
 * before or after show. Both buttons close the dialog. Only next calls OnButtonOptionListener, and
 * only if one is set.
 */
package com.brarano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;

public class SimpleDialog {
    @BindView(R.id.cancel)
    TextView vCancel;
    @BindView(R.id.next)
    TextView vNext;
    @BindView(R.id.content)
    TextView tvContent;
    private Dialog mDialog;
    private OnButtonOptionListener onButtonOptionListener;

    public SimpleDialog(Context context) {
        mDialog = new Dialog(context, R.style.SimpleDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        // Binding must come before the click listeners, since vCancel, vNext and tvContent are
        // null until ButterKnife fills them.
        ButterKnife.bind(this, root);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onNext();
            }
        });
        // Back presses are ignored, so the user must pick one of the two buttons.
        mDialog.setCancelable(false);
        mDialog.setContentView(root);
    }

    public void setContent(String content) {
        // tvContent is bound in the constructor, so this works at any time on a constructed
        // instance.
        tvContent.setText(content);
    }

    public void show() {
        mDialog.show();
    }

    public void setOnButtonOptionListener(OnButtonOptionListener onButtonOptionListener) {
        this.onButtonOptionListener = onButtonOptionListener;
    }

    public interface OnButtonOptionListener {

        void onNext();
    }
}
