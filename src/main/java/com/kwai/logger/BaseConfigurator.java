/*
 * Keeps the current upload config in a static field and tells registered listeners when its check
 * interval changes. registerConfigListener subscribes to config-center pushes under the key
 * "obiwan" and parses each JSON payload. It passes the payload's config to applyConfig and its
 * action task list to the given TaskListListener. Listeners are stored per ConfigItem in an
 * EnumMap, which addListener changes only while holding LOCK.
 */
package com.kwai.logger;

import android.text.TextUtils;
import android.util.Log;

import com.kwai.logger.model.ObiwanConfig;
import com.kwai.middleware.azeroth.Azeroth;

import lib.core.logger.api.GsonHolder;
import app.logdispatch.TaskListListener;
import upload.net.Optional2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 配置
 *
 */
public class BaseConfigurator {
    // 监听器锁
    public static final Object LOCK = new Object();
    // 配置监听器集合
    public static final EnumMap<ConfigItem, Set<UpdateListener>> listeners = new EnumMap<>(BaseConfigurator.ConfigItem.class);

    // 上传配置
    public static ObiwanConfig.Config config;

    static {
        // A default config exists so that the first applyConfig call has an old check interval to
        // compare against.
        config = new ObiwanConfig.Config();
    }

    // 注册配置监听
    public static void registerConfigListener(TaskListListener listener) {
        Azeroth.get().getConfigManager().addConfigChangeListener("obiwan", param -> {
            Log.d("BaseConfigurator", "received config:" + param);
            // An empty or null payload is ignored, and the current config stays in place.
            if (TextUtils.isEmpty(param)) return;

            ObiwanConfig obiwanConfig;
            try {
                obiwanConfig = GsonHolder.gson.fromJson(param, ObiwanConfig.class);
            } catch (Exception e) {
                // On a parse failure an empty ObiwanConfig is used, and the null checks below skip
                // whatever it leaves null.
                KwaiLog.error("BaseConfigurator", "parse start up config:", e);
                obiwanConfig = new ObiwanConfig();
            }

            if (obiwanConfig.config != null) {
                BaseConfigurator.applyConfig(obiwanConfig.config);
            }

            if (obiwanConfig.action != null) {
                listener.onTasks(obiwanConfig.action.taskList);
            }
        });
    }

    public static void applyConfig(ObiwanConfig.Config config) {
        // Only a change in checkInterval notifies listeners, so RETRY_DELAY listeners are never
        // called from here. The new config is stored before listeners run, so getConfig
        // returns it during onUpdate.
        ObiwanConfig.Config oldConfig = BaseConfigurator.config;
        BaseConfigurator.config = config;
        if (config.checkInterval != oldConfig.checkInterval) {
            Set<UpdateListener> updateListeners;
            synchronized (LOCK) {
                // The set is read under LOCK, but the onUpdate calls run outside it. Because the
                // sets are CopyOnWriteArraySet instances, a listener added during the loop does
                // not break the iteration.
                updateListeners = Optional2
                        .fromNullable(listeners.get(ConfigItem.CHECK_INTERVAL))
                        .or(Collections.emptySet());
            }
            for (UpdateListener updateListener : updateListeners) {
                updateListener.onUpdate();
            }
        }
    }

    public static ObiwanConfig.Config getConfig() {
        return BaseConfigurator.config;
    }

    public static void addListener(ConfigItem configItem, UpdateListener updateListener) {
        synchronized (LOCK) {
            Set<UpdateListener> updateListeners = BaseConfigurator.listeners.get(configItem);
            // Each item's set is created on first use; adding a listener that is already in the
            // set has no effect.
            if (updateListeners == null) {
                updateListeners = new CopyOnWriteArraySet<>();
                BaseConfigurator.listeners.put(configItem, updateListeners);
            }
            updateListeners.add(updateListener);
        }
    }

    public enum ConfigItem {
        CHECK_INTERVAL, RETRY_DELAY
    }

    public interface UpdateListener {
        void onUpdate();
    }
}
