package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.room.Room;
import app.errorlog.data.ErrorDao;
import app.errorlog.data.ErrorData;
import com.pelnovik.tristana.data.TristanaDatabase;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zensarel.hlg.ui.setting.errorManager.data.ErrorDatabase;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Room finds the hand-written *_Impl classes and their SQL works: error log pages, report rows flagged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomImplTest {
  @Test
  public void errorDatabasePagesAndClears() {
    Application app = RuntimeEnvironment.getApplication();
    ErrorDatabase db = Room.databaseBuilder(app, ErrorDatabase.class, "hlg-error-test")
        .allowMainThreadQueries().build();
    ErrorDao dao = db.getErrorDao();
    for (int i = 0; i < 5; i++) dao.insert(new ErrorData(null, "t" + i, "c" + i));
    dao.insert(new ErrorData(1L, "t0", "replaced"));
    assertEquals(5, dao.getAll().size());
    List<ErrorData> page = dao.getPage(1, 2);
    assertEquals(Arrays.asList("t1", "t2"), Arrays.asList(page.get(0).getErrorTime(), page.get(1).getErrorTime()));
    assertEquals("replaced", dao.getPage(0, 1).get(0).getErrorContent());
    dao.deleteAll();
    assertEquals(0, dao.getAll().size());
    db.close();
  }

  @Test
  public void tristanaRowsAreFlaggedWhileReporting() {
    Application app = RuntimeEnvironment.getApplication();
    TristanaDatabase db = Room.databaseBuilder(app, TristanaDatabase.class, "tristana-test")
        .openHelperFactory(new WCDBOpenHelperFactory().asyncCheckpointEnabled(true)) // as DbHelper opens it
        .allowMainThreadQueries().build();
    ReportDao dao = db.getDao();
    long a = dao.insert(new TristanaModel(null, "launch", Collections.singletonMap("k", "v"), false, 1));
    long b = dao.insert(new TristanaModel(null, "click", Collections.emptyMap(), false, 0));
    assertEquals(2, dao.getAll().size());
    dao.markReporting(Collections.singletonList(a));
    assertEquals(Collections.singletonList(b), Collections.singletonList(dao.getAll().get(0).getTristanaId()));
    dao.markReported(Collections.singletonList(a));
    dao.delete(Collections.singletonList(b));
    List<TristanaModel> left = dao.getAll();
    assertEquals(1, left.size());
    assertEquals("v", left.get(0).getExtra().get("k"));
    db.close();
  }
}
