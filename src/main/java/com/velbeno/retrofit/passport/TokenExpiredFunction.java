/*
 * flatMap step that gives PassportManager a chance to handle an expired token for each Response
 * item, using that response's own error code, while non-Response items pass straight through. The
 * listener decides the outcome: true resubscribes to the stored source observable, false re-emits
 * the original item, and a failure becomes an error in the stream.
 */
package com.velbeno.retrofit.passport;

import com.velbeno.passport.PassportManager;
import com.velbeno.passport.TokenRefreshListener;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.function.Supplier;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TokenExpiredFunction implements Function<Object, Observable<?>> {

  public Supplier<String> mPassportServiceID;
  public Observable<?> mInputObservable;

  public TokenExpiredFunction(Supplier<String> pPassportServiceID, Observable<?> pInputObservable) {
    this.mPassportServiceID = pPassportServiceID;
    this.mInputObservable = pInputObservable;
  }
  @Override
  public Observable<?> apply(Object data) {
    //透传
    if (!(data instanceof Response)) {
      return Observable.just(data);
    }
    Response<?> response = (Response<?>) data;
    // Observable.create runs nothing until subscribed, so processTokenExpired is called once for
    // each subscription to the returned observable.
    return Observable.<Boolean>create(emitter -> PassportManager.getInstance().processTokenExpired(mPassportServiceID.get(), response.errorCode(), new TokenRefreshListener() {
      public void onSuccess(boolean b) {
        emitter.onNext(b);
        emitter.onComplete();
      }

      @Override
      public void onFailed(Throwable throwable) {
        emitter.onError(throwable);
      }
    })).flatMap(refresh -> {
      // When the refresh returns true, it resubscribes to the whole source once, passing any
      // error downstream. Otherwise it emits the original data.
      if (mInputObservable != null && refresh) {
        return mInputObservable;
      }

      return Observable.just(data);
    });
  }
}
