/*
 * Dispatcher factory that builds a new MessageSDKClient for a requested subBiz.
 */
package app.group.request;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class MessageClientDispatcher extends BizDispatcher<MessageSDKClient> {
    @Override
    public MessageSDKClient create(String subBiz) {
        return new MessageSDKClient(subBiz);
    }
}
