/*
 * Returns the key-value DAO of the ImDatabase looked up with a null business name.
 */
package im.database;

import com.kwai.imsdk.internal.entity.KeyValueDao;

public class KeyValueDaoProvider {
    public static KeyValueDao getKeyValueDao() {
        return ImDatabase.getInstance(null)
                .getKeyValueDao();
    }
}
