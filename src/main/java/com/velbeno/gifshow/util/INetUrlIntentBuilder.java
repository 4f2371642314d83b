package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that shows a web url (IntentWithUriConfig.netUrlIntentBuilder). */
public interface INetUrlIntentBuilder {
  Intent build(Context context, String url);
}
