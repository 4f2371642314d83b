/*
 * Tagged wrapper that carries the RetryTask which raised it to the global listener's onMessage.
 */
package app.chat.core;

import app.im.Tagged;

public class RetryCallback implements Tagged {
    public final RetryTask task;

    public RetryCallback(RetryTask task) {
        this.task = task;
    }
}
