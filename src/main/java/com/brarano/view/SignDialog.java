/*
 * Wraps a non-cancelable Dialog that asks for one line of text and reports the trimmed value
 * through OnButtonOptionListener. ButterKnife.bind fills the annotated fields from the inflated
 * layout, so it must run before any listener is attached to them.
 */
package com.brarano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.blankj.utilcode.util.StringUtils;

public class SignDialog {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.cancel)
    TextView vCancel;
    @BindView(R.id.next)
    TextView vNext;
    private Dialog mDialog;
    private OnButtonOptionListener onButtonOptionListener;

    public SignDialog(Context context) {
        mDialog = new Dialog(context, R.style.SimpleDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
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
                String text = et.getText().toString().trim();
                // Empty or whitespace-only input leaves the dialog open and reports nothing.
                if (StringUtils.isEmpty(text))
                    return;
                // The dialog closes before the callback, and it still closes when no listener is
                // set.
                mDialog.cancel();
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onNext(text);
            }
        });
        // With setCancelable false the back key does not close the dialog, so only the two buttons
        // can end it.
        mDialog.setCancelable(false);
        mDialog.setContentView(root);
    }

    public void show() {
        mDialog.show();
    }

    public void setOnButtonOptionListener(OnButtonOptionListener onButtonOptionListener) {
        this.onButtonOptionListener = onButtonOptionListener;
    }

    public interface OnButtonOptionListener {

        void onNext(String awardText);
    }
}
