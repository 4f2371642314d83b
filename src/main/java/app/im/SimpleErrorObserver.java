/*
 * Maps an error from a FunctionOperation stream onto an ErrorCallback. The error is first passed
 * to LogErrorConsumer.accept. A FailureException forwards its own code and message,
 * TimeoutException becomes 1010 "request time out", and anything else becomes -1 with the
 * throwable's message, or an empty one when the throwable is null. Each mapped error is logged
 * before onError, and a null listener receives nothing.
 */
package app.im;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.internal.data.FailureException;

import app.message.core.LogErrorConsumer;

import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class SimpleErrorObserver extends LogErrorConsumer {
    public final FunctionOperation owner;
    public final ErrorCallback listener;

    public SimpleErrorObserver(FunctionOperation owner, ErrorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable e) {
        super.accept(e);
        if (this.listener != null) {
            if (e instanceof FailureException) {
                FailureException failureException = (FailureException) e;
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{failureException.getResultCode(), failureException.getErrorMsg()}));
                this.listener.onError(failureException.getResultCode(), failureException.getErrorMsg());
            } else if (e instanceof TimeoutException) {
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{Integer.valueOf(1010), "request time out"}));
                this.listener.onError(1010, "request time out");
            } else {
                MyLog.v("FunctionOperationObservable", String.format(Locale.US, "errorCode = %d, errorMsg = %s", new Object[]{-1, e != null ? e.getMessage() : ""}));
                this.listener.onError(-1, e != null ? e.getMessage() : "");
            }
        }

    }
}
