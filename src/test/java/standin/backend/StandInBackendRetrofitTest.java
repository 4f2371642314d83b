package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.imp.model.CommentListResponse;
import com.kwai.middleware.impretrofit.CommentRetrofitService;
import com.kwai.middleware.login.model.LoginInfo;
import com.velbeno.passport.DefaultPassportUrlConfig;
import com.velbeno.passport.PassportUrlConfig;
import com.velbeno.passport.retrofit.PassportApiRetrofitService;
import com.velbeno.retrofit.BaseRetrofitConfig;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseDeserializer;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An sms login and a comment go through the app's Retrofit stack (RetrofitManager, the passport
 * and comment services, the result envelope's deserializer) to the stand-in backend, which the
 * app's server setting (hlg.server) names, and come back parsed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MainAppLike is not in the build yet (README, Left out)
public class StandInBackendRetrofitTest {
  private static final String PHONE = "13800000001";

  private StandInBackend backend;

  /** A service config on the server the setting names, reading the result envelope. */
  static class LocalServerConfig extends BaseRetrofitConfig {
    private final String mPath;
    private final String mToken;

    LocalServerConfig(String path, String token) {
      super(null);
      mPath = path;
      mToken = token;
    }

    @Override
    public String buildBaseUrl() {
      return System.getProperty(StandInBackend.PROPERTY) + mPath;
    }

    @Override
    public OkHttpClient buildClient() {
      // The passport keeps the service token as the cookie <sid>_st on the app's requests.
      return createOkHttpClientBuilder(15)
          .addInterceptor(chain -> chain.proceed(mToken == null ? chain.request()
              : chain.request().newBuilder().header("Cookie", "hlg.api_st=" + mToken).build()))
          .build();
    }

    @Override
    public Gson buildGson() {
      return new GsonBuilder().registerTypeAdapter(Response.class, new ResponseDeserializer()).create();
    }
  }

  @Before
  public void startBackend() {
    backend = StandInBackend.start();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void smsLoginAndCommentComeBackParsed() {
    PassportApiRetrofitService passport =
        RetrofitManager.create(new LocalServerConfig("", null), PassportApiRetrofitService.class);
    PassportUrlConfig urls = new DefaultPassportUrlConfig() {
      @Override
      public String getUrlPathPrefix() {
        return "/pass/"; // PassportUrlConfig2's prefix with the app's empty platform
      }
    };

    passport.sendSmsCode(urls.getSmsCodeUrl(), 1, "+86", PHONE, false).blockingFirst();
    String code = backend.state().smsCodeFor("+86", PHONE);
    String wrong = code.equals("000000") ? "111111" : "000000";
    Response<LoginInfo> refused = passport.loginByPhone(urls.loginByPhoneUrl(), "hlg.api", "+86",
        PHONE, wrong, "{}").blockingFirst();
    assertNotEquals(1, refused.errorCode());
    Response<LoginInfo> login = passport.loginByPhone(urls.loginByPhoneUrl(), "hlg.api", "+86",
        PHONE, code, "{}").blockingFirst();

    assertEquals(1, login.errorCode());
    LoginInfo info = login.body();
    assertTrue(info.isIsNewUser());
    assertEquals(backend.state().userByPhone("+86", PHONE).userId, info.getUserID());

    CommentRetrofitService comments = RetrofitManager.create(
        new LocalServerConfig("rest/zt/comment/", info.getServiceToken()), CommentRetrofitService.class);
    comments.addComment("video", "500001", "first!", null, "", "", "{}").blockingFirst();
    Response<CommentListResponse> list =
        comments.getCommentList("video", "500001", "", "{}").blockingFirst();

    assertEquals(1, list.body().commentCount);
    assertEquals("first!", list.body().comments.get(0).mContent);
    assertEquals(info.getUserID(), list.body().comments.get(0).mCommentUser.mUserId);
  }
}
