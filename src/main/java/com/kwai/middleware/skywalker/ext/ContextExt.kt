/*
 * Android Context and Activity extension helpers that read app and device information, check
 * Activity state, run work on the main thread, launch URIs and turn broadcasts into RxJava
 * streams. Most app-level lookups cache their first result in the private file-level variables, so
 * later calls skip the PackageManager or system service. A cache counts as unset while it holds an
 * empty string, 0 or null, so a lookup that fails or returns that value is tried again on the next
 * access. Failures are logged through DLog and turned into a neutral value rather than thrown.
 */
package com.kwai.middleware.skywalker.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.kwai.middleware.skywalker.log.DLog

import io.reactivex.Observable
import io.reactivex.disposables.Disposables


import java.util.Locale

/**
 * Single main-looper Handler, shared by mainHandler and runOnUiThread.
 */
private val sMainHandler = Handler(Looper.getMainLooper())
/**
 * Null means not yet computed; once set to true or false it is never recomputed, even if it was
 * computed from an empty process name.
 */
private var sOnMainProcess: Boolean? = null
private var sCurrentProcessName = ""
private var sAppName = ""
private var sAppVersion = ""
private var sAppVersionCode = 0L
private var sAndroidId = ""
private var sAppMetaData: Bundle? = null

/**
 * Flags 0 means only the package's presence is tested; a null receiver or NameNotFoundException
 * gives false.
 */
fun Context?.isAppInstalled(packageName: String): Boolean {
    if (this == null) {
        return false
    }
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        DLog.e(e)
        false
    }
}

val Context.isAppDebuggable: Boolean
    get() {
        return try {
            // Infix and binds tighter than !=, so the flags are masked first and only the
            // debuggable bit is tested.
            0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Throwable) {
            DLog.e(e)
            false
        }
    }

val mainHandler: Handler get() = sMainHandler

/**
 * True only for a non-null Activity that is neither finishing nor destroyed; a non-Activity
 * context gives false.
 */
val Context?.isActivityActive
    get() = this != null && this is Activity && !this.isActivityFinish

val Activity?.isActivityFinish: Boolean
    get() {
        if (this == null) {
            return false
        }
        // isDestroyed exists only from API 17, so older devices can check only isFinishing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isFinishing || isDestroyed
        } else {
            isFinishing
        }
    }

/**
 * Not the inverse of isActivityActive: a non-Activity context counts as finished (true), while a
 * null context gives false.
 */
val Context?.isActivityFinished get() = this?.let { if (it is Activity) it.isActivityFinish else true } ?: false

/**
 * Runs synchronously when already on the main thread; otherwise it posts to the main queue and
 * returns before the action runs.
 */
fun runOnUiThread(action: () -> Unit) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        action.invoke()
    } else {
        sMainHandler.post { action.invoke() }
    }
}

val Context?.processName: String
    get() {
        if (this == null) {
            return ""
        }
        if (sCurrentProcessName.isEmpty()) {
            sCurrentProcessName = this.readProcessName()
        }
        return sCurrentProcessName
    }

/**
 * Uncached. It scans the running app processes for one whose pid matches this process, so the
 * result is empty when nothing matches, the context is null, or any exception is thrown.
 */
fun Context?.readProcessName(): String {
    var processName = ""
    try {
        val pid = Process.myPid()
        val activityManager = this?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            for (processInfo in activityManager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName
                    break
                }
            }
        }
    } catch (e: Throwable) {
        DLog.e(e)
    }
    return processName
}

val Context?.isOnMainProcess: Boolean
    get() {
        if (this == null) {
            return false
        }
        if (sOnMainProcess == null) {
            val currentProcessName = this.processName
            // Main process means the process name equals the package name. For example,
            // "com.app:push" under package "com.app" gives false.
            sOnMainProcess = currentProcessName.isNotEmpty() && currentProcessName == packageName
        }
        return sOnMainProcess ?: false
    }

val Context?.appName: String
    get() {
        if (this == null) {
            return ""
        }
        if (sAppName.isEmpty()) {
            sAppName = try {
                packageManager.getPackageInfo(packageName, 0).applicationInfo.loadLabel(packageManager).toString()
            } catch (e: Throwable) {
                DLog.e(e)
                ""
            }
        }
        return sAppName
    }

val Context?.appVersion: String
    get() {
        if (this == null) {
            return ""
        }
        if (sAppVersion.isEmpty()) {
            sAppVersion = try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: Throwable) {
                DLog.e(e)
                ""
            }
        }
        return sAppVersion
    }

val Context?.appVersionCode: String
    get() {
        if (this == null) {
            return ""
        }
        // 0 marks the cache as unset. On API 28+ longVersionCode is used; earlier versions widen
        // the int versionCode. The result is returned as decimal text, so a failed lookup yields
        // "0".
        if (sAppVersionCode == 0L) {
            sAppVersionCode = try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(packageName, 0).longVersionCode
                } else {
                    packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
                }
            } catch (e: Throwable) {
                DLog.e(e)
                0
            }
        }
        return sAppVersionCode.toString()
    }

val Context?.displayDensity: String
    get() {
        return this?.run {
            val density = resources.displayMetrics.density
            // Worked buckets: 0.75 and 1.0 give mdpi, 1.5 gives hdpi, 2.0 gives xhdpi, 2.75 and
            // 3.0 give xxhdpi, and 3.5 gives xxxhdpi.
            if (density <= 1) {
                "mdpi"
            } else if (density < 2) {
                "hdpi"
            } else if (density < 2.5) {
                "xhdpi"
            } else if (density <= 3) {
                "xxhdpi"
            } else {
                "xxxhdpi"
            }
        } ?: ""
    }

/**
 * A null context gives null, while a failed read gives an empty string that is retried on the next
 * access.
 */
@get:SuppressLint("HardwareIds")
val Context?.androidId: String?
    get() {
        if (this == null) {
            return null
        }
        if (sAndroidId.isEmpty()) {
            sAndroidId = try {
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Throwable) {
                DLog.e(e)
                ""
            }
        }
        return sAndroidId
    }


val Context?.appMetaData: Bundle?
    get() {
        if (this == null) {
            return null
        }
        // Null marks the cache as unset, so an app without meta-data is queried again on every
        // access.
        if (sAppMetaData == null) {
            sAppMetaData = try {
                val pm = packageManager
                val appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                appInfo.metaData
            } catch (e: Throwable) {
                DLog.e(e)
                null
            }
        }
        return sAppMetaData
    }

/**
 * Bundle.getString yields null for a missing or non-String value, which becomes "". With suffix
 * "_debug", "abc_debug" becomes "abc"; a value without the suffix is returned whole.
 */
fun Context.getAppMetaDataAsString(key: String, suffix: String = ""): String {
    val metaData = appMetaData?.getString(key) ?: ""
    return if (suffix.isNotEmpty()) {
        metaData.substringBefore(suffix, metaData)
    } else {
        metaData
    }
}

val Context?.contextLocale: Locale?
    get() {
        if (this == null) {
            return null
        }
        // On API 24+ the first entry of the locale list is the primary locale; older versions
        // expose only the single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return resources.configuration.locales[0]
        }
        return resources.configuration.locale
    }

val Context?.countryIso: String
    get() {
        if (this == null) {
            return ""
        }
        var countryIso = ""
        // Fallback order is network country, then SIM country, then the locale's country, and the
        // result is not cached. Telephony codes are lowercase, while Locale.country is uppercase.
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (telephonyManager != null) {
            countryIso = telephonyManager.networkCountryIso ?: ""
        }
        if (countryIso.isEmpty()) {
            if (telephonyManager != null) {
                countryIso = telephonyManager.simCountryIso ?: ""
            }
        }
        if (countryIso.isEmpty()) {
            val locale: Locale? = this.contextLocale
            if (locale != null) {
                countryIso = locale.country ?: countryIso
            }
        }
        return countryIso
    }

/**
 * Unlike appMetaData, this works for any package and is never cached.
 */
fun Context?.getMetaData(packageName: String): Bundle? {
    if (this == null) {
        return null
    }
    return try {
        val pm = packageManager
        val appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        appInfo.metaData
    } catch (e: Throwable) {
        DLog.e(e)
        null
    }
}

/**
 * Returns null for a null context, an empty package name, or any lookup failure.
 */
fun Context?.getPackageSignature(packageName: String): Array<out Signature?>? {
    if (this == null) {
        return null
    }
    if (packageName.isEmpty()) {
        return null
    }
    return try {
        val pm = packageManager
        val packageInfo = pm.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        )
        packageInfo?.signatures
    } catch (e: Throwable) {
        DLog.e(e)
        null
    }
}

fun Context?.launchApp(uri: Uri): Boolean {
    if (this == null) {
        return false
    }
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. A URI with
    // no handler throws, which is logged and returns false.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
        return true
    } catch (e: Throwable) {
        DLog.e(e)
        return false
    }
}

fun Context.observeBroadcasts(action: String) = observeBroadcasts(IntentFilter(action))

/**
 * Each subscription registers its own receiver, and disposing that subscription unregisters it.
 * The stream never completes by itself.
 */
fun Context.observeBroadcasts(intentFilter: IntentFilter): Observable<Intent> =
    Observable.create<Intent> { emitter ->
        val receiver = ObserveBroadcastsReceiver(emitter)
        emitter.setDisposable(Disposables.fromRunnable { this.unregisterReceiver(receiver) })
        this.registerReceiver(receiver, intentFilter)
    }

/**
 * ContextCompat gives the same answer on devices older than runtime permissions.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
