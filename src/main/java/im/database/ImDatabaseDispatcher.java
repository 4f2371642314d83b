/*
 * Supplies ImDatabase.INSTANCES, building a new ImDatabase for each requested business name.
 */
package im.database;

import com.kwai.middleware.bizbase.BizDispatcher;

public final class ImDatabaseDispatcher extends BizDispatcher<ImDatabase> {
    @Override
    public ImDatabase create(String bizType) {
        return new ImDatabase(bizType);
    }
}
