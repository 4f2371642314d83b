/*
 * Data-less event signalling that the privacy permission was agreed to.
 */
package com.velbeno.gifshow.events;

public class PrivacyPermissionAgreeEvent {
  public PrivacyPermissionAgreeEvent() {}
}
