/*
 * Deletes stored conversations from the client's sub-business database when their target type is 8
 * and their target is not in the global config's excludedTypes list. Nothing runs if the global
 * config or that list is null.
 */
package app.chat.core;

import com.kwai.imsdk.KwaiConversationDao;

import im.database.ImDatabase;

public class ConversationDeleteTask implements Runnable {
    public final ImClient manager;

    public ConversationDeleteTask(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // drop conversations of target type 8 whose target is not in the configured list
        if (ImClient.getGlobalConfig() != null && ImClient.getGlobalConfig().excludedTypes != null) {
            // The bulk delete does not detach entities, so conversation objects the DAO session
            // already holds stay in its cache.
            ImDatabase.getInstance(ImClient.getSubBiz(manager)).getConversationDao()
                    .queryBuilder().where(KwaiConversationDao.Properties.TargetType.eq(8),
                    KwaiConversationDao.Properties.Target.notIn(
                            ImClient.getGlobalConfig().excludedTypes))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
