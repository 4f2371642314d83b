/*
 * Runnable that calls clearDatabase on the database instance for one subBiz, guarded by a name
 * check.
 */
package app.group.request;

import com.velbeno.utility.TextUtils;

import im.database.DbNames;
import im.database.ImDatabase;

public class DbCleanupTask implements Runnable {

    public final MessageClient client;
    public final String subBiz;

    public DbCleanupTask(MessageClient client, String subBiz) {
        this.client = client;
        this.subBiz = subBiz;
    }

    @Override
    public void run() {
        // The instance returned here may carry another name, so the name is checked before
        // anything is cleared.
        ImDatabase db = ImDatabase.getInstance(subBiz);
        // only clear when the open database is this subBiz's "imsdk.db"
        if (TextUtils.equals(db.getDbName(), DbNames.buildDbName(subBiz, "imsdk.db"))) {
            db.clearDatabase();
        }
    }

}
