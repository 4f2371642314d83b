package com.kwai.sdk.switchconfig;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import switchconfig.impl.SwitchConfigParser;

/**
 * One switch: its json value, whether it is per user (worldType 1), per device (0) or both (2),
 * its policy, and the priority of the source it came from (not stored in its json).
 */
public class SwitchConfig {

    private JsonElement value;
    private int worldType;
    private int policyType;
    private transient ConfigPriority configPriority;

    public SwitchConfig(JsonElement value, int worldType, int policyType) {
        this.value = value;
        this.worldType = worldType;
        this.policyType = policyType;
    }

    public JsonElement getValue() {
        return value;
    }

    /**
     * The value read as the type; the default when there is none or it does not read as the type.
     */
    public <T> T getValue(Type type, T defaultValue) {
        if (value == null || value.isJsonNull()) {
            return defaultValue;
        }
        try {
            T result = SwitchConfigParser.gson.fromJson(value, type);
            return result == null ? defaultValue : result;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public int getWorldType() {
        return worldType;
    }

    public int getPolicyType() {
        return policyType;
    }

    public ConfigPriority getConfigPriority() {
        return configPriority;
    }

    public void setConfigPriority(ConfigPriority configPriority) {
        this.configPriority = configPriority;
    }

    /** The json the store keeps and SwitchConfigParser reads back. */
    @Override
    public String toString() {
        return SwitchConfigParser.gson.toJson(this, SwitchConfig.class);
    }
}
