/*
 * Dispatcher that builds a MessageForwarder for each subBiz key, passing the key as that
 * forwarder's user id.
 */
package im.forward.pipeline;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ForwarderDispatcher extends BizDispatcher<MessageForwarder> {
  @Override
  public MessageForwarder create(String subBiz) {
    return new MessageForwarder(subBiz);
  }
}
