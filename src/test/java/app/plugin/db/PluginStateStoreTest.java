/*
 * Builds an in-memory Room PluginDatabase, stores two plugin rows, removes one, and checks that
 * the other still comes back when looked up by name.
 */
package app.plugin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.room.Room;
import com.kwai.framework.plugin.repository.persistence.PluginDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plugin database keeps one row of counters per plugin name; remove drops that row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginStateStoreTest {

  @Test
  public void removeDeletesTheStoredState() {
    // In memory, so nothing outlives the test. Main-thread queries are allowed because the DAO is
    // called directly on the test thread, which Room would otherwise reject.
    PluginDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
        PluginDatabase.class).allowMainThreadQueries().build();
    PluginStateDao dao = db.getPluginDao();
    dao.insert(new PluginState("live", "1.0", 2, 0, 0, 0));
    dao.insert(new PluginState("game", "1.0", 0, 0, 0, 0));

    // Removal is given a new object with the same values, not the inserted instance.
    dao.remove(new PluginState("live", "1.0", 2, 0, 0, 0));

    assertNull(dao.findByName("live"));
    assertEquals("game", dao.findByName("game").getName());
    db.close();
  }
}
