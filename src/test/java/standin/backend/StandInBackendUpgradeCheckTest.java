package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.init.tasks.ApiRequesterDefaultParams;
import com.kwai.middleware.azeroth.network.AzerothApiParams;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.azeroth.network.BaseApiParams;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener.UpgradeResponse;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The upgrade check goes through the Azeroth requester on the app's own host list
 * (ApiRequesterDefaultParams, which follows the hlg.server setting) to the stand-in backend, which
 * offers a release only to clients older than it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainAppLike is not in the build yet (README, Left out)
public class StandInBackendUpgradeCheckTest {
  private StandInBackend backend;

  @Before
  public void startBackend() {
    backend = StandInBackend.start();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private UpgradeResponse check(String appVersion) throws InterruptedException {
    BaseApiParams apiParams = new BaseApiParams();
    apiParams.addApiParams(new AzerothApiParams() {
      @Override
      public Map<String, String> getUrlParams() {
        return Collections.singletonMap("appver", appVersion);
      }
    });
    AzerothApiRequester requester =
        new AzerothApiRequester.Builder("upgrade", new ApiRequesterDefaultParams(apiParams))
            .setObserveOnMainThread(false)
            .build();
    BlockingQueue<Object> answer = new ArrayBlockingQueue<>(1);
    requester.doPostRequest("/rest/zt/appsupport/checkupgrade", Collections.emptyMap(),
        UpgradeResponse.class, new Callback<UpgradeResponse>() {
          @Override
          public void onSuccess(UpgradeResponse result) {
            answer.add(result);
          }

          @Override
          public void onFailure(Throwable throwable) {
            answer.add(throwable);
          }
        });
    Object result = answer.poll(10, TimeUnit.SECONDS);
    if (result instanceof Throwable) {
      throw new AssertionError(result);
    }
    return (UpgradeResponse) result;
  }

  @Test
  public void olderClientIsOfferedThePublishedRelease() throws InterruptedException {
    assertFalse(check("3.6.3.3060300").mCanUpgrade);

    backend.state().publishRelease("3.7.0", 3070000, "New version", "Faster feeds", false);

    UpgradeResponse older = check("3.6.3.3060300");
    assertTrue(older.mCanUpgrade);
    assertEquals(3070000, older.mReleaseInfo.mVersionCode);
    assertTrue(older.mReleaseInfo.mDownloadUrl.startsWith(backend.url()));
    assertFalse(check("3.7.0.3070000").mCanUpgrade);
  }
}
