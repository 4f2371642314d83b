/*
 * Runs a Quick Settings tile that, when tapped, opens either the home screen as the launcher would
 * or the intent from buildForward2CameraIntent, depending on
 * RecordShortcutHelper.cannotExecuteShortcutLogic. Taps closer together than VALID_INTER_OF_CLICKS
 * are dropped. Accepted taps, tile adds and tile removals are logged as click events. The static
 * sLastValidClickTime is shared between onClick and the delayed handler that clears the
 * stop-splash-ad flag, so each newer tap postpones that reset.
 */
package com.velbeno.gifshow.camera.record;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.camera.shortcut.RecordShortcutHelper;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

import app.feed.api.FeedHostService;

/**
 * TileService exists only from Android N, so this class is limited to that API level.
 */
@TargetApi(Build.VERSION_CODES.N)
public class RecordQuickSettingService extends TileService {


    /**
     * valid interval time between two clicks.
     */
    public static final int VALID_INTER_OF_CLICKS = 2000;
    /**
     * Milliseconds after a shortcut launch before the stop-splash-ad flag may be cleared, provided
     * no newer tap was accepted in between.
     */
    public static final int DELAY_RESET_STOP_SPLASHAD = 3000;


    /**
     * Elapsed-realtime milliseconds of the last accepted tap; it starts at 0 and is updated only
     * when a tap passes the debounce.
     */
    public static long sLastValidClickTime;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A failing super.onBind is logged and answered with a null binder instead of propagating
        // the exception.
        try {
            return super.onBind(intent);
        } catch (Exception e) {
            Logger.logCustomEvent("tile_service", "tile_bind_fail");
            return null;
        }
    }


    @Override
    public void onClick() {
        super.onClick();
        Log.i("QuickSetting", "onClick");
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the debounce.
        long now = SystemClock.elapsedRealtime();
        // Example: an accepted tap at 10000 makes a tap at 11500 (gap 1500) get dropped, while one
        // at 12000 (gap 2000) is accepted.
        if (now - sLastValidClickTime < VALID_INTER_OF_CLICKS) {
            Log.i("QuickSetting", "onClick too quick");
            return;
        }
        logClick("CLICK_REC_ICON");
        sLastValidClickTime = now;

        if (cannotExecuteShortcutLogic()) {
            Intent intent = getRestoreStackIntent();
            startActivityWithPendIntent(intent, this);
        } else {
            Intent intent = Singleton.get(FeedHostService.class).buildForward2CameraIntent();
            startActivityWithPendIntent(intent, this);
            // The flag is set before the reset is scheduled, so it stays true for at least
            // DELAY_RESET_STOP_SPLASHAD.
            RecordShortcutHelper.setStopSplashAd(true);
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Taps at 0 and 2500: the first handler runs at 3000, sees a gap of 500 and
                    // leaves the flag; the second runs at 5500, sees 3000 and clears it.
                    if (SystemClock.elapsedRealtime() - sLastValidClickTime >= DELAY_RESET_STOP_SPLASHAD) {
                        //only set it false when there is no more click event in DELAY_RESET_STOP_SPLASHAD(3s)
                        RecordShortcutHelper.setStopSplashAd(false);
                    }
                }
            }.sendEmptyMessageDelayed(0, DELAY_RESET_STOP_SPLASHAD);

        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        if (tile == null) {
            Logger.logCustomEvent("tile_service", "tile_is_null");
            return;
        }

        // The tile is forced to the inactive state each time it starts listening, so it never
        // shows as toggled on.
        tile.setState(Tile.STATE_INACTIVE);
        tile.updateTile();
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();
        logClick("DRAG_REC_ICON_TO_RESIDENT");
    }

    @Override
    public void onTileRemoved() {
        super.onTileRemoved();
        logClick("REMOVE_REC_ICON_FROM_RESIDENT");
    }

    private boolean cannotExecuteShortcutLogic() {
        return RecordShortcutHelper.cannotExecuteShortcutLogic(ActivityContext.c().b());
    }

    /**
     * Builds an intent that launches the home activity the way the launcher does.
     */
    private Intent getRestoreStackIntent() {
        Intent intent = Singleton.get(FeedHostService.class).buildHomeActivityIntent();
        // NEW_TASK is needed to start an activity from a service context, and together with MAIN
        // and LAUNCHER this resumes an existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return intent;
    }

    private void logClick(String action2) {
        ClientEvent.ElementPackage ep = new ClientEvent.ElementPackage();
        ep.action2 = action2;
        Logger.logClickEvent(1, ep, null);
    }

    private void startActivityWithPendIntent(Intent intent, Context context) {
        try {
            // Any failure while creating or sending the PendingIntent is only printed, and the
            // dialog-closing broadcast is still sent.
            PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
            pi.send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // close the notification bar after starting the activity
        Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Closes the notification shade so the launched activity is visible.
        context.sendBroadcast(it);
    }

}
