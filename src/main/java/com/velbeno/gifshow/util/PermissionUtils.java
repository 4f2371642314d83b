/*
 * Checks and requests Android runtime permissions, logs analytics events around the location and
 * storage permission dialogs, and sends users to the system settings screen when a permission
 * stays denied with no rationale. A request first records the rationale state and whether a show
 * event was logged for the location or storage group, and only then asks. As each result arrives,
 * it logs the group outcome, notifies the registered listeners and, after a denial with no
 * rationale before or after, shows a confirm dialog. Confirming that dialog opens the MIUI
 * permission editor or the standard app details screen.
 */
package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.R;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import androidx.core.content.ContextCompat;

import g.E.a.f_2;
import com.google.common.collect.Iterables;
import app.popup.dialog.ConfirmDialog;
import app.popup.dialog.PopupDialogs;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
    public static final String IS_FORCE_UPLOAD_LOCATION = "isForceUploadLocationInfo";
    public static final String MIUI_PERMISSION_ACTION = "miui.intent.action.APP_PERM_EDITOR";
    public static final String MIUI_PERMISSION_EXTRA_PACKAGE = "extra_pkgname";
    public static final String MIUI_PERMISSION_PACKAGE = "com.miui.securitycenter";
    public static final String REGISTER_PERMISSION_REQUEST_LISTENER = "register_permission_request_listener";
    /**
     * The two location permissions form one group for logging: the show event uses action 30850
     * and the result uses 30851.
     */
    public static List<String> mLocationPermissions = new ArrayList<String>() {
        {
            add("android.permission.ACCESS_COARSE_LOCATION");
            add("android.permission.ACCESS_FINE_LOCATION");
        }
    };
    /**
     * Storage group, logged with action 30995 for the show event and 30996 for the result.
     */
    public static List<String> mStoragePermissions = new ArrayList<String>() {
        {
            add("android.permission.READ_EXTERNAL_STORAGE");
            add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    };
    /**
     * Shared by every request made through the four-argument requestPermission. Listeners cannot
     * be removed, and registering one from inside onPermissionRequested would change the list
     * while it is being iterated.
     */
    public static List<PermissionRequestListener> sPermissionRequestListeners = new ArrayList();

    public interface PermissionRequestListener {
        void onPermissionRequested(g.E.a.a_2 permissionResult);
    }

    /**
     * Returns -1 for any permission not listed. showGrantPermission skips permissions that have
     * no message here.
     */
    public static int getPermissionDialogMessage(String permission) {
        // Matching uses String.equals, so the name must be exact and non-null; a null permission
        // throws NullPointerException from the switch.
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
                return R.string.request_external_storage_permission_message;
            case "android.permission.READ_PHONE_STATE":
                return R.string.request_read_phone_state_permission_message;
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                return R.string.request_location_permission_message;
            case "android.permission.READ_CONTACTS":
                return R.string.request_read_contacts_permission_message;
            case "android.permission.CAMERA":
                return R.string.request_camera_permission_message;
            case "android.permission.RECORD_AUDIO":
                return R.string.request_record_audio_permission_message;
            default:
                return -1;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context or an empty name counts as not granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return !(context == null || TextUtils.isEmpty(permission)) && ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Returns true and logs a show event only when the request includes at least one major
     * permission and none of the major permissions is granted yet. Example: a request for CAMERA
     * and ACCESS_FINE_LOCATION with no location permission granted logs the event and returns
     * true. If ACCESS_COARSE_LOCATION were already granted, it returns false, because any granted
     * member counts for the whole group.
     */
    public static boolean logPermissionDialogShow(Context context, List<String> permissions, List<String> majorPermissions, int action) {
        if (permissions == null || majorPermissions == null) {
            return false;
        }
        boolean hasMajorPermission = false;
        Iterator it = permissions.iterator();
        while (it.hasNext()) {
            if (majorPermissions.contains((String) it.next())) {
                hasMajorPermission = true;
                break;
            }
        }
        if (!hasMajorPermission) {
            return false;
        }
        boolean hasMajorPermissionGranted = false;
        it = majorPermissions.iterator();
        while (it.hasNext()) {
            if (hasPermission(context, (String) it.next())) {
                hasMajorPermissionGranted = true;
                break;
            }
        }
        if (hasMajorPermissionGranted) {
            return false;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.type = 4;
        showEvent.elementPackage = elementPackage;
        Logger.logEvent(showEvent);
        return true;
    }

    /**
     * Logs one click event for the whole group: value 1.0 if any listed permission is granted at
     * the time of the call, 2.0 if none is. A null list logs nothing.
     */
    public static void logPermissionGranted(Context context, List<String> permissions, int action) {
        if (permissions != null) {
            boolean hasPermissionGranted = false;
            for (String permission : permissions) {
                if (hasPermission(context, permission)) {
                    hasPermissionGranted = true;
                    break;
                }
            }
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action = action;
            elementPackage.value = hasPermissionGranted ? 1.0d : 2.0d;
            Logger.logClickEvent(1, elementPackage, null);
        }
    }

    public static void registerPermissionRequestListener(PermissionRequestListener l) {
        sPermissionRequestListeners.add(l);
    }

    /**
     * Runs once from the static initializer below, when the class first loads. Its body is empty,
     * so loading the class registers no listener.
     */
    public static void doRegister() {
    }

    static {
        doRegister();
    }

    public static Observable<g.E.a.a_2> requestPermission(Activity activity, String permission) {
        return requestPermission(new f_2(activity), activity, permission);
    }

    /**
     * The show flags are computed when this method is called, before any dialog appears and even
     * if the observable is never subscribed. The result is logged for each emitted Boolean, which
     * happens only after subscription.
     */
    public static Observable<Boolean> requestPermissions(Activity activity, final String... permissions) {
        final boolean locationPermissionShow = logPermissionDialogShow(activity, Arrays.asList(permissions), mLocationPermissions, 30850);
        final boolean storagePermissionShow = logPermissionDialogShow(activity, Arrays.asList(permissions), mStoragePermissions, 30995);
        return new f_2(activity).d(permissions).doOnNext(new Consumer<Boolean>() {
            public void accept(Boolean aBoolean) {
                PermissionUtils.logPermissionGranted(activity, locationPermissionShow, storagePermissionShow);
            }
        });
    }

    /**
     * Compares the rationale state before and after a request to find permissions denied with
     * "never ask again". A permission that showed no rationale beforehand and still shows none
     * after a denial goes into the settings hint. A permission that was never asked before also
     * shows no rationale beforehand, but after an ordinary denial it starts showing one, so it is
     * left out.
     */
    public static void requestPermissionsWithRationale(final Activity activity, final String... permissions) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Granted permissions count as "rationale shown" so they are never reported as permanently denied.
            final Map<String, Boolean> rationales = new HashMap();
            for (String permission : permissions) {
                boolean shouldShowRationale = shouldShowRationale(activity, permission);
                if (!shouldShowRationale && hasPermission(activity, permission)) {
                    shouldShowRationale = true;
                }
                rationales.put(permission, shouldShowRationale);
            }
            // The request is subscribed here and the subscription is not kept. Errors go to
            // RxJava's global error handler through Functions.ERROR_CONSUMER.
            requestPermissions(activity, permissions).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean granted) {
                    if (!granted) {
                        List<String> noTipsPermissionList = new ArrayList();
                        for (Map.Entry<String, Boolean> entry : rationales.entrySet()) {
                            if (!entry.getValue() && !PermissionUtils.shouldShowRationale(activity, entry.getKey())) {
                                noTipsPermissionList.add(entry.getKey());
                            }
                        }
                        if (noTipsPermissionList.size() > 0) {
                            PermissionUtils.showGrantPermission(activity, Iterables.toArray(noTipsPermissionList, String.class));
                        }
                    }
                }
            }, Functions.ERROR_CONSUMER);
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Below API 23 there are no runtime permission dialogs, so this returns false there.
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void showGrantPermission(final Activity activity, String... showGrantPermissionList) {
        // Builds one line per permission that is still not granted and has a message. READ and
        // WRITE storage share a message, so it can appear twice.
        StringBuilder builder = new StringBuilder();
        for (String permission : showGrantPermissionList) {
            int messageId = getPermissionDialogMessage(permission);
            if (!hasPermission(activity, permission) && messageId != -1) {
                builder.append(activity.getResources().getString(messageId));
                builder.append('\n');
            }
        }
        if (builder.length() != 0) {
            // Drops the newline after the last message. An empty builder stays as it is, and the
            // hint call then shows nothing.
            builder.deleteCharAt(builder.length() - 1);
        }
        showGrantPermissionHint(activity, builder.toString());
    }

    public static void showGrantPermissionHint(final Activity activity, String hint) {
        if (!TextUtils.isEmpty(hint)) {
            // Only the positive button has a handler, and it opens the settings screen through
            // viewSettings.
            PopupDialogs.showSimple(new ConfirmDialog.Builder(activity).setTitleText(hint).setPositiveText(R.string.ok).setNegativeText(R.string.cancel).onPositive((dialog, v) -> PermissionUtils.viewSettings(activity)).setAddToWindow(true));
        }
    }

    public static void startMIUIAppDetailSettingActivity(Activity activity) {
        // Direct callers on other ROMs still get the standard screen.
        if (!RomUtils.isMiui()) {
            startStandardAppDetailSettingActivity(activity);
            return;
        }
        Intent intent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        String rom_version = RomUtils.getVersion();
        // MIUI V6 and V7 use one permission editor activity and V8 and V9 use another. Any other
        // version string, including null, falls back to the standard app details action.
        if ("V6".equals(rom_version) || "V7".equals(rom_version)) {
            intent.setAction(MIUI_PERMISSION_ACTION);
            intent.setClassName(MIUI_PERMISSION_PACKAGE, "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra(MIUI_PERMISSION_EXTRA_PACKAGE, activity.getPackageName());
        } else if ("V8".equals(rom_version) || "V9".equals(rom_version)) {
            intent.setAction(MIUI_PERMISSION_ACTION);
            intent.setClassName(MIUI_PERMISSION_PACKAGE, "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra(MIUI_PERMISSION_EXTRA_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(SafetyUriCalls.getUriFromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static void startStandardAppDetailSettingActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(SafetyUriCalls.getUriFromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void viewSettings(Activity activity) {
        // startActivity throws ActivityNotFoundException when no activity matches the intent, for
        // example when the named MIUI editor class is absent. That exception is caught and printed
        // here.
        try {
            if (RomUtils.isMiui()) {
                startMIUIAppDetailSettingActivity(activity);
            } else {
                startStandardAppDetailSettingActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Observable<g.E.a.a_2> requestPermission(f_2 requester, Activity activity, String permission) {
        return requestPermission(requester, activity, permission, true);
    }

    /**
     * A permission that is already granted returns a single result at once, with no dialog, no
     * logging and no listener calls. Otherwise the rationale state is captured before the request
     * so that it can be compared with the state after a denial.
     */
    public static Observable<g.E.a.a_2> requestPermission(f_2 requester, final Activity activity, final String permission, final boolean remindToSettings) {
        if (hasPermission(activity, permission)) {
            return Observable.just(new g.E.a.a_2(permission, true));
        }
        final boolean oldShouldShowRationale = shouldShowRationale(activity, permission);
        final boolean locationPermissionShow = logPermissionDialogShow(activity, Arrays.asList(new String[]{permission}), mLocationPermissions, 30850);
        final boolean storagePermissionShow = logPermissionDialogShow(activity, Arrays.asList(new String[]{permission}), mStoragePermissions, 30995);
        return requester.e(permission).doOnNext(new Consumer<g.E.a.a_2>() {
            @Override
            public void accept(g.E.a.a_2 permissionResult) {
                // Logging runs before the listeners, and the listeners are called in registration
                // order for each result.
                PermissionUtils.logPermissionGranted(activity, locationPermissionShow, storagePermissionShow);
                for (PermissionRequestListener l : PermissionUtils.sPermissionRequestListeners) {
                    l.onPermissionRequested(permissionResult);
                }
                // Denied with "never ask again": point the user to the system settings.
                if (remindToSettings && !permissionResult.b) {
                    boolean shouldShowRationale = PermissionUtils.shouldShowRationale(activity, permission);
                    if (!oldShouldShowRationale && !shouldShowRationale) {
                        PermissionUtils.showGrantPermission(activity, permissionResult.a);
                    }
                }
            }
        });
    }

    /**
     * Receives the flags captured before the request, so a result event is logged only for groups
     * whose show event was logged.
     */
    public static void logPermissionGranted(Activity activity, boolean locationPermissionShow, boolean storagePermissionShow) {
        if (locationPermissionShow) {
            logPermissionGranted(activity, mLocationPermissions, 30851);
        }
        if (storagePermissionShow) {
            logPermissionGranted(activity, mStoragePermissions, 30996);
        }
    }
}
