/*
 * Debug helpers that log the current call stack or the fields of conversations through MyLog under
 * the tag "PrintUtil". Stack traces are logged at debug level and conversations at verbose level.
 * The methods hold no state and can be called from any thread, but printConversationList hands its
 * per-item output to a background task.
 */
package im.util;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.async.Async;

import app.message.core.CollectionUtils2;

import java.util.List;

public class DebugPrinter {
    private static final String TAG = "PrintUtil";

    /**
     * Logs a header naming the tag and the thread, then one block per stack frame with its class,
     * file, method and line. Frame 0 is printStackTrace itself, because the Throwable is created
     * here.
     */
    public static void printStackTrace(String tag) {
        StackTraceElement[] arrayOfStackTraceElement = new Throwable().getStackTrace();
        MyLog.d(TAG, "============" + tag + "===========, thread = " + Thread.currentThread().getName());
        for (int i = 0; i < arrayOfStackTraceElement.length; i++) {
            // Each frame is logged inside its own try, so a failure on one frame skips only that
            // frame's remaining lines.
            try {
                StackTraceElement localStackTraceElement = arrayOfStackTraceElement[i];
                MyLog.d(TAG, "index=" + i + "----------------------------------");
                MyLog.d(TAG, "className=" + localStackTraceElement.getClassName());
                MyLog.d(TAG, "fileName=" + localStackTraceElement.getFileName());
                MyLog.d(TAG, "methodName=" + localStackTraceElement.getMethodName());
                // The line number is negative when it is not known, for example -2 for a native
                // frame.
                MyLog.d(TAG, "lineNumber=" + localStackTraceElement.getLineNumber());

            } catch (Exception e2) {

            }
        }
    }

    /**
     * Logs up to count conversations. The header and the empty check run on the caller's thread;
     * the lines for each item are logged later on an Async task.
     */
    public static void printConversationList(String reason, List<KwaiConversation> conversations, int count) {
        MyLog.v(TAG, "============printConversationList===========");
        if (CollectionUtils2.isEmpty(conversations)) {
            MyLog.v(TAG, "============Conversation List is empty===========");
        } else {
            // The list is read when the task runs, not when this method returns, so any change the
            // caller makes in between shows up in the output.
            Async.submit(() -> {
                // The bound is min(count, size): count 5 with 3 items logs 3, and a count of 0 or
                // less logs none. Null entries are skipped.
                for (int i = 0; i < Math.min(count, conversations.size()); i++) {
                    KwaiConversation conversation = conversations.get(i);
                    if (conversation != null) {
                        MyLog.v(TAG, "============缓存数据===========");
                        MyLog.v(TAG, "targetId = " + conversation.getTarget()
                                + ", targetType = " + conversation.getTargetType()
                                + ", categoryId = " + conversation.getCategory()
                                + ", unreadMessageCount = " + conversation.getUnreadCount()
                                + ", draft = " + conversation.getDraft()
                                + ", lastMessage = " + conversation.getLastMessage());
                    }
                }
            });
        }
    }

    /**
     * Logs one conversation's identity and counters, then the client sequence id, state and type
     * of its last message. A null conversation, or a null last message, logs a single placeholder
     * line instead. Runs synchronously on the caller's thread.
     */
    public static void printConversation(String tag, KwaiConversation conversation, String reason) {
        MyLog.v(TAG, "============printConversation " + reason + "===========");
        if (conversation == null) {
            MyLog.v(TAG, "============Conversation is empty===========");
        } else {
            MyLog.v(TAG, "targetId = " + conversation.getTarget()
                    + ", subBiz = " + conversation.getSubBiz()
                    + ", targetType = " + conversation.getTargetType()
                    + ", categoryId = " + conversation.getCategory()
                    + ", unreadMessageCount = " + conversation.getUnreadCount()
                    + ", draft = " + conversation.getDraft());
            MyLog.v(TAG, "============printConversation.LastMessage===========");
            KwaiMsg message = conversation.getLastMessage();
            if (message == null) {
                MyLog.v(TAG, "============Conversation.LastMessage is empty===========");
            } else {
                MyLog.v(TAG, "clientSeqId = " + message.getClientSeq()
                        + ", messageStatus = " + message.getMessageState()
                        + ", messageType = " + message.getMsgType()
                );
            }
        }
    }
}
