/*
 * Base class for request wrappers that turn a Callable returning Result2 into an Observable.
 * execute fails straight away with FailureException 1000 when the user is not logged in, or 1002
 * when there is no network. Otherwise it runs the callable, can add a 10-second timeout, and turns
 * a result that is not a success into an error through toError. createObserver and
 * createListObserver build the error consumers that map these failures onto callbacks.
 */
package app.im;

import com.kwai.chat.components.clogic.data.GlobalData;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.components.utils.NetworkUtils;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.data.FailureException;

import app.message.core.LogErrorConsumer;
import app.message.core.ResultUtils;
import app.message.model.Result2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class FunctionOperation {
    public FunctionOperation() {
    }

    public <T> Observable<Result2<T>> execute(Callable<Result2<T>> callable, boolean hasTimeOut) {
        // The login and network checks run when execute is called, not when the Observable is
        // subscribed.
        if (!KwaiSignalManager.getInstance().getClientUserInfo().isLogin()) {
            // Logs the method name at stack element 1 when the trace has that many elements.
            StackTraceElement[] tes = Thread.currentThread().getStackTrace();
            if (tes != null && tes.length > 1) {
                MyLog.w("FunctionOperationObservable", "Call method: " + tes[1].getMethodName() + ", user not login");
            } else {
                MyLog.w("FunctionOperationObservable", "fail, user not login");
            }

            return Observable.error(new FailureException(1000, "user not login"));
        } else if (!NetworkUtils.hasNetwork(GlobalData.app())) {
            return Observable.error(new FailureException(1002, "no network"));
        } else {
            Observable<Result2<T>> observable = Observable.fromCallable(callable);
            if (hasTimeOut) {
                // On timeout the stream fails with TimeoutException, which both error observers
                // map to code 1010.
                observable = observable.timeout(10000L, TimeUnit.MILLISECONDS);
            }

            // A successful Result2 is passed on unchanged.
            return observable.flatMap(result -> {
                return ResultUtils.isSuccess(result) ? Observable.just(result) :
                FunctionOperation.this.<Result2<T>>toError(result);
            });
        }
    }

    /**
     * A null result becomes FailureException 1007; otherwise the result's own code and text are
     * used.
     */
    public <T> Observable<T> toError(Result2 result) {
        return result != null ? Observable.error(new FailureException(result.getCode(), result.getText())) :
        Observable.error(new FailureException(1007, "ImSendProtoResult is empty"));
    }

    public LogErrorConsumer createObserver(ErrorCallback listener) {
        return new SimpleErrorObserver(this, listener);
    }

    public <T> LogErrorConsumer createListObserver(ResultCallback<T> listener) {
        return new ListErrorObserver(this, listener);
    }
}
