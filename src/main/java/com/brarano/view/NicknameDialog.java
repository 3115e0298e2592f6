/*
 * A non-cancelable dialog for entering a nickname, with a live character counter. ButterKnife.bind
 * fills the four views from the inflated layout and must run before any listener is attached.
 * "Next" trims the input, ignores blank text, closes the dialog and then passes the nickname to
 * the listener; "Cancel" only closes it.
 */
package com.brarano.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarano.R;
import com.blankj.utilcode.util.StringUtils;

public class NicknameDialog {

    private Dialog mDialog;
    private OnButtonOptionListener onButtonOptionListener;
    @BindView(R.id.cancel)
    TextView vCancel;
    @BindView(R.id.next)
    TextView vNext;
    @BindView(R.id.count)
    TextView tvCount;
    @BindView(R.id.et)
    EditText et;

    public NicknameDialog(Context context) {
        mDialog = new Dialog(context, R.style.SimpleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nickname, null);
        ButterKnife.bind(this, view);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 7 characters show "7/10". The count uses the untrimmed length, and
                // 10 is fixed text.
                tvCount.setText(s.length() + "/10");
            }
        });
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        vNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = et.getText().toString().trim();
                // Input of only spaces trims to empty and is ignored, leaving the dialog open.
                if (StringUtils.isEmpty(nickname)) return;
                mDialog.cancel();
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onNext(nickname);
            }
        });
        // With this set, the back key and outside taps do not close the dialog; only the two
        // buttons do.
        mDialog.setCancelable(false);
        mDialog.setContentView(view);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public void setOnButtonOptionListener(OnButtonOptionListener onButtonOptionListener) {
        this.onButtonOptionListener = onButtonOptionListener;
    }

    public interface OnButtonOptionListener {
        void onNext(String nickname);
    }
}
