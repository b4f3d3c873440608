// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMMessageListener): told of messages that
// arrive for the logged-in user. Only the one callback the stand-in gives.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
