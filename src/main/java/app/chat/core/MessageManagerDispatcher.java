/*
 * Gives the base dispatcher a new ImClient built for the requested sub-business name.
 */
package app.chat.core;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class MessageManagerDispatcher extends BizDispatcher<ImClient> {
    @Override
    public ImClient create(String subBiz) {
        return new ImClient(subBiz);
    }
}
