/*
 * Implements the passport API service by sending each operation as an HTTP GET or POST through the
 * Azeroth API requester and passing the parsed result to a caller's ResponseCallback. Every public
 * method follows one pattern. An Observable.create lambda builds a parameter map, usually with the
 * login service ID under "sid", and starts the request. An AzerothCallback turns the requester's
 * reply into one emitted item or an error, the chain is wrapped with the token-expired resume
 * function and consumer for a chosen service ID, and OnNextConsumer and OnErrorConsumer deliver
 * the outcome. Login and token methods also store the received token in PassportManager before the
 * caller is told. The class keeps no fields of its own; all state lives in PassportManager and
 * PassportAzerothManager.
 */
package com.velbeno.passport.azeroth;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.BindListResponse;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.login.model.UnBindResponse;
import com.kwai.middleware.login.model.UploadToken;
import com.kwai.middleware.login.model.UploadTokens;
import com.velbeno.azeroth.passport.TokenExpiredConsumer;
import com.velbeno.azeroth.passport.TokenExpiredErrorResumeNextFunction;
import com.velbeno.passport.EncryptParamHandler;
import com.velbeno.passport.PassportApiService;
import com.velbeno.passport.PassportManager;
import com.velbeno.passport.PassportUrlConfig;
import com.velbeno.passport.model.BoundPhoneResponse;
import com.velbeno.passport.model.UserProfileResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Every subscribe() call here drops the returned Disposable, which is what lint's CheckResult
 * check flags. So no request started by this class can be cancelled through it, and each one runs
 * until the requester reports success or failure.
 */
@SuppressLint("CheckResult")
public class PassportAzerothApiServiceImpl implements PassportApiService {

  /**
   * Creates a new instance and hands it to PassportManager as its API service; since the class has
   * no fields, every instance behaves the same.
   */
  public static void register() {
    PassportManager.getInstance().setApiService(new PassportAzerothApiServiceImpl());
  }

  /**
   * Stores a token under the given service ID in PassportManager; every token write in this class
   * goes through here.
   */
  private void setToken(String serviceId, TokenInfo tokenInfo) {
    PassportManager.getInstance().setToken(serviceId, tokenInfo);
  }

  /**
   * Saves the token carried by a login reply under the login service ID, read at the time of the
   * call.
   */
  private void setLoginToken(LoginInfo loginInfo) {
    setToken(getLoginServiceID(), loginInfo.getTokenInfo());
  }

  /**
   * Variant keyed by PassportManager's user service ID rather than the login service ID; only
   * sendSmsCode uses it.
   */
  private <T> TokenExpiredErrorResumeNextFunction<T> getTokenExpiredFunction(
      Observable<T> observable) {
    return getTokenExpiredFunction(PassportManager.getInstance().getUserServiceID(), observable);
  }

  /**
   * Builds the resume function from the service ID and the very observable whose errors it
   * handles. Because that observable comes from Observable.create, any new subscription to it
   * reruns the lambda and sends the request again.
   */
  private <T> TokenExpiredErrorResumeNextFunction<T> getTokenExpiredFunction(String serviceID,
      Observable<T> observable) {
    return new TokenExpiredErrorResumeNextFunction<T>(serviceID, observable);
  }

  /**
   * Like the overload below but keyed by the user service ID; only sendSmsCode uses it.
   */
  private TokenExpiredConsumer getTokenExpiredConsumer() {
    return getTokenExpiredConsumer(PassportManager.getInstance().getUserServiceID());
  }

  /**
   * Builds the error-side consumer for a service ID; a new one is made for each request.
   */
  private TokenExpiredConsumer getTokenExpiredConsumer(String serviceID) {
    return new TokenExpiredConsumer(serviceID);
  }

  /**
   * Read through the manager on every call rather than cached. The create lambdas call it when
   * they run, so each subscription picks up the current config.
   */
  private String getLoginServiceID() {
    return PassportManager.getInstance().getInitConfig().getLoginServiceID();
  }

  /**
   * Also read fresh each time. Each method picks one URL from this config, and methods can share a
   * URL: requestToken and requestLoginToken both post to requestLoginTokenUrl.
   */
  private PassportUrlConfig getUrlConfig() {
    return PassportManager.getInstance().getInitConfig().getUrlConfig();
  }

  /**
   * Fetches a batch of upload tokens with a GET. tokenNum is sent as the decimal text of the int,
   * so 5 becomes "size" = "5". The token-expired handlers are keyed by the login service ID, as in
   * most methods below.
   */
  @Override
  public void batchGetUploadToken(int tokenNum, final ResponseCallback<UploadTokens> callback) {
    // Nothing is sent until subscribe at the end of the method. The lambda, including the sid
    // lookup, runs on each subscription, which is what lets the resume function below repeat the
    // whole request.
    Observable<UploadTokens> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("size", "" + tokenNum);

      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doGetRequest(getUrlConfig().batchGetUploadToken(), params, UploadTokens.class,
              new AzerothCallback<>(emitter));
    });

    // Order matters here. onErrorResumeNext sees the raw error first, and doOnError only sees
    // errors that still come out of it, so an error that the resume function turns into a
    // successful stream never reaches the consumer or callback.onFailed.
    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Sends the same fields as bindPhone plus originCode, posted to the new-phone bind URL.
   */
  @Override
  public void bindNewPhone(String countryCode, String phone, String smsCode, String originCode,
      final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("countryCode", countryCode);
      // Only the phone number passes through EncryptParamHandler.encryptWithFix; the country code
      // and SMS code are sent as given.
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("smsCode", smsCode);
      params.put("originCode", originCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().bindNewPhoneUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Posts sid, country code, encrypted phone and SMS code to the bind-phone URL. HashMap accepts
   * null values, so a null countryCode or smsCode goes into the map as a null entry.
   */
  @Override
  public void bindPhone(String countryCode, String phone, String smsCode,
      final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("countryCode", countryCode);
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("smsCode", smsCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().bindPhoneUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * The type argument is sent under the key "appId", not "type", and the authorization code goes
   * under "code".
   */
  @Override
  public void bindSnsCode(String type, String code, final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("appId", type);
      params.put("code", code);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().bindSnsCodeUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Same as bindSnsCode, except that an access token is sent under "accessToken" instead of a
   * code, to a separate URL.
   */
  @Override
  public void bindSnsToken(String type, String accessToken,
      final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("appId", type);
      params.put("accessToken", accessToken);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().bindSnsTokenUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Takes exactly the parameters of bindPhone and differs only in the URL it posts to.
   */
  @Override
  public void forceBindPhone(String countryCode, String phone, String smsCode,
      final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("countryCode", countryCode);
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("smsCode", smsCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().forceBindPhoneUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Posts only the sid; the reply is parsed into BoundPhoneResponse.
   */
  @Override
  public void getBoundPhone(final ResponseCallback<BoundPhoneResponse> callback) {
    Observable<BoundPhoneResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().getBoundPhoneUrl(), params, BoundPhoneResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Posts only the sid and parses the reply as BindListResponse.
   */
  @Override
  public void getSnsBindList(final ResponseCallback<BindListResponse> callback) {
    Observable<BindListResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().getSnsBindListUrl(), params, BindListResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Unlike the single-sid POST methods, this one uses a GET; the reply becomes one UploadToken.
   */
  @Override
  public void getUploadToken(final ResponseCallback<UploadToken> callback) {
    Observable<UploadToken> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doGetRequest(getUrlConfig().getUploadToken(), params, UploadToken.class,
              new AzerothCallback<>(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Fetches the profile with a GET carrying only the sid; updateUserProfile below writes it with a
   * POST.
   */
  @Override
  public void getUserProfile(final ResponseCallback<UserProfileResponse> callback) {
    Observable<UserProfileResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doGetRequest(getUrlConfig().getUserProfile(), params, UserProfileResponse.class,
              new AzerothCallback<>(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * extraMap is a String passed through unchanged, and a null value is kept in the map as a null
   * entry.
   */
  @Override
  public void loginByPhone(String countryCode, String phone, String smsCode, String extraMap,
      final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("countryCode", countryCode);
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("smsCode", smsCode);
      params.put("extraMap", extraMap);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().loginByPhoneUrl(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    // doOnNext sits before subscribe, so the token is already saved in PassportManager when
    // callback.onSuccess runs. A reply that arrives through the resume function is saved the same
    // way, and an error saves nothing.
    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Logs in with a third-party authorization code. As in bindSnsCode, the type goes under "appId",
   * and the reply's token is saved like every login method.
   */
  @Override
  public void loginBySnsCode(String type, String code, String extraMap,
      final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("appId", type);
      params.put("code", code);
      params.put("extraMap", extraMap);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().loginBySnsCodeUrl(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Logs in with a third-party access token, using the same map as loginBySnsCode with
   * "accessToken" in place of "code".
   */
  @Override
  public void loginBySnsToken(String type, String accessToken, String extraMap,
      final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("appId", type);
      params.put("accessToken", accessToken);
      params.put("extraMap", extraMap);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().loginBySnsTokenUrl(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Sends the encrypted phone along with multiUserToken and targetUserId, and saves the returned
   * token under the login service ID.
   */
  @Override
  public void loginByTargetUser(String countryCode, String phone, String multiUserToken,
      long targetUserId, final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("countryCode", countryCode);
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("multiUserToken", multiUserToken);
      // The long is sent as decimal text, e.g. 1234567890123L becomes "1234567890123".
      params.put("targetUserId", "" + targetUserId);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().loginByTargetUser(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Logs in with an operator-issued token. The operator goes under "appId" and subBizId under
   * "type" as text, e.g. subBizId 2 becomes "2".
   */
  @Override
  public void mobileQuickLogin(String operator, int subBizId, String mobileToken, String authCode,
      final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("appId", operator);
      params.put("type", "" + subBizId);
      // String concatenation turns a null mobileToken or authCode into the four-letter text "null"
      // rather than a null entry, unlike the plain put calls elsewhere.
      params.put("token", "" + mobileToken);
      params.put("code", "" + authCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().mobileQuickLoginUrl(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Posts only the sid to the login-token URL and stores the token from the reply; requestToken
   * repeats this path when asked for the login service ID.
   */
  @Override
  public void requestLoginToken(final ResponseCallback<LoginInfo> callback) {
    Observable<LoginInfo> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().requestLoginTokenUrl(), params, LoginInfo.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .doOnNext(loginInfo -> setLoginToken(loginInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Chooses between two reply formats by service ID. For the login service ID, the reply is parsed
   * as LoginInfo, saved via setLoginToken, and its TokenInfo is handed to the callback. For any
   * other ID, the raw String reply is parsed with TokenInfo.parseTokenFromResponse and saved under
   * that ID. Both branches post to the same URL with the given ID as sid.
   */
  @Override
  public void requestToken(String serviceId, final ResponseCallback<TokenInfo> callback) {
    // TextUtils.equals treats two nulls as equal, so a null serviceId takes this branch only when
    // the configured login service ID is also null.
    if (TextUtils.equals(serviceId, getLoginServiceID())) {
      Observable<LoginInfo> observable = Observable.create(emitter -> {
        Map<String, String> params = new HashMap<>();
        params.put("sid", serviceId);
        PassportAzerothManager.getInstance().getAzerothApiRequester()
            .doPostRequest(getUrlConfig().requestLoginTokenUrl(), params, LoginInfo.class,
                new AzerothCallback(emitter));
      });

      // The success path cannot use OnNextConsumer, because the callback wants TokenInfo while the
      // stream carries LoginInfo. This lambda unwraps it and repeats the null check on the
      // callback.
      observable.onErrorResumeNext(getTokenExpiredFunction(serviceId, observable))
          .doOnError(getTokenExpiredConsumer(serviceId))
          .doOnNext(loginInfo -> setLoginToken(loginInfo))
          .subscribe(loginInfo -> {
            if (null != callback) {
              callback.onSuccess(loginInfo.getTokenInfo());
            }
          }, new OnErrorConsumer(callback));
    } else {
      // Here the requester is asked for the body as a plain String, which leaves parsing to the
      // map step below.
      Observable<String> observable = Observable.create(emitter -> {
        Map<String, String> params = new HashMap<>();
        params.put("sid", serviceId);
        PassportAzerothManager.getInstance().getAzerothApiRequester()
            .doPostRequest(getUrlConfig().requestLoginTokenUrl(), params, String.class,
                new AzerothCallback(emitter));
      });

      // map comes after doOnError, so an exception from parseTokenFromResponse goes to
      // callback.onFailed but skips the token-expired consumer. Nothing is saved in that case,
      // because doOnNext never runs.
      observable.onErrorResumeNext(getTokenExpiredFunction(serviceId, observable))
          .doOnError(getTokenExpiredConsumer(serviceId))
          .map(response -> TokenInfo.parseTokenFromResponse(serviceId, response))
          .doOnNext(tokenInfo -> setToken(serviceId, tokenInfo))
          .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }
  }

  /**
   * This is the only request without a sid parameter, and the only one whose token-expired
   * handlers use the user service ID. The encrypted phone is sent along with the flags as text,
   * e.g. useVoice true becomes "true".
   */
  @Override
  public void sendSmsCode(int smsType, String countryCode, String phone, boolean useVoice,
      final ResponseCallback<EmptyResponse> callback) {
    Observable<EmptyResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("type", "" + smsType);
      params.put("countryCode", countryCode);
      params.put("phone", EncryptParamHandler.encryptWithFix(phone));
      params.put("useVoice", "" + useVoice);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().getSmsCodeUrl(), params, EmptyResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(observable))
        .doOnError(getTokenExpiredConsumer())
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Requests a code for the current user without sending a phone number. type and useVoice become
   * text as in sendSmsCode, but this request includes the sid.
   */
  @Override
  public void sendSmsCodeByUser(int smsType, boolean useVoice,
      final ResponseCallback<EmptyResponse> callback) {
    Observable<EmptyResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("type", "" + smsType);
      params.put("useVoice", "" + useVoice);
      params.put("sid", getLoginServiceID());
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().sendSmsCodeByUser(), params, EmptyResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * The SNS type goes under "type" here, not under "appId" as in the bind and login calls.
   */
  @Override
  public void unbindSns(String snsType, final ResponseCallback<UnBindResponse> callback) {
    Observable<UnBindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("type", snsType);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().unbindSnsUrl(), params, UnBindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Sends only the profile fields that are non-null, so a null argument leaves that key out of the
   * request entirely. For example, with only nickName given, the map holds sid, nickName and
   * extraMap.
   */
  @Override
  public void updateUserProfile(String uploadToken, String nickName, String gender,
      String constellation, String signature, String birth, String locale, String introduction,
      String userDefineId, String extraMap, final ResponseCallback<UserProfileResponse> callback) {
    Observable<UserProfileResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      if (uploadToken != null) {
        params.put("uploadToken", uploadToken);
      }
      if (nickName != null) {
        params.put("nickName", nickName);
      }
      if (gender != null) {
        params.put("gender", gender);
      }
      if (constellation != null) {
        params.put("constellation", constellation);
      }
      if (signature != null) {
        params.put("signature", signature);
      }
      if (birth != null) {
        params.put("birth", birth);
      }
      if (locale != null) {
        params.put("locale", locale);
      }
      if (introduction != null) {
        params.put("introduction", introduction);
      }
      if (userDefineId != null) {
        params.put("userDefineId", userDefineId);
      }
      // Unlike the fields above, extraMap is put without a null check, so the key is present in
      // every request, with a null value if none was given.
      params.put("extraMap", extraMap);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().updateUserProfile(), params, UserProfileResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Posts the SMS code with the sid to the origin-phone verification URL. No phone number is sent,
   * and the reply is parsed as BindResponse.
   */
  @Override
  public void verifyOriginPhone(String smsCode, final ResponseCallback<BindResponse> callback) {
    Observable<BindResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", getLoginServiceID());
      params.put("smsCode", smsCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().verifyOriginPhoneUrl(), params, BindResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Checks an SMS code for the current user; smsType is sent as text, as in sendSmsCodeByUser.
   */
  @Override
  public void verifySmsCodeByUser(int smsType, String smsCode,
      final ResponseCallback<EmptyResponse> callback) {
    Observable<EmptyResponse> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("type", "" + smsType);
      params.put("sid", getLoginServiceID());
      params.put("smsCode", smsCode);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().verifySmsCodeByUser(), params, EmptyResponse.class,
              new AzerothCallback(emitter));
    });

    observable.onErrorResumeNext(getTokenExpiredFunction(getLoginServiceID(), observable))
        .doOnError(getTokenExpiredConsumer(getLoginServiceID()))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Uses the visitor service ID for the sid, the token-expired handlers and the stored token. The
   * String reply is parsed the same way as in requestToken's non-login branch.
   */
  @Override
  public void visitorLogin(final ResponseCallback<TokenInfo> callback) {
    // Read once before the observable is built, so every subscription, including one made by the
    // resume function, sends the same ID. By contrast, the other methods read getLoginServiceID
    // inside the lambda each time.
    final String visitorSID = PassportManager.getInstance().getInitConfig().getVisitorServiceID();
    Observable<String> observable = Observable.create(emitter -> {
      Map<String, String> params = new HashMap<>();
      params.put("sid", visitorSID);
      PassportAzerothManager.getInstance().getAzerothApiRequester()
          .doPostRequest(getUrlConfig().visitorLogin(), params, String.class,
              new AzerothCallback(emitter));
    });

    // As in requestToken, map sits after doOnError, so a parse failure reaches callback.onFailed
    // without passing through the token-expired consumer.
    observable.onErrorResumeNext(getTokenExpiredFunction(visitorSID, observable))
        .doOnError(getTokenExpiredConsumer(visitorSID))
        .map(response -> TokenInfo.parseTokenFromResponse(visitorSID, response))
        .doOnNext(tokenInfo -> setToken(visitorSID, tokenInfo))
        .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
  }

  /**
   * Adapts the requester's Callback to an RxJava emitter so that the request can run inside
   * Observable.create. Each request gets its own instance, bound to that subscription's emitter.
   */
  private static class AzerothCallback<T> implements Callback<T> {
    public ObservableEmitter<T> mEmitter;

    public AzerothCallback(ObservableEmitter<T> emitter) {
      mEmitter = emitter;
    }

    /**
     * An error ends the stream here and then goes to the resume function in the method's chain.
     */
    @Override
    public void onFailure(Throwable throwable) {
      mEmitter.onError(throwable);
    }

    /**
     * Calling onComplete right after onNext means each request emits at most one item, so doOnNext
     * and the success consumer run once per successful reply.
     */
    @Override
    public void onSuccess(T t) {
      mEmitter.onNext(t);
      mEmitter.onComplete();
    }
  }

  /**
   * Forwards each emitted value to the caller's onSuccess. The null check lets callers pass no
   * callback; the result is then dropped, but stored-token side effects still happen.
   */
  private static class OnNextConsumer<T> implements Consumer<T> {
    public ResponseCallback<T> mCallback;

    public OnNextConsumer(ResponseCallback<T> callback) {
      mCallback = callback;
    }

    @Override
    public void accept(T t) {
      if (null != mCallback) {
        mCallback.onSuccess(t);
      }
    }
  }

  /**
   * Uses a raw ResponseCallback so that one error consumer fits every response type. Because it is
   * passed to subscribe, errors end here and are not routed to RxJava's global error handler.
   */
  private static class OnErrorConsumer implements Consumer<Throwable> {
    public ResponseCallback mCallback;

    public OnErrorConsumer(ResponseCallback callback) {
      mCallback = callback;
    }

    /**
     * With a null callback, the error is dropped without any report.
     */
    @Override
    public void accept(Throwable throwable) {
      if (null != mCallback) {
        mCallback.onFailed(throwable);
      }
    }
  }
}
