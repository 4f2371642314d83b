/*
 * Computes an MD5 hex fingerprint of an installed package's first signing certificate. It returns
 * null for an empty name, an unknown package, no signatures, or any other failure.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public final class SignatureUtil {

    public static String getSignature(String packageName, @NonNull Context context) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // GET_SIGNATURES is needed for info.signatures to be filled; a missing package throws,
            // and the catch below turns that into null.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signature is hashed, so any other signers are ignored.
            return DigestUtils.md5Hex(signatures[0].toByteArray());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
