/*
 * On each SyncEvent, counts the conversations for the event's text in the event's index category,
 * then stores that count against the event's code through the KwaiConversationManager instance
 * chosen by the event's key.
 */
package app.im;

import app.conversation.biz.ConversationBiz;
import conversation.manager.KwaiConversationManager;

import io.reactivex.functions.Consumer;

public class SendResultConsumer implements Consumer<ThrottledSyncer.SyncEvent> {

  public final app.im.ThrottledSyncer manager;

  public SendResultConsumer(app.im.ThrottledSyncer manager) {
    this.manager = manager;
  }

  @Override
  public void accept(ThrottledSyncer.SyncEvent result) {
    int count = ConversationBiz.forUser(ThrottledSyncer.SyncEvent.getText(result))
        .countByCategory(ThrottledSyncer.SyncEvent.getIndex(result));

    KwaiConversationManager.getInstance(ThrottledSyncer.SyncEvent.getKey(result))
        .updateSubBizAggregateSession(ThrottledSyncer.SyncEvent.getText(result),
            ThrottledSyncer.SyncEvent.getCode(result), count);
  }
}
