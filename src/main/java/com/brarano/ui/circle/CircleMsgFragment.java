/*
 * The message tab of the circle (also the body of NoticeActivity): an entry to the interaction
 * messages (comments, likes and mentions, MsgActivity) above the chats of the signed-in user,
 * newest first, each with the other user's avatar and nickname and the last message: the users
 * chatted with on this device, and those whose messages came in through the chat service, named
 * by the nickname and avatar their messages carry. A chat row opens ChatActivity. The chats are read again whenever the tab comes back into view.
 */
package com.brarano.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.personal.MsgActivity;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMsgFragment extends YjhFragment {

    private TextView vEmpty;
    /**
     * Rows of the list, each a map with userId, nickname and avatar; refresh rebuilds it in place
     * and the adapter reads it directly, so the list object is never replaced.
     */
    private ArrayList<Map<String, String>> chats = new ArrayList<>();
    private ChatAdapter adapter;

    /**
     * The argument bundle is empty; the tab needs no input.
     */
    public static CircleMsgFragment newInstance() {
        Bundle args = new Bundle();
        CircleMsgFragment fragment = new CircleMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_msg;
    }

    @Override
    protected View getViewAddMargin() {
        // No view of this tab is moved below the status bar.
        return null;
    }

    @Override
    protected void afterCreated() {
        View root = getView();
        vEmpty = root.findViewById(R.id.v_empty);
        root.findViewById(R.id.v_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MsgActivity.class);
            }
        });
        ListView lv = root.findViewById(R.id.lv);
        adapter = new ChatAdapter(getContext());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes chats directly, the same list the adapter draws, and the
                // row's three values travel to ChatActivity as extras of the same names.
                Map<String, String> chat = chats.get(position);
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("userId", chat.get("userId"));
                intent.putExtra("nickname", chat.get("nickname"));
                intent.putExtra("avatar", chat.get("avatar"));
                startActivity(intent);
            }
        });
        // The first load happens here, once the views and the adapter exist.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh uses adapter and vEmpty, which afterCreated sets; until then the call is
        // skipped.
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again by a fragment transaction gets no onResume, so this is where the list
        // is reread when the tab comes back.
        if (!hidden && adapter != null) {
            refresh();
        }
    }

    /**
     * Rebuilds chats from scratch on each call and then redraws the list.
     */
    private void refresh() {
        chats.clear();
        if (!noLogin()) {
            // The chats ChatActivity.chatUsers gives for the current user come first.
            chats.addAll(ChatActivity.chatUsers(getUser()));
            for (Map.Entry<String, EMConversation> e : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
                // listed turns true when a row with this conversation's id already exists, so each
                // conversation adds at most one row.
                boolean listed = false;
                for (Map<String, String> chat : chats) {
                    listed |= e.getKey().equals(chat.get("userId"));
                }
                for (EMMessage m : e.getValue().getAllMessages()) {
                    // A conversation not yet listed takes its name and avatar from the first
                    // message sent by that user in it, read from the self_nickname and self_avatar
                    // attributes with empty as the default; a conversation with no message from
                    // that user adds no row.
                    if (!listed && e.getKey().equals(m.getFrom())) {
                        Map<String, String> chat = new HashMap<>();
                        chat.put("userId", e.getKey());
                        chat.put("nickname", m.getStringAttribute("self_nickname", ""));
                        chat.put("avatar", m.getStringAttribute("self_avatar", ""));
                        chats.add(chat);
                        listed = true;
                    }
                }
            }
            // Newest first: b is compared before a, so with last messages at 200 and 100 the 200
            // row leads; a user with no messages counts as 0 and sinks to the end.
            Collections.sort(chats, new Comparator<Map<String, String>>() {
                @Override
                public int compare(Map<String, String> a, Map<String, String> b) {
                    return Long.compare(lastTime(b.get("userId")), lastTime(a.get("userId")));
                }
            });
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no row was built, which includes the case where nobody is
        // logged in.
        vEmpty.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static long lastTime(String userId) {
        // The time of the conversation's last message, or 0 when it holds none.
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation(userId).getAllMessages();
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getMsgTime();
    }

    private class ChatAdapter extends BaseAdapter {
        private Context context;

        ChatAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return chats.size();
        }

        @Override
        public Object getItem(int position) {
            return chats.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_circle_chat, parent, false);
            }
            Map<String, String> chat = chats.get(position);
            // An empty or missing nickname falls back to showing the userId.
            String nickname = chat.get("nickname");
            ImageWorker.loadCirclePic(context, chat.get("avatar"), R.mipmap.default_avatar,
                    (ImageView) convertView.findViewById(R.id.avatar));
            ((TextView) convertView.findViewById(R.id.nickname)).setText(StringUtils.isEmpty(nickname) ? chat.get("userId") : nickname);
            List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation(chat.get("userId")).getAllMessages();
            // The preview is the text body of the conversation's last message, or blank for an
            // empty conversation.
            String last = messages.isEmpty() ? "" : ((EMTextMessageBody) messages.get(messages.size() - 1).getBody()).getMessage();
            ((TextView) convertView.findViewById(R.id.content)).setText(last);
            return convertView;
        }
    }
}
