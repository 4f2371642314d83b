/*
 * Error handler that reacts only to HTTP 401 failures by asking PassportManager to process an
 * expired token for the current service ID, passing the configured token-expired status code. The
 * refresh runs as a fire-and-forget Observable whose result and error are both ignored, and as a
 * doOnError consumer it leaves the original error to propagate unchanged.
 */
package com.velbeno.retrofit.passport;

import com.velbeno.passport.PassportManager;
import com.velbeno.passport.TokenRefreshListener;
import com.velbeno.utility.function.Supplier;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import retrofit2.HttpException;

public class TokenExpiredConsumer implements Consumer<Throwable> {

  public Supplier<String> mPassportServiceID;

  public TokenExpiredConsumer(Supplier<String> pPassportServiceID) {
    mPassportServiceID = pPassportServiceID;
  }

  public boolean isHttp401Error(Throwable throwable) {
    // Walks the whole cause chain, so a 401 wrapped inside other exceptions still counts; a null
    // throwable returns false at once.
    while (throwable != null) {
      if (throwable instanceof HttpException) {
        int code = ((HttpException) throwable).code();
        if (code == 401) {
          return true;
        }
      }
      throwable = throwable.getCause();
    }

    return false;
  }

  @Override
  public void accept(Throwable throwable) {
    if (!isHttp401Error(throwable)) {
      return;
    }

    Observable.create(emitter -> PassportManager.getInstance().processTokenExpired(mPassportServiceID.get(), PassportManager.getInstance().getInitConfig().getApiScTokenExpired(), new TokenRefreshListener() {
      public void onSuccess(boolean b) {
        emitter.onNext(b);
        emitter.onComplete();
      }

      @Override
      public void onFailed(Throwable throwable) {
        emitter.onError(throwable);
      }
    })).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
  }
}
