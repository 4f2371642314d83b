/*
 * Event class with no fields, so its type alone carries the signal.
 */
package com.kwai.middleware.artorias.internal.event;

public class OnContactNeedSyncEvent {
}
