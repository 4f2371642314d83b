/*
 * Public facade over the process-wide SwitchConfigImpl singleton. Init, remote config application,
 * user switching, lookup and listener registration are forwarded unchanged to the impl. The typed
 * getters resolve a key to a SwitchConfig and fall back to the caller's default when the key is
 * missing. The manager is itself a lazily created singleton.
 */
package switchconfig;

import android.content.Context;

import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfig;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import switchconfig.impl.SwitchConfigImpl;

import java.lang.reflect.Type;
import java.util.Map;

public class SwitchConfigManager {
    /**
     * Every manager instance shares this object, since it comes from the impl's own singleton.
     */
    public SwitchConfigImpl impl = SwitchConfigImpl.getInstance();

    /**
     * The nested holder is initialized on the first getInstance call, which gives lazy,
     * thread-safe creation of the instance.
     */
    private static class SwitchConfigManagerHolder {
        public static final SwitchConfigManager instance = new SwitchConfigManager();

        public static SwitchConfigManager get() {
            return instance;
        }
    }

    public SwitchConfigManager() {
    }

    public static SwitchConfigManager getInstance() {
        return SwitchConfigManagerHolder.get();
    }

    /**
     * 开关配置初始化
     *
     * @param userId   用户id
     */
    public void init(@NonNull Context context, String userId, SharedPreferencesProvider provider, ConfigPriority... priority) {
        // Only the first call takes effect; the impl ignores later ones, whatever their arguments.
        impl.init(context.getApplicationContext(), userId, provider, priority);
    }

    /**
     * 应用外部传入的开关数据
     */
    public void applyRemoteConfig(JsonObject response, ConfigPriority priority) {
        impl.applyRemoteConfig(response, priority);
    }

    /**
     * 切换当前用户ID
     */
    public void setUserId(String uid) {
        impl.setUserId(uid);
    }

    /**
     * 获取开关值
     */
    public SwitchConfig getConfig(String key) {
        return impl.getConfig(key);
    }

    /**
     * 获取所有的开关值
     */
    public Map<String, SwitchConfig> getAllConfigs() {
        return impl.getAllConfigs();
    }

    public <T> T getValue(String key, Type type, T defaultValue) {
        // A missing key yields defaultValue. Otherwise the config decides, given the target type
        // and the same default.
        SwitchConfig config = getConfig(key);
        return config == null ? defaultValue : config.getValue(type, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        // The boxed result is unboxed into the primitive return type.
        return this.<Long>getValue(key, long.class, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.<Integer>getValue(key, int.class, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.<Boolean>getValue(key, boolean.class, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getValue(key, String.class, defaultValue);
    }

    /**
     * Sets a global flag. It must run before init for init to persist the user id.
     */
    public static void enablePersist() {
        SwitchConfigFlags.setPersistEnabled(true);
    }

    public void addListener(String key, SwitchConfigListener listener) {
        impl.addListener(key, listener);
    }
}
