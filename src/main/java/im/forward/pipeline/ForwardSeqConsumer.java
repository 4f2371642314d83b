/*
 * Side-effect step run by doOnNext after the batch send. It applies the server's per-message
 * answers to the saved messages and to the local seq state. For each returned item with a nonzero
 * client seq, it finds the matching saved message and fills in server seq, sent time and related
 * fields. It then raises the conversation's stored max seq, pulling any gap below the new max
 * first, records the forward with CleanupManager and releases the client seq. When the response is
 * not a success with data, every message's client seq is released instead.
 */
package im.forward.pipeline;

import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.internal.data.FailureException;
import com.kwai.imsdk.internal.data.MsgSeqInfo;
import com.kwai.imsdk.msg.KwaiMsg;

import app.conversation.biz.CleanupManager;
import app.group.request.MessageClient;
import app.message.model.Result2;
import conversation.manager.ClientSeqTracker;
import conversation.manager.MessageConverter;
import conversation.manager.MsgSeqStore;

import app.proto.message.nano.ForwardMsgItem;
import app.proto.message.nano.ForwardResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ForwardSeqConsumer implements Consumer<MessageForwarder.ForwardResult> {
  public final MessageForwarder forwarder;
  public final KwaiConversation conversation;

  public ForwardSeqConsumer(MessageForwarder forwarder, KwaiConversation conversation) {
    this.forwarder = forwarder;
    this.conversation = conversation;
  }

  @Override
  public void accept(MessageForwarder.ForwardResult result) {
    if (result == null && result.getResult() == null) {
      Observable.error(new FailureException(1007, "proto result return null"));
    }
    // Code 0 with non-null data means the batch was accepted and response.items can be walked.
    Result2<ForwardResponse> rspResult = result.getResult();
    List<KwaiMsg> resultMessageList = result.getMessages();
    List<KwaiMsg> syncMsgList = new ArrayList<>();

    if (rspResult.getCode() == 0 && rspResult.getData() != null) {
      ForwardResponse response = rspResult.getData();
      for (ForwardMsgItem forwardMsg : response.items) {
        // Items with client seq 0 are skipped entirely; they cannot be matched to a saved message.
        if (forwardMsg != null && forwardMsg.clientSeq != 0) {
          // Seq info is looked up per item, after the previous item may already have saved a
          // higher max.
          MsgSeqInfo seqInfo =
              MsgSeqStore.getInstance(MessageForwarder.getUserId(forwarder))
                  .getSeqInfo(conversation.getTarget(), conversation.getTargetType());
          if (seqInfo == null) {
            seqInfo = new MsgSeqInfo(conversation.getTarget(), conversation.getTargetType());
          }

          KwaiMsg kwaiMsg =
              MessageForwarder.findMessage(forwarder, resultMessageList, forwardMsg.clientSeq);
          // An item whose client seq matches no saved message still advances the seq and is
          // recorded, but nothing is updated or released for it.
          if (kwaiMsg != null) {
            kwaiMsg.setForward(true);
            kwaiMsg.setSeqId(forwardMsg.seqId);
            kwaiMsg.setLocalSortSeq(forwardMsg.seqId);
            kwaiMsg.setClientSeq(forwardMsg.clientSeq);
            kwaiMsg.setSentTime(forwardMsg.sentTime);
            kwaiMsg.setAccountType(forwardMsg.accountType);
            kwaiMsg.setPriority(forwardMsg.priority);
            kwaiMsg.setCategoryId(forwardMsg.categoryId);
            // Status 1 replaces the 2 that was set on the request copies; the changed object is
            // the saved message later passed to the callback.
            kwaiMsg.setOutboundStatus(1);

            KwaiMsg msg = kwaiMsg.clone();
            syncMsgList.add(msg);
          }

          boolean updateSeq = false;
          // 将返回的水位推进
          if (forwardMsg.seqId > seqInfo.getMaxSeq()) {
            // A gap is pulled only when a max seq already exists and at least one seq lies between
            // it and the new one. With max 10 and new seq 13, 13-10-1 is 2, so 10 to 12 is
            // requested. A new seq of 11, or a max of 0, skips the pull.
            if (seqInfo.getMaxSeq() > 0 && (forwardMsg.seqId - seqInfo.getMaxSeq() - 1 > 0)) {
              PacketData packetData =
                  MessageClient.forSubBiz(MessageForwarder.getUserId(forwarder))
                      .sendPullOldRequest(
                          seqInfo.getMaxSeq(),
                          forwardMsg.seqId - 1,
                          20,
                          conversation.getTarget(),
                          conversation.getTargetType(),
                          5000);
              // Pulled messages are saved only when data came back; an empty pull does not stop
              // the max seq from advancing below.
              if (packetData != null && packetData.getData() != null) {
                MessageConverter.saveResponse(
                    packetData, conversation.getTarget(), conversation.getTargetType(), true);
              }
            }
            seqInfo.setMaxSeq(forwardMsg.seqId);
            updateSeq = true;
          }

          if (updateSeq) {
            // Seq info is saved only when the max moved, so an equal or older seq leaves storage
            // untouched.
            MsgSeqStore.getInstance(MessageForwarder.getUserId(forwarder)).save(seqInfo);
          }

          // Every item with a nonzero client seq is recorded here, whether or not its seq raised
          // the max.
          CleanupManager.getInstance(MessageForwarder.getUserId(forwarder))
              .recordForward(
                  conversation.getTarget(),
                  conversation.getTargetType(),
                  forwardMsg.clientSeq,
                  forwardMsg.seqId,
                  forwardMsg.sentTime,
                  forwardMsg.accountType,
                  forwardMsg.priority,
                  forwardMsg.categoryId,
                  forwardMsg.extra);

          if (kwaiMsg != null) {
            ClientSeqTracker.getInstance().release(kwaiMsg.getClientSeq());
          }
        }
      }
    } else {
      // Without success and data, the seqs taken in ForwardRequestMapper are released for the
      // whole batch, and no message is updated.
      for (KwaiMsg kwaiMsg : resultMessageList) {
        if (kwaiMsg != null) {
          ClientSeqTracker.getInstance().release(kwaiMsg.getClientSeq());
        }
      }
    }
  }
}
