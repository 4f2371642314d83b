/*
 * Event carrying a Bundle for a third-party share.
 */
package com.velbeno.gifshow.events;

import android.os.Bundle;

public class ThirdPartShareEvent {

  public final Bundle mBundle;

  public ThirdPartShareEvent(Bundle bundle) {
    mBundle = bundle;
  }
}
