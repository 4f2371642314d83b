/*
 * Queues sync events for one target string and hands them to a SendResultConsumer at a limited
 * rate. forTarget gets an instance from the dispatcher, whose create builds a new ThrottledSyncer
 * for a target. The constructor creates the subject and subscribes to it at once. emit reads the
 * client config for the target and pushes an event only when aggregation is on, the target is in
 * ImClient's set, and the config's master key differs from the target. throttleLatest passes the
 * first event of a window straight away, then only the newest event from that window.
 */
package app.im;

import android.annotation.SuppressLint;

import app.chat.core.ImClient;
import app.group.request.MessageSDKClient;
import app.message.core.ThreadPools;
import sdk.proto.im.service.basic.nano.ClientConfig;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.velbeno.utility.TextUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class ThrottledSyncer {
    /**
     * create runs with the key passed to dispatcher.get, so each instance's target is that key.
     */
    public static final BizDispatcher<ThrottledSyncer> dispatcher = new BizDispatcher<ThrottledSyncer>() {
        @Override
        protected ThrottledSyncer create(String s) {
            return new ThrottledSyncer(s);
        }
    };

    public String target;
    public PublishSubject<SyncEvent> subject;

    public static ThrottledSyncer forTarget(String target) {
        return dispatcher.get(target);
    }

    public ThrottledSyncer(String target) {
        this.target = target;
        subject = PublishSubject.create();
        // Must run after subject is assigned, because subscribe2 subscribes to the subject field
        // and would fail on null.
        subscribe2();
    }

    public void emit(int index) {
        ClientConfig config = MessageSDKClient.getClient(target).getConfig();
        // When the config has no subBizAggregationConfig, the key comes from getStringOrMain(null)
        // and the code below is 0.
        String newTarget = getTargetKey(config);
        int newCode = getPriority(config);

        // With no aggregation config, or needAggregate false, emit returns without sending
        // anything.
        if (isDebounced(config)) {
            // Example: if the master key equals this target, nothing is sent even when the target
            // is in the set.
            if (ImClient.getDefault().isInSet(target) && !TextUtils.equals(newTarget, target)) {
                SyncEvent event = new SyncEvent();
                // The event carries the caller's index, the original target as text, the
                // categoryId as code and the master key as key.
                SyncEvent.setIndex(event, index);
                SyncEvent.setText(event, target);
                SyncEvent.setCode(event, newCode);
                SyncEvent.setKey(event, newTarget);
                // onNext runs the downstream chain, so an exception thrown from it is logged here
                // and not passed to the caller of emit.
                try {
                    this.subject.onNext(event);
                } catch (Exception e) {
                    MyLog.e(e);
                }
            }
        }
    }

    /**
     * The throttle window is ImClient.getTimeOffset() milliseconds, read once when this runs, so
     * later changes to that value do not affect this instance. The returned Disposable is dropped,
     * which is why CheckResult is suppressed; the subscription stays while the subject lives.
     */
    @SuppressLint("CheckResult")
    public final void subscribe2() {
        subject.subscribeOn(ThreadPools.cacheScheduler)
                .throttleLatest(ImClient.getTimeOffset(), TimeUnit.MILLISECONDS)
                .subscribe(new SendResultConsumer(this));
    }

    public static String getTargetKey(ClientConfig configKey) {
        return configKey.subBizAggregationConfig != null ? BizDispatcher.getStringOrMain(configKey.subBizAggregationConfig.masterSubBiz) : BizDispatcher.getStringOrMain((String) null);
    }

    /**
     * True only when the aggregation config exists and its needAggregate flag is set.
     */
    public static boolean isDebounced(ClientConfig configKey) {
        return configKey.subBizAggregationConfig != null && configKey.subBizAggregationConfig.needAggregate;
    }

    public static int getPriority(ClientConfig configKey2) {
        return configKey2.subBizAggregationConfig != null ? configKey2.subBizAggregationConfig.categoryId : 0;
    }

    /**
     * Plain holder for one event; each static setter assigns the field and returns the value it
     * assigned.
     */
    static class SyncEvent {
        public int index;
        public String text;
        public int code;
        public String key;

        public SyncEvent() {
        }

        public static int getIndex(ThrottledSyncer.SyncEvent syncEvent) {
            return syncEvent.index;
        }

        public static String getText(ThrottledSyncer.SyncEvent syncEvent) {
            return syncEvent.text;
        }

        public static int getCode(ThrottledSyncer.SyncEvent syncEvent) {
            return syncEvent.code;
        }

        public static String getKey(ThrottledSyncer.SyncEvent syncEvent) {
            return syncEvent.key;
        }

        public static int setIndex(ThrottledSyncer.SyncEvent event, int index) {
            return event.index = index;
        }


        public static String setText(ThrottledSyncer.SyncEvent event, String text) {
            return event.text = text;
        }

        public static int setCode(ThrottledSyncer.SyncEvent event, int code) {
            return event.code = code;
        }

        public static String setKey(ThrottledSyncer.SyncEvent event, String key) {
            return event.key = key;
        }
    }
}
