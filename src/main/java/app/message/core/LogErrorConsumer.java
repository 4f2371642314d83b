package app.message.core;

import com.kwai.chat.components.mylogger.MyLog;

import io.reactivex.functions.Consumer;

/**
 * Error end of the IM code's Rx chains: logs the throwable; subclasses then pass it on to their
 * callback.
 */
public class LogErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        if (throwable != null) {
            MyLog.e(throwable);
        } else {
            MyLog.e("LogErrorConsumer", "error without throwable");
        }
    }
}
