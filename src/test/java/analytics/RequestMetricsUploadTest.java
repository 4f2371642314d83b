package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.api.BaseApi;
import java.util.List;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInBackend;

/**
 * The app starts from the manifest (NetworkInitTask gives the analytics logger its common
 * parameters and its store); a request through the app's Retrofit client is measured by
 * MetricsInterceptor, logged with the common parameters, stored, and uploaded by the logger's
 * store loop to the stand-in backend's metrics route.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMetricsUploadTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  private static String uploaded(String text) {
    List<String> events = backend.state().uploadedMetrics();
    for (String event : events) {
      if (event.contains(text)) return event;
    }
    return null;
  }

  @Test
  public void aRequestsMetricIsUploadedWithTheCommonParameters() throws Exception {
    String url = BaseApi.INSTANCE.getBaseUrl() + "Kswitch/config?from=metricsprobe";
    try (Response response = BaseApi.INSTANCE.getRetrofitInstance().callFactory()
        .newCall(new Request.Builder().url(url).build()).execute()) {
      assertEquals(200, response.code());
    }

    // the store is sent every ten seconds
    String event = null;
    for (int i = 0; i < 1200 && event == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      event = uploaded("metricsprobe");
      if (event == null) Thread.sleep(50);
    }
    assertNotNull("the request's metric is uploaded", event);
    assertTrue(event, event.contains("\"key\":\"request_result\""));
    assertTrue(event, event.contains("\"result\":true"));
    for (String common : new String[] {"\"kpn\"", "\"did\"", "\"ver\"", "\"client_time\""}) {
      assertTrue(common + " in " + event, event.contains(common));
    }
  }
}
