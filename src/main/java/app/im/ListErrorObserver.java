/*
 * Maps an error from a FunctionOperation stream onto a ResultCallback. A FailureException whose
 * value is a List goes to onFailure with that list. Otherwise code -200 goes to onSuccess(null),
 * and any other code goes to onError. TimeoutException becomes 1010 "request time out", and any
 * other throwable becomes -1 with its message. Every branch logs the code and message first.
 */
package app.im;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.FailureException;

import app.message.core.LogErrorConsumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class ListErrorObserver extends LogErrorConsumer {
    public final FunctionOperation owner;
    public final ResultCallback listener;

    public ListErrorObserver(FunctionOperation owner, ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable e) {
        // With a null listener the error is dropped; unlike SimpleErrorObserver this never calls
        // super.accept.
        if (this.listener != null) {
            if (e instanceof FailureException) {
                FailureException failureException = (FailureException) e;
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{failureException.getResultCode(), failureException.getErrorMsg()}));
                // The List check comes first, so a -200 failure that carries a List still goes to
                // onFailure.
                if (failureException.getValue() instanceof List) {
                    this.listener.onFailure(failureException.getResultCode(), failureException.getErrorMsg(), failureException.getValue());
                } else if (failureException.getResultCode() == -200) {
                    this.listener.onSuccess(null);
                } else {
                    this.listener.onError(failureException.getResultCode(), failureException.getErrorMsg());
                }
            } else if (e instanceof TimeoutException) {
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{Integer.valueOf(1010), "request time out"}));
                this.listener.onError(1010, "request time out");
            } else {
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{-1, e != null ? e.getMessage() : ""}));
                // A null throwable gives an empty message.
                this.listener.onError(-1, e != null ? e.getMessage() : "");
            }
        }

    }
}
