/*
 * Stand-in for the Hyphenate chat service's message manager, with no server: it keeps each
 * signed-in user's conversations in memory. Sending a message stores it in the conversation with
 * its receiver and reports success to the message's callback on the main Looper. Listeners are
 * kept, but no message ever comes in.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager() {
    }

    /** The conversation of the signed-in user with this user, started empty if there is none. */
    public EMConversation getConversation(String username) {
        String owner = String.valueOf(EMClient.getInstance().getCurrentUser());
        Map<String, EMConversation> conversations = conversationsByUser.get(owner);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(owner, conversations);
        }
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(final EMMessage message) {
        getConversation(message.getTo()).add(message);
        if (message.statusCallback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    message.statusCallback.onSuccess();
                }
            });
        }
    }

    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
