package com.velbeno.gifshow.v3.editor.audio;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;

/** The log events of the editor's voice-over (record audio) panel. */
public final class AudioRecordLogger {

  /** Task event type of a click, as the app's log events carry it. */
  private static final int TYPE_CLICK = 1;

  private AudioRecordLogger() {
  }

  /** An operation of the record panel was done; {@code action} names it ("click_record_audio" ...). */
  public static void logRecordPanelOperation(String action) {
    ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
    element.action2 = action;
    element.name = "record_audio_panel";
    Logger.logClickEvent(TYPE_CLICK, element, null);
  }
}
