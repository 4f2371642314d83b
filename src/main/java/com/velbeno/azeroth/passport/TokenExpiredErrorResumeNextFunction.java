package com.velbeno.azeroth.passport;

import com.velbeno.passport.PassportManager;
import com.velbeno.passport.TokenRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * On an HTTP 401 of the request, PassportManager refreshes the service's token and the request
 * is sent again; any other error, or a token that was not refreshed, is passed on.
 */
public class TokenExpiredErrorResumeNextFunction<T> implements Function<Throwable, Observable<T>> {

  public final String mPassportServiceID;
  public final Observable<T> mInputObservable;

  public TokenExpiredErrorResumeNextFunction(String passportServiceID, Observable<T> inputObservable) {
    mPassportServiceID = passportServiceID;
    mInputObservable = inputObservable;
  }

  @Override
  public Observable<T> apply(Throwable throwable) {
    if (!new TokenExpiredConsumer(mPassportServiceID).isHttp401Error(throwable)) {
      return Observable.error(throwable);
    }
    return Observable.<Boolean>create(emitter -> PassportManager.getInstance().processTokenExpired(
        mPassportServiceID, PassportManager.getInstance().getInitConfig().getApiScTokenExpired(),
        new TokenRefreshListener() {
          @Override
          public void onSuccess(boolean refreshed) {
            emitter.onNext(refreshed);
            emitter.onComplete();
          }

          @Override
          public void onFailed(Throwable e) {
            emitter.onError(e);
          }
        })).flatMap(refreshed -> refreshed ? mInputObservable : Observable.<T>error(throwable));
  }
}
