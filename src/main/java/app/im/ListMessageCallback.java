/*
 * Abstract callback for message lists with four outcomes that subclasses must all implement:
 * loaded, failed with an error code and message, updated, and deleted.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

public abstract class ListMessageCallback implements TypedCallback<List<KwaiMsg>> {

  public abstract void onMessagesLoaded(List<KwaiMsg> messageList);

  public abstract void onMessagesFailed(List<KwaiMsg> messageList, int errorCode, String errorMessage);

  public abstract void onMessagesUpdated(List<KwaiMsg> messageList);

  public abstract void onMessagesDeleted(List<KwaiMsg> messageList);
}
