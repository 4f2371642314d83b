/*
 * Runnable that initializes one plugin application and then counts down a shared latch, telling a
 * waiting thread that this plugin is done.
 */
package app.plugin.host;

import com.kwai.plugin.dva.hook.component.PluginApplication;

import app.plugin.framework.core.model.PluginEntry;

import java.util.concurrent.CountDownLatch;

public class PluginInitTask implements Runnable {

    public final PluginHost host;
    public final PluginEntry entry;
    public final PluginApplication application;
    public final CountDownLatch latch;

    public PluginInitTask(PluginHost host, PluginEntry entry, PluginApplication application, CountDownLatch countDownLatch) {
        this.host = host;
        this.entry = entry;
        this.application = application;
        this.latch = countDownLatch;
    }

    @Override
    public void run() {
        // The entry serves as the Plugin whose providers are registered before onCreate.
        PluginHost.getApplicationManager(host).initApplication(entry, application);
        // Counted down only after onCreate returns, so a waiter released by the latch sees a fully
        // initialized application.
        latch.countDown();
    }
}
