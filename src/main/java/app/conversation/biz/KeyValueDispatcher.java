/*
 * Gives the base dispatcher a new ConversationBiz built for the requested sub-business name.
 */
package app.conversation.biz;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class KeyValueDispatcher extends BizDispatcher<ConversationBiz> {
    @Override
    public ConversationBiz create(String subBiz) {
        return new ConversationBiz(subBiz);
    }
}
