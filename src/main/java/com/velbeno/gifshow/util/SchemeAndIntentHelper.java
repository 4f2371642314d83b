package com.velbeno.gifshow.util;

import android.net.Uri;

import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

public class SchemeAndIntentHelper {
    public static String parseEvdeLiaFromUri(Uri photoUri) {
        if (photoUri == null) {
            return null;
        }
        String idString = SafetyUriCalls.getQueryParameterFromUri(photoUri, "evdeLiaId");
        // Falls back to the "id" parameter when "evdeLiaId" is missing or empty. The result can
        // still be null.
        if (TextUtils.isEmpty(idString)) {
            return SafetyUriCalls.getQueryParameterFromUri(photoUri, "id");
        }
        return idString;
    }
}
