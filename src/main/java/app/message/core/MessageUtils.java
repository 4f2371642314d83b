/*
 * Static helpers for instant messages: preparing fetched messages for display, read receipts,
 * forwarding copies, conversion to ForwardItem protos, message keys and notice conversion.
 * prepareMessages is the main path. It clones each message and triggers replacement for one
 * message type, fills in receipt status on the clones, and schedules a receipt report on a
 * snapshot. Only then does it remove messages rejected by nonSystemFilter. Receipt calls take
 * target and type from the first qualifying message, so a list is expected to belong to one
 * conversation. A single MessageService, created on first use, does the cloning.
 */
package app.message.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.client.MessageSDKException;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.internal.dataobj.KwaiRemindBody;
import com.kwai.imsdk.msg.KwaiMsg;

import app.chat.im.message.DefaultMessageService;
import app.chat.im.message.MessageService;
import im.group.GroupRecord;
import conversation.manager.MessageConverter;
import conversation.manager.MsgSeqStore;
import app.chat.im.message.manager.ReceiptManager;
import app.message.model.MultiFormatNotice;
import app.group.request.MessageClient;
import app.status.codes.ResultCodes;
import app.proto.im.group.notice.FormattedNoticeContent;
import app.proto.im.group.notice.NoticeItem;
import app.proto.client.ClientInfoMessage;
import app.proto.im.message.ContentProto;
import app.proto.message.nano.ForwardItem;
import app.proto.im.message.RemindBody;
import app.proto.im.message.RemindInfo;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageUtils {

    /**
     * Used by prepareMessages to drop null messages and messages whose type is in the info range.
     * It is public and non-final, so it can be swapped at runtime.
     */
    public static CollectionUtils2.Predicate<KwaiMsg> nonSystemFilter = new NonSystemMsgFilter();

    /**
     * 为 true 时，替换消息按类型将 impactUnread 设置为 -1
     */
    public static boolean unreadImpactEnabled = true;

    /**
     * The service is built when ServiceHolder is first initialised, which the JVM does once, on
     * the first call here.
     */
    public static MessageService getMsgService() {
        return ServiceHolder.service;
    }

    private static class ServiceHolder {
        public static final MessageService service = new DefaultMessageService();
    }

    /**
     * 查询并设置消息的已读回执状态
     *
     * @param subBiz 细分业务
     * @param data   消息列表
     */
    public static void sendReceipts(String subBiz, List<KwaiMsg> data) {
        // 筛选出的需要已读回执的消息列表
        List<KwaiMsg> receipts = Observable.fromIterable(data)
                .filter(new ReceiptRequiredFilter())
                .toList()
                .blockingGet();
        // Nothing needs a receipt, which also guards the get(0) calls below.
        if (CollectionUtils2.isEmpty(receipts)) {
            return;
        }

        // Target and type come from the first qualifying message and are used for the whole list.
        String target = receipts.get(0).getTarget();
        int type = receipts.get(0).getTargetType();

        List<GroupRecord> records = ReceiptManager.getInstance(subBiz).getReceiptStatus(target, type, receipts);
        if (!CollectionUtils2.isEmpty(records)) {
            Map<Long, GroupRecord> recordMap = new HashMap<>();
            for (GroupRecord record : records) {
                // Records are keyed by creation time and looked up with each message's seq. With
                // duplicate times, the later record wins.
                recordMap.put(record.getCreateTime(), record);
            }

            for (KwaiMsg msg : receipts) {
                // A message with no matching record gets a null receipt status.
                msg.setReceiptStatus(recordMap.get(msg.getSeq()));
            }
        }
    }

    /**
     * 准备要展示的消息
     * <p>
     * 包括创建副本、替换消息、异步标记消息
     *
     * @param subBiz 细分业务
     * @param msgs   原始消息列表
     * @return 创建的消息副本列表
     */
    public static List<KwaiMsg> prepareMessages(String subBiz, List<KwaiMsg> msgs) {
        // A null or empty input yields an immutable empty list, not a fresh mutable one.
        if (CollectionUtils2.isEmpty(msgs)) {
            return Collections.emptyList();
        }
        List<KwaiMsg> copies = copyMessages(subBiz, msgs);
        sendReceipts(subBiz, copies);
        // The report is scheduled before filtering, so the snapshot still contains messages the
        // next line removes.
        reportReceiptsAsync(subBiz, copies);
        // Filters the copies in place, after receipts were handled, so the returned list lacks
        // info-range types.
        CollectionUtils2.filter(copies, nonSystemFilter);
        return copies;
    }

    /**
     * 上报消息已读回执
     *
     * @param subBiz 细分业务
     * @param copies 消息列表
     */
    public static void reportReceiptsAsync(String subBiz, List<KwaiMsg> copies) {
        // Runs on the cache pool; the list is copied when the task is scheduled, not when it runs.
        List<KwaiMsg> snapshot = new ArrayList<>(copies);
        // Runs the task on the cache pool without waiting for it. Unlike sendReceipts, it checks
        // only receiptRequired.
        ThreadPools.cacheScheduler.scheduleDirect(() -> {
            List<KwaiMsg> receipts = Observable.fromIterable(snapshot)
                    .filter(KwaiMsg::receiptRequired)
                    .toList()
                    .blockingGet();

            if (CollectionUtils2.isEmpty(receipts)) {
                return;
            }

            ReceiptManager.getInstance(subBiz)
                    .reportReadReceipts(receipts.get(0).getTarget(), receipts.get(0).getTargetType(), receipts);
        });
    }

    /**
     * 克隆复制列表
     *
     * @param subBiz 细分业务
     * @param msgs   要克隆的列表
     * @return 克隆后的列表
     */
    public static List<KwaiMsg> copyMessages(String subBiz, List<KwaiMsg> msgs) {
        // A null input gives an empty, mutable list.
        List<KwaiMsg> copies = new ArrayList<>();
        if (msgs != null) {
            for (KwaiMsg msg : msgs) {
                // Only the clone gets the subBiz. The original is left as it was.
                KwaiMsg copy = getMsgService().cloneMessage(msg);
                copy.setSubBiz(subBiz);

                // 需要替换的消息类型
                if (ResultCodes.isCode101(msg.getMsgType())) {
                    // Replacement works from the original message, and the clone is still added to
                    // the result.
                    replaceMsg(subBiz, msg);
                }

                copies.add(copy);
            }
        }
        return copies;
    }

    public static String getMsgKey(KwaiMsg msg) {
        if (msg != null) {
            // A null message gives an empty key.
            return buildMsgKey(msg.getSender(), msg.getClientSeq(), msg.getSeq());
        } else {
            return "";
        }
    }

    public static String buildMsgKey(String sender, long cSeq, long sSeq) {
        // The key uses only sender and client seq; sSeq has no effect. For example, sender "42"
        // with cSeq 7 gives "42_7".
        return sender + "_" + cSeq;
    }

    /**
     * Builds an outgoing forward copy under newMsgId. Sender is the current user, seq and local
     * sort seq are both maxSortSeq, and sent and create times are now. Read status, outbound
     * status and unread impact are fixed, and content, text, reminders and extras come from msg.
     */
    public static KwaiMsg cloneForward(KwaiMsg msg, long newMsgId, long maxSortSeq) {
        KwaiMsg copy = new KwaiMsg(newMsgId);

        copy.setSender(KwaiSignalManager.getInstance().getClientUserInfo().getUserId());
        copy.setSeq(maxSortSeq);
        // The client seq takes the new message's id.
        copy.setClientSeq(copy.getId());

        copy.setMsgType(msg.getMsgType());

        copy.setReadStatus(0);
        copy.setOutboundStatus(2);
        copy.setImpactUnread(0);

        copy.setText(msg.getText());
        copy.setUnknownTips(msg.getUnknownTips());

        copy.setContentBytes(msg.getContentBytes());

        copy.setTargetType(msg.getTargetType());
        copy.setTarget(msg.getTarget());

        copy.setSentTime(System.currentTimeMillis());
        copy.setCreateTime(System.currentTimeMillis());
        copy.setLocalSortSeq(maxSortSeq);

        copy.setReminders(msg.getReminder());
        copy.setExtra(msg.getExtra());
        copy.setLocalExtra(msg.getLocalExtra());
        copy.setForward(true);
        copy.setReceiptRequired(msg.receiptRequired() ? 1 : 0);
        copy.setNotCreateSession(msg.getNotCreateSession());
        return copy;
    }

    /**
     * Sync-only fields such as sentTime and seq stay unset.
     */
    public static ForwardItem toProto(KwaiMsg kwaiMsg, int targetType) {
        return toProtoDetailed(kwaiMsg, targetType, false);
    }

    public static ForwardItem toProtoDetailed(
            KwaiMsg kwaiMsg, int targetType, boolean isSyncProto) {
        ForwardItem item = new ForwardItem();
        item.clientSeq = kwaiMsg.getClientSeq();
        item.msgType = kwaiMsg.getMsgType();
        // For target type 0 the target is parsed as a numeric user id. A non-numeric target throws
        // here, unlike the sender parse below.
        if (targetType == 0) {
            ClientInfoMessage receiverInfo = new ClientInfoMessage();
            receiverInfo.appId = KwaiSignalManager.getInstance().getClientAppInfo().getAppId();
            receiverInfo.uid = Long.parseLong(kwaiMsg.getTarget());

            item.toUser = receiverInfo;
        }

        item.target = kwaiMsg.getTarget();
        ClientInfoMessage clientInfoMessage = new ClientInfoMessage();
        clientInfoMessage.appId = KwaiSignalManager.getInstance().getClientAppInfo().getAppId();
        if (!TextUtils.isEmpty(kwaiMsg.getSender())) {
            // An unparsable sender is logged and leaves uid at its default.
            try {
                clientInfoMessage.uid = Long.parseLong(kwaiMsg.getSender());
            } catch (NumberFormatException e) {
                MyLog.e(e);
            }
        }
        item.fromUser = clientInfoMessage;

        if (kwaiMsg.getReminder() != null && kwaiMsg.getReminder().mRemindBodys != null) {
            RemindInfo remindInfo = new RemindInfo();
            remindInfo.label = "";
            // One proto body is made per reminder entry, including null entries, so indices match
            // the source list.
            remindInfo.bodies = new RemindBody[kwaiMsg.getReminder().mRemindBodys.size()];
            for (int i = 0; i < remindInfo.bodies.length; i++) {
                RemindBody remindBody = new RemindBody();
                KwaiRemindBody kwaiRemindBody = kwaiMsg.getReminder().mRemindBodys.get(i);
                if (kwaiRemindBody != null) {
                    remindBody.type = kwaiRemindBody.mType;
                    // An empty or non-digit id becomes 0: "123" gives 123 and "abc" gives 0. A
                    // digit string beyond the long range still throws.
                    remindBody.targetId =
                            (TextUtils.isEmpty(kwaiRemindBody.mTargetId)
                                    || !TextUtils.isDigitsOnly(kwaiRemindBody.mTargetId))
                                    ? 0L
                                    : Long.valueOf(kwaiRemindBody.mTargetId);
                    remindBody.startIndex = kwaiRemindBody.mStartIndex;
                    remindBody.length = kwaiRemindBody.mLength;
                    remindBody.targetName =
                            com.kwai.middleware.azeroth.utils.TextUtils.emptyIfNull(kwaiRemindBody.mTargetName);
                }
                remindInfo.bodies[i] = remindBody;
            }
            item.reminders = remindInfo;
        }

        if (!TextUtils.isEmpty(kwaiMsg.getText())) {
            item.text = kwaiMsg.getText();
        }
        if (kwaiMsg.getContentBytes() != null) {
            // Content and extra are copied into new arrays, so later changes to the message's
            // arrays do not reach the proto.
            byte[] contentBytes = new byte[kwaiMsg.getContentBytes().length];
            System.arraycopy(
                    kwaiMsg.getContentBytes(), 0, contentBytes, 0, kwaiMsg.getContentBytes().length);
            item.content = contentBytes;
        }
        if (kwaiMsg.getExtra() != null) {
            byte[] newExtra = new byte[kwaiMsg.getExtra().length];
            System.arraycopy(kwaiMsg.getExtra(), 0, newExtra, 0, kwaiMsg.getExtra().length);
            item.extra = newExtra;
        }

        item.receiptRequired = kwaiMsg.receiptRequired();
        item.notCreateSession = kwaiMsg.getNotCreateSession() == 1;

        // realFrom is set only for a non-empty, all-digit value.
        if (!TextUtils.isEmpty(kwaiMsg.getRealFrom()) && TextUtils.isDigitsOnly(kwaiMsg.getRealFrom())) {
            ClientInfoMessage realFromInfo = new ClientInfoMessage();
            realFromInfo.appId = KwaiSignalManager.getInstance().getClientAppInfo().getAppId();
            realFromInfo.uid = Long.parseLong(kwaiMsg.getRealFrom());
            item.realFrom = realFromInfo;
        }

        // Only sync protos carry send time, seq, account type, priority and category.
        if (isSyncProto) {
            item.sentTime = kwaiMsg.getSentTime();
            item.seq = kwaiMsg.getSeq();
            item.accountType = kwaiMsg.getAccountType();
            item.priority = kwaiMsg.getPriority();
            item.categoryId = kwaiMsg.getCategoryId();
        }

        return item;
    }

    public static ForwardItem toProtoByTargetType(
            @NonNull KwaiMsg kwaiMsg, boolean isSyncProto) {
        return toProtoDetailed(kwaiMsg, kwaiMsg.getTargetType(), isSyncProto);
    }

    public static void replaceMsg(String subBiz, KwaiMsg mgsDataObj) {
        try {
            // The original message's content must parse as ContentProto; a parse failure is logged
            // by the catch below and nothing is replaced.
            ContentProto proto = ContentProto.parseFrom(mgsDataObj.getContentBytes());
            KwaiMsg replaceMsg =
                    MessageConverter.createMessage(
                            subBiz, proto.message, mgsDataObj.getTarget(), mgsDataObj.getTargetType());
            replaceMsg.setLocalSortSeq(-2147389650L);

            // While the flag is on, a replacement whose type passes isCode11 gets impactUnread -1.
            if (unreadImpactEnabled && ResultCodes.isCode11(replaceMsg.getMsgType())) {
                replaceMsg.setImpactUnread(-1);
            }

            MsgSeqInfo seqInfo =
                    MsgSeqStore.getInstance(subBiz)
                            .getSeqInfo(replaceMsg.getTarget(), replaceMsg.getTargetType());
            if (seqInfo != null) {
                // The known read seq for the conversation is applied to the replacement when one
                // exists.
                MessageConverter.applyReadSeq(seqInfo.getReadSeq(), replaceMsg);
            }
            // Bitwise AND keeps only the read bits set in both messages; for example, 1 & 0 gives
            // 0.
            replaceMsg.setReadStatus(
                    replaceMsg.getReadStatus() & mgsDataObj.getReadStatus());
            // The replacement is merged into storage, then the original is deleted by its client
            // seq.
            MessageClient.forSubBiz(subBiz).mergeExistingMessage(replaceMsg);
            if (replaceMsg != null) {
                MessageClient.forSubBiz(subBiz)
                        .deleteMessage(
                                mgsDataObj.getTarget(),
                                mgsDataObj.getTargetType(),
                                mgsDataObj.getClientSeq(),
                                false);

                MyLog.d(
                        "MessageUtils",
                        "use replace msg "
                                + mgsDataObj.getSeq()
                                + " to replace msg"
                                + replaceMsg.getSeq());
            } else {
                MyLog.e("MessageUtils", "messageDataObj in ReplaceMsg is null.");
            }
        } catch (InvalidProtocolBufferNanoException e) {
            MyLog.e(e);
        } catch (MessageSDKException e) {
            MyLog.e(e);
        }
    }

    public static void reportReceipts(
            String subBiz, List<KwaiMsg> data) {
        List<KwaiMsg> receipts = null;
        try {
            // Iterates a copy of data. Any exception is logged and leaves receipts null for the
            // check below.
            receipts =
                    Observable.fromIterable(new ArrayList<>(data))
                            .filter(KwaiMsg::receiptRequired)
                            .toList()
                            .blockingGet();
        } catch (Exception e) {
            MyLog.e(e);
        }

        if (CollectionUtils2.isEmpty(receipts)) {
            return;
        }
        // Unlike reportReceiptsAsync, this sends the receipts synchronously through
        // sendReadReceipts.
        ReceiptManager.getInstance(subBiz)
                .sendReadReceipts(receipts.get(0).getTarget(), receipts.get(0).getTargetType(), receipts);
    }

    public static MultiFormatNotice fromGroupProto(
            FormattedNoticeContent formattedNoticeContent) {
        List<MultiFormatNotice.Segment> segments = new ArrayList<>();
        // Null items give a notice with no segments. Otherwise segments keep item order.
        if (formattedNoticeContent.items != null) {
            for (NoticeItem noticeItem : formattedNoticeContent.items) {
                segments.add(
                        new MultiFormatNotice.Segment(
                                noticeItem.text, noticeItem.link, noticeItem.type));
            }
        }

        return new MultiFormatNotice(formattedNoticeContent.text, segments);
    }

    public static ForwardItem[] toProtoArray(
            List<KwaiMsg> messages, boolean isSyncProto) {
        List<ForwardItem> items = new ArrayList<>();
        // Each message uses its own target type, so mixed lists convert correctly. A null list
        // throws.
        for (KwaiMsg msg : messages) {
            items.add(toProtoDetailed(msg, msg.getTargetType(), isSyncProto));
        }
        return items.toArray(new ForwardItem[items.size()]);
    }
}
