/*
 * Collects one line of text and posts it either as a comment on a topic or as a reply inside a
 * comment thread. afterCreated reads the mode and ids from the intent and opens the keyboard.
 * Tapping add trims the text and calls the matching request, while tapping blank closes the
 * screen. A successful send shows a toast, posts BLOG_REPLY_ADD on the default EventBus for other
 * screens to receive, and closes the screen a second later.
 */
package com.brarano.ui.blog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

public class BlogReplyAddActivity extends YjhActivity {

	@BindView(R.id.et)
	EditText et;

	/**
	 * A value of 2 means a reply. Any other value, including the default of 1 when no extra is
	 * given, means a comment on topic_id.
	 */
	private int type;
	private String topic_id;
	private String comment_id;
	private String reply_id;
	private String client_id;
	private String to_nickname;
	/**
	 * Set on each add tap and then read by commentAddI or replyAddI.
	 */
	private String content;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_blog_reply_add;
	}

	@Override
	protected View getViewAddMargin() {
		return null;
	}

	@Override
	protected void afterCreated() {
		type = getIntent().getIntExtra("type", 1);
		if (type == 2) {
			comment_id = getIntent().getStringExtra("comment_id");
			reply_id = getIntent().getStringExtra("reply_id");
			client_id = getIntent().getStringExtra("client_id");
			to_nickname = getIntent().getStringExtra("to_nickname");
			et.setHint("回复 " + to_nickname);
		} else {
			topic_id = getIntent().getStringExtra("topic_id");
		}
		// Posting defers the keyboard request until the field has been attached and laid out.
		et.post(new Runnable() {
			@Override
			public void run() {
				KeyboardUtils.showSoftInput(et);
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
		// Every close slides the screen out toward the bottom with no enter animation, including
		// the delayed close after a send.
		overridePendingTransition(0, R.anim.push_bottom_out);
	}

	@OnClick({R.id.blank, R.id.add})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.blank:
				KeyboardUtils.hideSoftInput(view);
				finish();
				break;
			case R.id.add:
				content = et.getText().toString().trim();
				// Blank or whitespace-only input is ignored and the user gets no feedback.
				if (!StringUtils.isEmpty(content)) {
					KeyboardUtils.hideSoftInput(view);
					if (type == 2) {
						replyAddI();
					} else {
						commentAddI();
					}
				}
				break;
		}
	}

	private void commentAddI() {
		netWorker.blogCommentAdd(getToken(), topic_id, content, new JsonCallback<BaseModel<Void>>() {
			@Override
			public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
				super.onStart(request);
				progressBar.show();
			}

			@Override
			public void onSuccess(Response<BaseModel<Void>> response) {
				ToastUtils.showShort("发送成功");
				EventBus.getDefault().post(new EventModel(EventType.BLOG_REPLY_ADD));
				// The close is delayed by 1000 ms on the field's handler and runs after the toast
				// has appeared.
				et.postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 1000);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				progressBar.dismiss();
			}
		});
	}

	private void replyAddI() {
		// A reply sends the comment id together with the client_id and reply_id of its target, all
		// taken from the intent.
		netWorker.blogReplyAdd(getToken(), comment_id, content, client_id, reply_id, new JsonCallback<BaseModel<Void>>() {
			@Override
			public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
				super.onStart(request);
				progressBar.show();
			}

			@Override
			public void onSuccess(Response<BaseModel<Void>> response) {
				ToastUtils.showShort("发送成功");
				EventBus.getDefault().post(new EventModel(EventType.BLOG_REPLY_ADD));
				et.postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 1000);
			}

			@Override
			public void onFinish() {
				super.onFinish();
				progressBar.dismiss();
			}
		});
	}
}
