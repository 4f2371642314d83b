package com.kwai.sdk.switchconfig;

/**
 * The source priority of a switch config; each priority keeps its own store, and a config of a
 * higher value replaces a lower one.
 */
public enum ConfigPriority {
    LOW(1);

    private final int value;

    ConfigPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
