/*
 * Groups two data-less recording events, one for init and one for start.
 */
package com.velbeno.gifshow.events;

public class RecordEvents {

  public static class InitEvent {
  }

  public static class StartEvent {
  }
}
