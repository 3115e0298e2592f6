/*
 * Stand-in for the Hyphenate chat service's message manager, with no server: it keeps each
 * user's conversations in memory, for every user signed in on this device. Sending a message
 * stores it in the sender's conversation with its receiver and delivers it into the receiver's
 * conversation with the sender, where the receiver finds it on signing in, and reports success to
 * the message's callback on the main Looper. Listeners are kept, but no message comes in while
 * its receiver is signed in, since only one user is signed in at a time.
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
        return conversation(String.valueOf(EMClient.getInstance().getCurrentUser()), username);
    }

    /** The signed-in user's conversations, by the other user's name. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> mine = conversationsByUser.get(String.valueOf(EMClient.getInstance().getCurrentUser()));
        return mine == null ? new HashMap<String, EMConversation>() : new HashMap<>(mine);
    }

    private EMConversation conversation(String owner, String username) {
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
        conversation(String.valueOf(message.getFrom()), message.getTo()).add(message);
        if (!message.getTo().equals(message.getFrom())) conversation(message.getTo(), String.valueOf(message.getFrom())).add(message);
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
