/*
 * Sets the time-label and new-message-bubble flags on a message list in one pass. The pass runs
 * from the last element to the first, and each message is compared with the one handled before it.
 */
package app.message.core;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

public class ShowTimeHelper {

    /**
     * 标记消息的时间显示
     *
     * @param minMsgId  最早一条未读消息ID
     * @param desc      从远至近的历史消息列表
     * @param boundary  序号边界，跨过此序号的第一条消息设置新消息气泡
     * @param nemEnable 是否启用新消息气泡
     */
    public static void markShowFlags(long minMsgId, List<KwaiMsg> desc, long boundary, boolean nemEnable) {
        if (desc == null || desc.size() == 0) {
            return;
        }

        int size = desc.size();
        // The last element is handled first and always shows its time.
        KwaiMsg nextMsg = desc.get(size - 1);
        // 第一条消息，显示时间
        nextMsg.setShowTime(true);
        // 是否还需要查找显示新消息气泡的消息
        boolean nemPending;
        // With the bubble enabled, a boundary of 0 or less, or a first message already past it,
        // puts the bubble here. Otherwise the search stays pending.
        if (nemEnable && (boundary <= 0 || nextMsg.getLocalSortSeq() > boundary)) {
            nextMsg.setShowNemMessage(true);
            nemPending = false;
        } else {
            nextMsg.setShowNemMessage(false);
            nemPending = nemEnable;
        }
        long prevTime = nextMsg.getSentTime();
        long time = nextMsg.getSentTime();
        for (int i = size - 2; i >= 0; i--) {
            KwaiMsg msg = desc.get(i);
            // Messages with a local id above minMsgId show time after a gap of more than 3 minutes
            // from the previous message. Others need more than 5 minutes since the last shown
            // time. For example, after a shown time at 0, messages at 4 and 6 minutes in the
            // second group give no, then yes.
            if (msg.getLocalMsgId() > minMsgId) {
                if (msg.getSentTime() - prevTime > 3 * 60 * 1000) {
                    msg.setShowTime(true);
                    time = msg.getSentTime();
                } else {
                    msg.setShowTime(false);
                }
            } else {
                if (msg.getSentTime() - time > 5 * 60 * 1000) {
                    msg.setShowTime(true);
                    time = msg.getSentTime();
                } else {
                    msg.setShowTime(false);
                }
            }
            prevTime = msg.getSentTime();

            // The bubble goes on the first message whose sort seq exceeds the boundary while the
            // one handled before it does not. At most one message gets it.
            if (nemPending && nextMsg.getLocalSortSeq() <= boundary && msg.getLocalSortSeq() > boundary) {
                // 前一消息序号小于等于边界，而此消息序号大于边界，则设置新消息气泡
                msg.setShowNemMessage(true);
                nemPending = false;
            } else {
                msg.setShowNemMessage(false);
            }
            nextMsg = msg;
        }
    }
}
