package app.im.internal.log;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.KwaiConversation;

/**
 * Logs one conversation at a step of its change handling: sub-business, target, type, category and
 * unread count.
 */
public final class ConversationLogger {

    private static final String TAG = "ConversationLogger";

    private ConversationLogger() {
    }

    public static void log(String subBiz, KwaiConversation conversation, String stage) {
        if (conversation == null) {
            MyLog.d(TAG, "subBiz=" + subBiz + " " + stage + ": no conversation");
            return;
        }
        MyLog.d(TAG, "subBiz=" + subBiz + " " + stage
                + ": target=" + conversation.getTarget()
                + " targetType=" + conversation.getTargetType()
                + " category=" + conversation.getCategory()
                + " unread=" + conversation.getUnreadCount());
    }
}
