/*
 * Subclasses the logging manager so that click, show, task, stat, custom and crash events go to
 * one EventLogger instead of to the parent's own handling. The other event overloads have empty
 * bodies, so those events are dropped. Click, show, task and custom events also carry the context
 * field and the current URL package, which is read from the parent by reflection. The constructor
 * registers an ActivityTracker with the application's lifecycle callbacks.
 */
package app.core.draft.stats;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.LogConfiguration;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.LogEventBuilder;

import java.lang.reflect.Method;

public class ForwardingLogManager extends LogManager {
    /**
     * Passed along with click, show, task and custom events. It stays null until it is assigned,
     * for example through setContext, so events logged before then carry a null context.
     */
    public Context context = null;
    /**
     * Built with a null argument; all forwarded events go through this one instance.
     */
    public EventLogger logHelper = new EventLogger(null);

    public ForwardingLogManager(Context context, LogConfiguration config, Application applicationContext) {
        super(context, config, applicationContext);
        // Runs on every construction, so creating two managers registers two trackers.
        applicationContext.registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }


    @Override  // com.velbeno.gifshow.log.LogManager
    public void logCrashEvent(final String eventId, final ClientEvent.ExceptionEvent event) {
        this.logHelper.logException(eventId, event);
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logCustomEvent(final String eventId, final String key, final String value) {
        this.logHelper.logNamedEvent(eventId, key, value, this.context, this.resolveUrlPackage());
    }

    /**
     * The exception, first-launch, launch, ODOT, share, search, on-destroy and fix-app overloads
     * are all empty, so those events are discarded and never reach the parent.
     */
    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.ExceptionEvent event, final boolean realtime, final CommonParams params) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.FirstLaunchEvent event, final CommonParams params) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.LaunchEvent event) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.ODOTEvent event) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.ShareEvent event, final ClientContentWrapper.ContentWrapper wrapper) {
    }

    /**
     * Like crash events, stat events reach the helper without the context or a URL package.
     */
    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientStat.StatPackage statPackage, final ILogPage page, final boolean realtime, final CommonParams params) {
        this.logHelper.logStat(eventId, statPackage, page, realtime, params);
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final LogEventBuilder.TaskEventBuilder builder, final ILogPage page) {
        this.logHelper.logTask(eventId, builder, page, this.context, this.resolveUrlPackage());
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.ClickEvent event, final ILogPage page, final boolean realtime, final ClientContentWrapper.ContentWrapper wrapper, final CommonParams params, final View view) {
        this.logHelper.logClick(eventId, event, page, realtime, wrapper, params, view, this.context, this.resolveUrlPackage());
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final ClientEvent.ShowEvent event, final ILogPage page, final boolean realtime, final ClientContentWrapper.ContentWrapper wrapper, final CommonParams params, final View view) {
        this.logHelper.logShow(eventId, event, page, realtime, wrapper, params, view, this.context, this.resolveUrlPackage());
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEvent(final String eventId, final LogEventBuilder.SearchEventBuilder builder, final ILogPage page) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logEventOnDestroy(final String eventId, final String name, final ClientEvent.EventPackage eventPackage, final ILogPage page) {
    }

    @Override  // com.velbeno.gifshow.log.LogManager
    public void logFixAppEvent(final String eventId, final ClientEvent.FixAppEvent event) {
    }

    // 通过反射调用父类私有的 getCurrentUrl
    public final ClientEvent.UrlPackage resolveUrlPackage() {
        ClientEvent.UrlPackage urlPackage = null;
        try {
            // Relies on the direct parent of the runtime class declaring getCurrentUrl; if lookup
            // fails, the catch returns null.
            Method method = this.getClass().getSuperclass().getDeclaredMethod("getCurrentUrl");
            // Required because the method is private; without it, invoke throws
            // IllegalAccessException.
            method.setAccessible(true);
            urlPackage = (ClientEvent.UrlPackage)method.invoke(this);
        }
        catch(Exception e) {
            // Any failure, including an exception thrown inside getCurrentUrl or a failed cast, is
            // printed, and null reaches the caller.
            e.printStackTrace();
            return urlPackage;
        }

        return urlPackage;
    }

	/**
	 * Returns the assigned value so that the call can sit inside an expression.
	 */
	public static Context setContext(ForwardingLogManager manager, Context value) {
		manager.context = value;
		return value;
	}

	public static Context getContext(ForwardingLogManager manager) {
		return manager.context;
	}
}
