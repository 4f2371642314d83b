/*
 * Covers the error-log manager in two tests. The first inserts one error row through
 * ErrorDataManager and opens the manager from the lab screen. It waits for the list to bind the
 * row, long-presses it to check the bug-log text handed to the name page, then deletes all rows
 * and checks that both the list and the stored log are empty. The second builds an in-memory Room
 * ErrorDatabase and checks that ErrorDataDaoImpl and the database's own DAO see each other's
 * writes, page the rows and clear them.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.common.GlobalStore;
import app.errorlog.data.ErrorData;
import app.errorlog.data.ErrorDataDaoImpl;
import app.errorlog.data.ErrorDataManager;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity;
import com.zensarel.hlg.ui.setting.errorManager.data.ErrorDatabase;
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The error-log manager of the lab screen: the request errors the app has logged are listed;
 * a long press on one sends it to the feedback form as a bug log, and "delete all" clears the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorManagerActivityTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * Polls up to 1200 times, about 60 s of sleeping in 50 ms steps, and returns true as soon as the
   * condition holds. Each pass first drains the main looper, so results posted back to it are
   * delivered before the condition is checked; returning false lets the caller's assertion fail
   * with its message.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @Test
  public void labListsLoggedErrorsSendsOneToFeedbackAndClearsThem() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // A failed request as BaseApi logs it on the test channel (this build's channel file says
    // "origin", so the row is written here the way BaseApi.writeLog writes it).
    ErrorDataManager.INSTANCE.insert(new ErrorData(null, "2026.12.15_12:00:00",
        "java.net.SocketTimeoutException: timeout\n\tat app.api.FeedApi.recommend"));
    // An empty account id makes the long press go through EditNameActivity instead of straight to
    // the form, which is what the long-press check expects.
    GlobalStore.INSTANCE.getStore().putString("AccountId", "");
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();
    // The manager start is read right after the click without idling, so the row starts it
    // synchronously.
    lab.findViewById(ViewIds.errorWatcher).performClick();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertNotNull("the error-log manager opens", open);
    assertEquals(ErrorManagerActivity.class.getName(), open.getComponent().getClassName());

    ErrorManagerActivity manager = Robolectric.buildActivity(ErrorManagerActivity.class, open).setup().get();
    RecyclerView list = manager.findViewById(ViewIds.error_view);
    // The list fills asynchronously, so the test polls for an adapter and exactly one child
    // instead of checking right after setup.
    assertTrue("the logged error is listed",
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1));
    // The row shows the inserted time text unchanged.
    assertEquals("2026.12.15_12:00:00",
        ((TextView) list.getChildAt(0).findViewById(ViewIds.errorTime)).getText().toString());
    assertTrue(((TextView) list.getChildAt(0).findViewById(ViewIds.errorDetail)).getText().toString()
        .startsWith("java.net.SocketTimeoutException"));

    // A long press hands the error to the feedback form (through the name page: no account id yet).
    list.getChildAt(0).findViewById(ViewIds.item_error_view).performLongClick();
    // BUG_CONTENT carries text built from the row: "TIME:" plus the time and a newline first, then
    // "ERROR_CONTENT:" and a newline ahead of the error text.
    Intent feedback = shadowOf(app).getNextStartedActivity();
    assertNotNull("the feedback form opens", feedback);
    assertEquals(EditNameActivity.class.getName(), feedback.getComponent().getClassName());
    String bugLog = feedback.getStringExtra("BUG_CONTENT");
    assertTrue(bugLog, bugLog.startsWith("TIME:2026.12.15_12:00:00\n"));
    assertTrue(bugLog, bugLog.contains("ERROR_CONTENT:\njava.net.SocketTimeoutException"));

    manager.findViewById(ViewIds.deleteAll).performClick();
    // Deleting is asynchronous too, so the list is polled until it has no children.
    assertTrue("the list empties", waitFor(() -> list.getChildCount() == 0));
    // Checks the stored log as well as the view, so an adapter that only hid the rows would fail
    // here.
    assertTrue("the log is cleared", ErrorDataManager.INSTANCE.queryAll().isEmpty());
  }

  @Test
  public void blockingDaoReadsAndWritesTheErrorTable() {
    // allowMainThreadQueries lets the DAO calls run on the test thread, which is the main looper's
    // thread and which Room otherwise refuses.
    ErrorDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
        ErrorDatabase.class).allowMainThreadQueries().build();
    // One row goes in through the database's DAO and one through ErrorDataDaoImpl, so the count of
    // 2 shows both write the same table.
    db.getErrorDao().insert(new ErrorData(null, "2026.12.15_12:00:00", "timeout"));
    ErrorDataDaoImpl dao = new ErrorDataDaoImpl(db);
    dao.insert(new ErrorData(null, "2026.12.15_12:00:01", "reset"));

    assertEquals(2, dao.getAll().size());
    // getPage(0, 1) returns the row inserted second, so page order puts the later row first; with
    // a limit of 1 only that row comes back.
    assertEquals("reset", dao.getPage(0, 1).get(0).getErrorContent());
    dao.deleteAll();
    // Clearing through ErrorDataDaoImpl must be visible through the database's own DAO.
    assertTrue(db.getErrorDao().getAll().isEmpty());
    db.close();
  }
}
