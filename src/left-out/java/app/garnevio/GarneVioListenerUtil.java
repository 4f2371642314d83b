/*
 * Static helpers that take a share listener as their first argument and supply default behaviour
 * for each share callback. Every callback body is empty, so calls have no effect on the listener,
 * request or message. Only createShareObservable returns a value: an Observable that emits the
 * given request once and completes.
 */
package app.garnevio;

import com.kwai.imsdk.msg.KwaiMsg;
import com.velbeno.gifshow.garnevio.GarneVioListener;
import com.velbeno.gifshow.garnevio.model.GarneVioRequest;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public final class GarneVioListenerUtil {
    public static void onShareCancel(GarneVioListener _this, GarneVioRequest garneVioRequest) {
    }

    public static void onShareStart(GarneVioListener _this, GarneVioRequest garneVioRequest) {
    }

    public static void onShareMessageSent(GarneVioListener _this, GarneVioRequest garneVioRequest, KwaiMsg kwaiMsg) {
    }

    public static void onShareMessageReceived(GarneVioListener _this, GarneVioRequest garneVioRequest, KwaiMsg kwaiMsg) {
    }

    public static void onShareFailure(GarneVioListener _this, GarneVioRequest garneVioRequest, Throwable th) {
    }

    public static void onShareError(GarneVioListener _this, GarneVioRequest garneVioRequest, KwaiMsg kwaiMsg, int i, String str) {
    }

    public static void onShareSuccess(GarneVioListener _this, GarneVioRequest garneVioRequest, KwaiMsg kwaiMsg) {
    }

    @NonNull
    public static Observable createShareObservable(GarneVioListener _this, GarneVioRequest garneVioRequest) {
        // Observable.just rejects a null item with a NullPointerException, so the request must be
        // non-null.
        return Observable.just(garneVioRequest);
    }
}
