/*
 * Handles a failed request with error code 705 by opening a verification page and, on RESULT_OK,
 * storing its token on the call and emitting the result data. Other errors, an empty error URL, or
 * a current activity that isn't a GifshowActivity are passed on unchanged. A switch, read for each
 * handled error, chooses between CaptchaActivity and a web view page. The same switch also picks
 * which intent extra holds the token.
 */
package com.velbeno.gifshow.retrofit.consumer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.middleware.captcha.CaptchaActivity;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.exception.PageCancelException;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.retrofit.call.KwaiCall;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.Response;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.singleton.Singleton;

import platform.common.config.switches.SwitchConfigManager;
import platform.framework.app.activity.ActivityContextManager;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import retrofit2.Call;

public class AntispamFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * Request code given to startActivityForCallback for the verification page.
     */
    public static final int REQ_ANTISPAM_VERIFY = 0x12;
    public static final String ENABLE_YODA_VERIFY = "enableYodaVerify";

    public final Call mCall;

    public AntispamFunction(Call call) {
        mCall = call;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) {
        return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
            if (!(throwable instanceof KwaiException)) {
                return Observable.error(throwable);
            }
            Response<?> response = ((KwaiException) throwable).mResponse;
            if (response.errorCode() != 705) {
                return Observable.error(throwable);
            }
            String url = response.errorUrl();
            if (TextUtils.isEmpty(url)) {
                return Observable.error(throwable);
            }
            Activity activity = Singleton.get(ActivityContextManager.class).getCurrentActivity();
            if (!(activity instanceof GifshowActivity)) {
                return Observable.error(throwable);
            }
            Intent intent;
            // The flag is captured here and reused in the callback. The token key therefore
            // matches the page that was launched, even if the switch changes meanwhile.
            boolean isEnableYodaVerify = SwitchConfigManager.getInstance().getBooleanValue(ENABLE_YODA_VERIFY, false);
            if (isEnableYodaVerify) {
                intent = new Intent(activity, CaptchaActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("model", new LaunchModel.Builder(url).build());
            } else {
                intent = KwaiWebViewActivity.intentBuilderWithUrl(activity, url)
                        .setPageUri("ks://webview/antispam")
                        .build();
            }

            // Subscribing launches the page. Any result other than RESULT_OK, including the user
            // backing out, fails with PageCancelException carrying the result code. Otherwise the
            // token is set on mCall before the data is emitted.
            return Observable.fromPublisher(subscriber -> ((GifshowActivity) activity)
                    .startActivityForCallback(intent, REQ_ANTISPAM_VERIFY, (requestCode, resultCode, data) -> {
                        if (resultCode != Activity.RESULT_OK) {
                            subscriber.onError(new PageCancelException(resultCode));
                            return;
                        }
                        ((KwaiCall) mCall).setAntispamToken(IntentUtils.getStringExtra(data,
                                isEnableYodaVerify ? "token" : "android.intent.extra.RETURN_RESULT"));
                        subscriber.onNext(data);
                        subscriber.onComplete();
                    }));
        });
    }
}
