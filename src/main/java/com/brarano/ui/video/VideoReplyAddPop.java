/*
 * Shows a full-screen popup with a text field for posting either a comment or a reply through
 * CommentListPop. addCommentShow and addReplyShow set the mode (and, for replies, the target ids)
 * before showing the popup and then raise the keyboard. The add button sends the trimmed text to
 * commentAddI or replyAddI according to the mode, and a tap on the blank area clears the field and
 * dismisses the popup. Dismissing the popup in comment mode calls resetVideo on the owning
 * CommentListPop.
 */
package com.brarano.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brarano.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

public class VideoReplyAddPop {
    private String comment_id;
    private String reply_id;
    private String client_id;
    private String content;
    /**
     * Set only by the show methods and kept until the next show, so the dismiss listener and the
     * add button both act on the mode of the most recent show.
     */
    private int type; // 1：评论 2：回复
    private PopupWindow popup;
    private CommentListPop commentListPop;

    private View root;
    private EditText et;
    private View v_blank, v_add;

    public VideoReplyAddPop(Context context, CommentListPop commentListPop) {
        this.commentListPop = commentListPop;
        popup = new PopupWindow(context);
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable together with INPUT_METHOD_NEEDED lets the EditText inside the popup receive
        // the soft keyboard.
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only comment mode resets the video on dismiss; reply mode leaves it untouched.
                if (type == 1) commentListPop.resetVideo();
            }
        });

        root = LayoutInflater.from(context).inflate(R.layout.activity_blog_reply_add, null);
        et = (EditText) root.findViewById(R.id.et);
        v_blank = root.findViewById(R.id.blank);
        v_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEditFocus();
                KeyboardUtils.hideSoftInput(et);
                dismiss();
            }
        });
        v_add = root.findViewById(R.id.add);
        v_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is ignored, and the popup is not dismissed here even after
                // a successful send.
                content = et.getText().toString().trim();
                if (StringUtils.isEmpty(content)) return;
                KeyboardUtils.hideSoftInput(et);
                // Reply mode sends the comment, reply and client ids stored by the latest
                // addReplyShow call.
                if (type == 2) {
                    commentListPop.replyAddI(comment_id, reply_id, client_id, content);
                } else {
                    commentListPop.commentAddI(content);
                }
            }
        });

        popup.setContentView(root);
    }

    public void clearEditFocus() {
        // Setting null empties the field, and clearing focus lets the keyboard be hidden
        // afterwards.
        et.setText(null);
        et.clearFocus();
    }

    public void addCommentShow() {
        type = 1;
        et.setHint("在这里可以添加您的评论");
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        // Posted so the keyboard request runs after the popup's view is attached and can take
        // focus.
        et.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(et);
            }
        });
    }

    public void addReplyShow(String comment_id, final String reply_id, String client_id, String replyName) {
        type = 2;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.client_id = client_id;
        // The hint names the person being replied to, and the stored ids select the target of the
        // reply.
        et.setHint("回复 " + replyName);
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        et.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(et);
            }
        });
    }

    public void dismiss() {
        popup.dismiss();
    }
}
