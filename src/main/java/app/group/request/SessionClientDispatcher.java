/*
 * Dispatcher factory that builds a new MessageClient for a requested subBiz.
 */
package app.group.request;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class SessionClientDispatcher extends BizDispatcher<MessageClient> {

    @Override
    public MessageClient create(String subBiz) {
        return new MessageClient(subBiz);
    }

}
