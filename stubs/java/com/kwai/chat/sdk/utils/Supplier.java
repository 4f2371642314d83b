// Stands in for the IM SDK's Supplier (a value given on demand, e.g. the device name).
package com.kwai.chat.sdk.utils;

public interface Supplier<T> {
    T get();
}
