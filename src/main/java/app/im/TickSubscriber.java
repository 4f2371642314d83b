/*
 * Consumer for BackgroundMonitor's interval timer. Each tick calls ImClient.updateAll and ignores
 * both the tick value and the stored monitor.
 */
package app.im;

import app.chat.core.ImClient;

import io.reactivex.functions.Consumer;

public class TickSubscriber implements Consumer<Long> {
    public final BackgroundMonitor monitor;

    public TickSubscriber(BackgroundMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void accept(Long timestamp) {
        ImClient.updateAll();
    }
}
