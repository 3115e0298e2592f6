/*
 * One-to-one chat over the chat service. Opened with the other user's "userId", "nickname" and
 * "avatar" (from a user's page, goods, project, order, or a chat notification). Shows the
 * conversation's messages, theirs on the left and mine on the right, and sends typed text as a
 * text message carrying my nickname and avatar (self_nickname, self_avatar), which is what the
 * notification of the receiver reads. Every user chatted with is remembered on this device, with
 * nickname and avatar, newest first, for the message tab (CircleMsgFragment).
 */
package com.brarano.ui.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.User;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The messages list is the adapter's data and is rebuilt only by refresh, always on the UI thread.
 * The message listener is registered in afterCreated and removed in onDestroy. Chat partners are
 * kept in SPUtils under a key per signed-in user, which the static chatUsers method reads for
 * other screens.
 */
public class ChatActivity extends YjhActivity {

    private String userId;
    private String nickname;
    private String avatar;
    private EditText et;
    private ListView lv;
    /**
     * Shared with MessageAdapter, which reads it directly. Any change must be followed by
     * notifyDataSetChanged, as refresh does.
     */
    private ArrayList<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    /**
     * Callbacks from the chat service arrive off the UI thread, so refresh is posted to it. A
     * received message from any user reloads this conversation, and the other events are ignored.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        userId = getIntent().getStringExtra("userId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        ((TextView) findViewById(R.id.tv_title)).setText(StringUtils.isEmpty(nickname) ? userId : nickname);
        et = findViewById(R.id.et);
        lv = findViewById(R.id.lv);
        adapter = new MessageAdapter(this);
        lv.setAdapter(adapter);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons. Anything other than send is the back button,
                // which hides the keyboard before closing.
                if (v.getId() == R.id.tv_send) {
                    send();
                } else {
                    KeyboardUtils.hideSoftInput(v);
                    finish();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(click);
        findViewById(R.id.tv_send).setOnClickListener(click);
        // Registered only after the adapter is set, because a received message calls refresh,
        // which updates the adapter.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private void refresh() {
        // The list is rebuilt from scratch from the conversation each time. A user with no
        // messages yet has no conversation, which leaves the list empty.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // This scrolls to the newest message. It is skipped when the list is empty, since the
            // position would be -1.
            lv.setSelection(messages.size() - 1);
        }
    }

    private void send() {
        String text = et.getText().toString().trim();
        // Text is trimmed first, so a message of only spaces is rejected with a toast.
        if (StringUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入消息内容");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        User me = getUser_2();
        // The sender's nickname and avatar are attached only when a signed-in user is available.
        // Otherwise the message goes out without them.
        if (me != null) {
            message.setAttribute("self_nickname", me.getNickname());
            message.setAttribute("self_avatar", me.getAvatar());
        }
        // Status callbacks come from the chat service's thread, so both outcomes switch to the UI
        // thread. Success refreshes the list, and an error shows the service's error text.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("发送失败: " + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Sending is asynchronous. The input box is cleared and the list refreshed at once,
        // without waiting for the status callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        et.setText("");
        // The partner is remembered with the nickname and avatar passed in the intent, and only
        // when a message is sent, not when one is only read.
        rememberUser(getUser_2(), userId, nickname, avatar);
        refresh();
    }

    private static String chatUsersKey(User me) {
        // The key is per signed-in user, so each account on the device has its own list. For
        // example, id "42" gives "chat_users_42", and no user gives "chat_users_".
        return "chat_users_" + (me == null ? "" : me.getId());
    }

    /**
     * The users the signed-in user has chatted with on this device, newest first, each a map of
     * "userId", "nickname" and "avatar".
     */
    public static List<Map<String, String>> chatUsers(User me) {
        // SPUtils returns an empty string for a missing key, which skips parsing.
        String json = SPUtils.getInstance().getString(chatUsersKey(me));
        List<Map<String, String>> users = null;
        if (!StringUtils.isEmpty(json)) {
            users = JsonConvert.fromJson(json, new TypeToken<List<Map<String, String>>>() {
            }.getType());
        }
        // A missing key or a JSON null both become a new empty list, so callers can add to the
        // result.
        return users == null ? new ArrayList<Map<String, String>>() : users;
    }

    private static void rememberUser(User me, String userId, String nickname, String avatar) {
        List<Map<String, String>> users = chatUsers(me);
        Iterator<Map<String, String>> it = users.iterator();
        // Every earlier entry for this user is removed, duplicates included, before the fresh one
        // goes first. For example, [A, B, C] with B sent to becomes [B, A, C].
        while (it.hasNext()) {
            if (userId.equals(it.next().get("userId"))) {
                it.remove();
            }
        }
        Map<String, String> user = new HashMap<>();
        user.put("userId", userId);
        user.put("nickname", nickname);
        user.put("avatar", avatar);
        users.add(0, user);
        // The whole list is saved back as JSON under the same per-user key.
        SPUtils.getInstance().put(chatUsersKey(me), JsonConvert.toJson(users));
    }

    private class MessageAdapter extends BaseAdapter {
        private Context context;

        MessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so both sides' visibility is set again on every call. A reused
            // row from the other side would otherwise show the wrong bubble.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_chat, parent, false);
            }
            EMMessage message = messages.get(position);
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            // A message from the other user goes on the left with their avatar, mine on the right.
            boolean received = userId != null && userId.equals(message.getFrom());
            View left = convertView.findViewById(R.id.v_left);
            View right = convertView.findViewById(R.id.v_right);
            left.setVisibility(received ? View.VISIBLE : View.GONE);
            right.setVisibility(received ? View.GONE : View.VISIBLE);
            if (received) {
                ((TextView) convertView.findViewById(R.id.msg_left)).setText(text);
                // Received messages use the avatar passed in the intent, not the self_avatar
                // attribute carried by each message.
                ImageWorker.loadCirclePic(context, avatar, R.mipmap.default_avatar,
                        (ImageView) convertView.findViewById(R.id.avatar_left));
            } else {
                ((TextView) convertView.findViewById(R.id.msg_right)).setText(text);
                // The right side uses the signed-in user's current avatar, or the default when
                // there is no user.
                User me = getUser_2();
                ImageWorker.loadCirclePic(context, me == null ? null : me.getAvatar(), R.mipmap.default_avatar,
                        (ImageView) convertView.findViewById(R.id.avatar_right));
            }
            return convertView;
        }
    }
}
