/*
 * Sorts messages with null first, then by descending seq, then by descending local message id,
 * then by ascending outbound status.
 */
package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.Comparator;

public final class MessageComparator implements Comparator<KwaiMsg> {

  @Override
  public int compare(KwaiMsg message1, KwaiMsg message2) {
    if (message1 == null && message2 != null)
      return -1;
    if (message1 != null && message2 == null)
      return 1;
    if (message1 == null && message2 == null)
      return 0;
    if (message1.getSeq() > message2.getSeq())
      return -1;
    if (message1.getSeq() < message2.getSeq())
      return 1;
    if (message1.getLocalMsgId() > message2.getLocalMsgId())
      return -1;
    if (message1.getLocalMsgId() < message2.getLocalMsgId())
      return 1;
    // Unlike the earlier keys, outbound status sorts ascending. For example, equal seq and id with
    // statuses 0 and 2 returns -1.
    if (message1.getOutboundStatus() < message2.getOutboundStatus())
      return -1;
    if (message1.getOutboundStatus() > message2.getOutboundStatus())
      return 1;
    return 0;
  }
}
