/*
 * Runs the shared plumbing for platform share APIs: it hosts a headless ShareFragment under one
 * fixed tag, builds system ACTION_SEND intents, fetches and relocates share images, and shortens
 * strings. For a system share, systemShare builds the intent on the io scheduler and switches to
 * the main thread. It then calls the four-argument startActivityForCallback, which adds a fresh
 * fragment, launches the intent through it and removes the fragment once the matching result
 * arrives. Adding a fragment always first removes whatever fragment is already registered under
 * TAG_SHARE_FRAGMENT. Image download relies on the config that ShareKitManager.init stores.
 */
package com.kwai.middleware.sharekit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.interfaces.ActivityResultCallback;
import com.kwai.middleware.azeroth.utils.FileUtils;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.ui.ShareFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

public final class ShareKitHelper {
  /**
   * Both add paths look up this tag and remove the fragment found under it before adding the new
   * one.
   */
  public static final String TAG_SHARE_FRAGMENT = "TAG_SHARE_FRAGMENT";

  /**
   * Uses "..." as the marker; see the three-argument form for the truncation rules.
   */
  public static String abbreviate(String str, int maxLength) {
    return abbreviate(str, maxLength, "...");
  }

  /**
   * Unlike startActivityForCallback, this also hands the ShareCallback to the fragment, and it
   * uses synchronous commits so the fragment is attached when the method returns.
   */
  public static void addShareFragment(int platform,
                                      FragmentActivity activity,
                                      ShareFragment shareFragment,
                                      Bundle args,
                                      ShareCallback callback) {
    // A null Bundle is replaced so the platform key always has somewhere to go.
    if (args == null) {
      args = new Bundle();
    }

    args.putInt("KEY_SHARE_PLATFORM", platform);
    shareFragment.setArguments(args);
    shareFragment.setShareCallback(callback);

    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Fragment oldFragment = fragmentManager.findFragmentByTag(TAG_SHARE_FRAGMENT);
    if (oldFragment != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(oldFragment);
      // commitNow runs the removal immediately, so the later add cannot collide with the old
      // fragment under the same tag; plain commitNow needs the activity state not yet saved.
      transaction.commitNow();
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(shareFragment, TAG_SHARE_FRAGMENT);
    transaction.commitNow();
  }

  /**
   * Returns a cold Observable, so nothing is built until subscription; work runs on the io
   * scheduler because the image branch may fetch a file synchronously.
   */
  public static io.reactivex.Observable<Intent> buildSystemShareIntent(String targetPackageName,
                                                       String targetClass,
                                                       ShareRequest shareRequest) {
    return io.reactivex.Observable
        .fromCallable(() -> {
          ShareMessage shareMessage = shareRequest.message();
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SEND);
          intent.setClassName(targetPackageName, targetClass);
          // Type 1 sends plain text made of the title plus share URL, after checkTitle validates
          // the message.
          if (shareRequest.shareType() == 1) {
            shareMessage.checkTitle();
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage.titleWithShareUrl());
          } else if (shareRequest.shareType() == 3) {
            intent.setType("image/*");
            shareMessage.checkShareImage();
            intent.putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(shareMessage.shareImage().getLocalImageFileSync(shareMessage.extraMap())));
          } else {
            // Any other type reaches the subscriber as an error, which systemShare routes to
            // onFailed.
            throw new IllegalArgumentException(
                "ShareHelper shareBySystem not support shareType: " + shareRequest.shareType()
            );
          }
          return intent;
        })
        .subscribeOn(Schedulers.io());
  }

  // Files under /data/data are copied into the app's cache dir; other paths are returned unchanged
  public static File copyFileToSdcard(File srcFile) {
    if (!srcFile.getAbsolutePath().startsWith("/data/data")) {
      return srcFile;
    }

    // This check sits outside the try, so a missing private file throws to the caller rather than
    // falling back.
    if (!srcFile.exists()) {
      throw new IllegalStateException("File not found! filePath: " + srcFile.getAbsolutePath());
    }

    try {
      File targetFile = new File(Azeroth.get().getContext().getCacheDir(), srcFile.getName());
      // A cached file with the same name is deleted first, so two sources sharing a name overwrite
      // each other's copy.
      if (targetFile.exists()) {
        targetFile.delete();
      }
      FileUtils.copyFile(srcFile, targetFile);
      return targetFile;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return srcFile;
  }

  /**
   * Delegates the download to the configured downloader, so ShareKitManager.init must have
   * supplied a config first.
   */
  public static File download(ShareImage shareImage, Map<String, Object> extraMap) {
    File file = ShareKitManager.get().getConfig().downloadImage(shareImage, extraMap);
    return copyFileToSdcard(file);
  }

  /**
   * Adapts an Rx error into onFailed; a null callback turns errors into a no-op.
   */
  public static Consumer<? super Throwable> errorCallbackConsumer(final ShareCallback callback) {
    return throwable -> {
      if (callback != null) {
        callback.onFailed(throwable);
      }
    };
  }

  /**
   * Does nothing once the fragment is detached; state-loss commit lets removal run even after the
   * activity saved its state.
   */
  public static void removeShareFragment(Fragment shareFragment) {
    FragmentActivity activity = shareFragment.getActivity();
    if (activity == null) {
      return;
    }

    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    transaction.remove(shareFragment);
    transaction.commitAllowingStateLoss();
  }

  /**
   * No ShareCallback is set on the fragment here; results come only through the
   * ActivityResultCallback.
   */
  public static void startActivityForCallback(int platform,
                                              FragmentActivity activity,
                                              ShareFragment shareFragment,
                                              Bundle args,
                                              final Intent intent,
                                              final int requestCode,
                                              final ActivityResultCallback callback) {
    if (args == null) {
      args = new Bundle();
    }

    args.putInt("KEY_SHARE_PLATFORM", platform);
    shareFragment.setArguments(args);

    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Fragment oldFragment = fragmentManager.findFragmentByTag(TAG_SHARE_FRAGMENT);
    if (oldFragment != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(oldFragment);
      transaction.commitAllowingStateLoss();
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(shareFragment, TAG_SHARE_FRAGMENT);
    // The add is committed immediately so the fragment is attached before startActivityForCallback
    // is called on it.
    transaction.commitNowAllowingStateLoss();

    shareFragment.startActivityForCallback(intent, requestCode, (resultRequestCode, resultCode, data) -> {
      // Results for other request codes are ignored and leave the fragment in place; only a match
      // forwards the result and then removes it.
      if (requestCode != resultRequestCode) {
        return;
      }
      if (callback != null) {
        callback.onActivityCallback(resultRequestCode, resultCode, data);
      }
      ShareKitHelper.removeShareFragment(shareFragment);
    });
  }

  /**
   * 4096 serves as both the request code and the expected result code: a result code of 4096 calls
   * onSuccess, while any other code, such as 0, reports nothing and only removes the fragment.
   */
  public static void startActivityForCallback(int platform,
                                              FragmentActivity activity,
                                              final Intent intent,
                                              final ShareCallback callback) {
    ShareFragment shareFragment = new ShareFragment();
    ActivityResultCallback activityResultCallback = (requestCode, resultCode, data) -> {
      if (resultCode == 4096) {
        if (callback != null) {
          callback.onSuccess();
        }
      }
    };
    startActivityForCallback(platform, activity, shareFragment, null, intent, 4096, activityResultCallback);
  }

  /**
   * The subscription is not kept, so the share cannot be disposed; intent-building errors go to
   * callback.onFailed.
   */
  @SuppressLint("CheckResult")
  public static void systemShare(String targetPackageName,
                                 String targetClass,
                                 int platform,
                                 FragmentActivity activity,
                                 ShareRequest shareRequest,
                                 ShareCallback callback) {
    buildSystemShareIntent(targetPackageName, targetClass, shareRequest)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(intent -> ShareKitHelper.startActivityForCallback(platform, activity, intent, callback),
            ShareKitHelper.errorCallbackConsumer(callback));
  }

  /**
   * Returns str unchanged when it is empty, maxLength is zero or less, or it already fits;
   * otherwise the result is exactly maxLength long, e.g. "abcdefghij", 5, "..." gives "ab..." and
   * an empty marker gives "abcde".
   */
  public static String abbreviate(String str, int maxLength, String abbrevMarker) {
    if (TextUtils.isEmpty(str) || maxLength <= 0 || str.length() <= maxLength) {
      return str;
    }
    if (TextUtils.isEmpty(abbrevMarker)) {
      return str.substring(0, maxLength);
    }
    return str.substring(0, maxLength - abbrevMarker.length()) + abbrevMarker;
  }
}
