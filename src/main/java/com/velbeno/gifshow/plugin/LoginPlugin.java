/*
 * Declares the account plugin contract: logout, login and auth launches, phone verification and
 * SMS flows, password and bind-phone dialogs and launchers, feature flags, and third-party login
 * platform factories. Two result styles appear: RxJava Observables for logout and
 * webVerifySMSCode, and ActivityCallback parameters or returned PageLauncher objects for screen
 * flows. Methods returning a PageLauncher hand back a launcher for the caller to start, while the
 * void launch methods report through their callback.
 */
package com.velbeno.gifshow.plugin;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.account.login.AuthSource;
import com.velbeno.gifshow.account.login.BindPhoneParams;
import com.velbeno.gifshow.account.login.BindSource;
import com.velbeno.gifshow.account.login.LoginParams;
import com.velbeno.gifshow.account.login.PhoneVerifyParams;
import com.velbeno.gifshow.account.login.ThirdPartyLoginPlatform;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.callback.ThirdPlatformLoginCallback;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.interfaces.OnDialogEventListener;
import com.velbeno.gifshow.model.response.LoginUserResponse;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.page.router.PageLauncher;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginPlugin extends Plugin {

  /**
   * Emissions are typed Object, so subscribers get no typed payload.
   */
  Observable<Object> logout(Map<String, String> extraParams);

  /**
   * final on parameters of an interface method binds neither callers nor implementations; it has
   * no effect here.
   */
  void launchLogin(final Context context, final int loginType, LoginParams loginParams, final ActivityCallback callback);

  /**
   * Many adjacent parameters are Strings, so the compiler cannot catch swapped arguments such as
   * forward and keywords; keep the declared order.
   */
  void startAuthActivityForCallback(GifshowActivity activity, String loginSource,
                                    String forward, String keywords, String thirdPartyLoginPlatform,
                                    String authCookie,
                                    int curMode, AuthSource authSource, ActivityCallback callback);

  void buildPhoneOneKeyLoginDialog(FragmentActivity activity, int requestCode);

  /**
   * Eleven parameters, six of them booleans, in fixed order; a swapped boolean compiles silently.
   * The resulting Intent arrives through the Observable once the caller subscribes.
   */
  Observable<Intent> webVerifySMSCode(FragmentActivity activity, String cellphone, String countryCallingCode, String errorCode, boolean encrypted, String source, int termMask, boolean isWeb, boolean isCloseFloatLayer, boolean isPreset, boolean isFullScreen);

  /**
   * @param context  !!!!!Required!!!!!
   * @param callback nullable
   * @return page launcher
   */
  PageLauncher switchAccount(Context context, ActivityCallback callback);

  void buildSetPasswordDialog(FragmentActivity activity, OnDialogEventListener listener);

  boolean isRegisterExploreFriendDisabled();

  int getSmsDelay();

  void logThirdPlatformLoginStatus(LoginUserResponse loginUser, ThirdPartyLoginPlatform platform, int actionStep, int type);

  boolean isUploadContactSkipped();

  boolean isBindSettingSkipped();

  boolean isOldTokenDisabled();

  /**
   * Same signature as buildVerifyPhoneLauncher below; callers choose between them by name only.
   */
  PageLauncher buildVerifyPhoneV2Launcher(Context context, final PhoneVerifyParams params);

  PageLauncher buildVerifyPhoneLauncher(Context context, final PhoneVerifyParams params);

  PageLauncher buildChangePhoneVerifyLauncher(Context context);

  /**
   * Returns a launcher rather than starting the screen, yet also takes a callback for the result.
   */
  PageLauncher buildResetPasswordLauncher(Context context, String year, int verifyType, String code, ActivityCallback callback);

  PageLauncher buildSetPasswordLauncher(Context context, String token, String invitationCode, String errorCode);

  @SuppressWarnings("unused")
  @Deprecated
  PageLauncher buildLoginLauncher(Context context, String token,
                                  String errorCode, int errorType, String errorMessage, BaseFeed photo, User descriptor, QPreInfo info, ActivityCallback callback);

  /**
   * Takes both the bind parameters and a separate token map, with the outcome going to the
   * callback.
   */
  void launchCommonBindPhone(Context context, BindPhoneParams params, Map<String, String> invalidBindTokens, @BindSource String bindSource, ActivityCallback callback);

  /**
   * Raw Class return type, so callers get no compile-time check on what the class is.
   */
  Class getAccountSecurityActivity();

  void weChatQuickLogin(GifshowActivity activity, ThirdPlatformLoginCallback callback);

  ThirdPartyLoginPlatform create3rdLoginAdapterPlatform(String share, GifshowActivity gifshowActivity);

  ThirdPartyLoginPlatform getAdapterByPlatformType(Context context, int authType, boolean showPlatformWeixinContacts);

  /**
   * An application Context avoids tying the returned platform object to one activity's lifetime.
   */
  ThirdPartyLoginPlatform newSinaWeiboLoginPlatform(Context applicationContext);

  ThirdPartyLoginPlatform newTencentLoginPlatform(Context applicationContext);

}
