/*
 * Reports a retry event of the given type to the global listener, using the client's send counter
 * to limit retry callbacks.
 */
package app.chat.core;

public class RetryTask implements Runnable {
    public final ImClient manager;
    public final int type;

    public RetryTask(ImClient manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        if (ImClient.getGlobalListener() != null) {
            // types 2-4 register a retry while the counter allows it, type 0 resets the counter
            if (type == 2 || type == 3 || type == 4) {
                // The check comes before the increment. Types 2 to 4 therefore pass while the
                // counter is 0 to 3, so four callbacks go out before type 0 resets it. An early
                // return also skips onRetry.
                if (ImClient.getSendCounter(manager).intValue() > 3) {
                    return;
                }
                ImClient.getSendCounter(manager).incrementAndGet();
                ImClient.getGlobalListener().onMessage(new RetryCallback(this));
            } else if (type == 0) {
                ImClient.getSendCounter(manager).set(0);
            }
            ImClient.getGlobalListener().onRetry(type);
        }
    }
}
