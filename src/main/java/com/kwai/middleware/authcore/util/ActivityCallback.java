package com.kwai.middleware.authcore.util;

import android.content.Intent;

/** Receives the result of an activity that AppUtil.startActivityCallback started. */
public interface ActivityCallback {

    void onActivityResult(int resultCode, Intent data);
}
