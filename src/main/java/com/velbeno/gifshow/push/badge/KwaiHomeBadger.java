/*
 * Sets the app icon badge count by picking one ShortcutBadger implementation for the current home
 * launcher and caching it in static state. initBadger finds the app's launch component and the
 * installed home activities, then matches each home package against BADGERS, falling back by
 * device manufacturer when none match. applyCountOrThrow calls initBadger lazily and then runs the
 * badger, while applyCount turns failures into false. The Notification overload retries through a
 * reflective Xiaomi path. The first success is reported to the BadgeLogger, and the first failure
 * goes to it on the single-thread executor. isBadgeCounterSupported probes once, under a lock, and
 * caches the answer.
 */
package com.velbeno.gifshow.push.badge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import me.leolin.shortcutbadger.Badger;
import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.impl.AdwHomeBadger;
import me.leolin.shortcutbadger.impl.ApexHomeBadger;
import me.leolin.shortcutbadger.impl.AsusHomeBadger;
import me.leolin.shortcutbadger.impl.DefaultBadger;
import me.leolin.shortcutbadger.impl.EverythingMeHomeBadger;
import me.leolin.shortcutbadger.impl.HuaweiHomeBadger;
import me.leolin.shortcutbadger.impl.NewHtcHomeBadger;
import me.leolin.shortcutbadger.impl.NovaHomeBadger;
import me.leolin.shortcutbadger.impl.OPPOHomeBader;
import me.leolin.shortcutbadger.impl.SamsungHomeBadger;
import me.leolin.shortcutbadger.impl.SonyHomeBadger;
import me.leolin.shortcutbadger.impl.VivoHomeBadger;
import me.leolin.shortcutbadger.impl.ZTEHomeBadger;
import me.leolin.shortcutbadger.impl.ZukHomeBadger;

//角标管理类
public final class KwaiHomeBadger {

	public static final String LOG_TAG = "KwaiHomeBadger";

	/**
	 * 测试支持时尝试次数。
	 */
	public static final int SUPPORTED_CHECK_ATTEMPTS = 3;

	/**
	 * 角标设置类集合
	 */
	public static final List<Badger> BADGERS = new ArrayList<>(16);

	/**
	 * Set by initBadger and read by every apply call and by the failure report; null until the
	 * first initBadger run.
	 */
	public static Badger sShortcutBadger;
	/**
	 * Three states: null means not probed yet. It is volatile so the unlocked first read in
	 * isBadgeCounterSupported sees a value written under the lock.
	 */
	public static volatile Boolean sIsBadgeCounterSupported;
	/**
	 * Guards the one-time probe in isBadgeCounterSupported.
	 */
	public static final Object sCounterSupportedLock = new Object();
	/**
	 * Launch activity component found by initBadger and passed to every executeBadge call.
	 */
	public static ComponentName sComponentName;
	/**
	 * 第一次应用角标时仅上报一次，此字段用于标识是否需要上报成功事件
	 */
	public static boolean sFirstAppliedSuccess = true;
	/**
	 * 第一次应用角标失败时，仅上报一次，此字段用于标识是否需要上报失败事件
	 */
	public static boolean sFirstAppliedFailed = true;

	static {
		// Order matters: initBadger takes the first badger in this list whose supported launchers
		// contain a home package, so earlier entries win when several claim the same launcher.
		BADGERS.add(new AdwHomeBadger());
		BADGERS.add(new ApexHomeBadger());
		BADGERS.add(new DefaultBadger());
		BADGERS.add(new NewHtcHomeBadger());
		BADGERS.add(new NovaHomeBadger());
		BADGERS.add(new SonyHomeBadger());
		BADGERS.add(new AsusHomeBadger());
		BADGERS.add(new HuaweiHomeBadger());
		BADGERS.add(new OPPOHomeBader());
		BADGERS.add(new SamsungHomeBadger());
		BADGERS.add(new ZukHomeBadger());
		BADGERS.add(new VivoHomeBadger());
		BADGERS.add(new ZTEHomeBadger());
		BADGERS.add(new EverythingMeHomeBadger());
	}

	/**
	 * Optional hook that gets each count in applyCountOrThrow before the badger runs, even when
	 * the badger then fails.
	 */
	public static OnApplyBadgeCount sOnApplyBadgeCount = null;

	/**
	 * One worker thread, so failure reports and Huawei badge updates run one at a time in the
	 * order they were submitted.
	 */
	public static Executor sExecutor = Executors.newSingleThreadExecutor();

	public static void setLogger(BadgeLogger logger) {
		sLogger = logger;
	}

	public static void setOnApplyBadgeCount(OnApplyBadgeCount onApplyBadgeCount) {
		sOnApplyBadgeCount = onApplyBadgeCount;
	}

	/**
	 * Receives the one-time success and failure reports; while null, those reports are dropped.
	 */
	public static BadgeLogger sLogger = null;

	public static BadgeLogger getLogger() {
		return sLogger;
	}

	/**
	 * Same as the Notification overload of applyCount, including its Xiaomi fallback.
	 */
	public static boolean showAppBadge(Context context, Notification notification, int badgeCount) {
		return applyCount(context, notification, badgeCount);
	}

	public static boolean removeAppBadge(Context context) {
		return removeCount(context);
	}

	/**
	 * 设置角标数量
	 *
	 * @return 设置成功-true 设置失败-false
	 */
	public static boolean applyCount(Context context, int badgeCount) {
		// A negative count fails at once, with no debug log and no failure report.
		if (badgeCount < 0) {
			return false;
		}
		try {
			applyCountOrThrow(context, badgeCount);
			return true;
		} catch (ShortcutBadgeException e) {
			if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
				Log.d(LOG_TAG, "Unable to execute badge", e);
			}

			// Only the first failure is reported and the flag is never reset, so later failures
			// reach only the debug log. The report runs on sExecutor and reads sShortcutBadger at
			// that time.
			if (sFirstAppliedFailed) {
				sFirstAppliedFailed = false;
				final Throwable throwable = e;
				sExecutor.execute(() -> {
					BadgeLogger logger = getLogger();
					if (logger != null) {
						logger.onApplyFailed(sShortcutBadger, throwable);
					}
				});
			}
			return false;
		}
	}

	public static void applyCountOrThrow(final Context context, final int badgeCount) throws ShortcutBadgeException {
		// Unlike applyCount, a negative count here returns quietly instead of throwing.
		if (badgeCount < 0) {
			return;
		}
        // Picks the badger lazily; initBadger fails only when the package has no launch intent.
        if(sShortcutBadger == null && !initBadger(context)) {
            throw new ShortcutBadgeException("No default launcher available");
        }
        try {
        	if (sOnApplyBadgeCount != null) {
        		sOnApplyBadgeCount.onApply(badgeCount);
			}
			// 华为角标在后台线程设置
			if (sShortcutBadger instanceof HuaweiHomeBadger) {
        		// Huawei badges go through sExecutor, so their exceptions are only printed there
        		// and the caller already got a normal return.
        		sExecutor.execute(() -> {
					try {
						sShortcutBadger.executeBadge(context, sComponentName, badgeCount);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				});
			} else {
				sShortcutBadger.executeBadge(context, sComponentName, badgeCount);
			}
        } catch (Exception e) {
            // Any exception, including one from the hook, is wrapped so callers handle one checked
            // type.
            throw new ShortcutBadgeException("Unable to execute badge", e);
        }
	}

	/**
	 * 设置角标数量，失败时尝试通过Notification设置
	 *
	 * @param notification
	 *        需要设置角标的Notification
	 * @param badgeCount
	 *        角标上显示的数字
	 * @return 设置成功-true 设置失败-false
	 */
	public static boolean applyCount(Context context, Notification notification, int badgeCount) {
		// Example: the launcher badge throws and a Xiaomi notification is given, so applyCount
		// gives false and result becomes true through applyNotification.
		boolean result = applyCount(context, badgeCount);

		if (!result && notification != null) {
			result = applyNotification(context, notification, badgeCount);
		}
		// Reported at most once per process, on the calling thread rather than the executor, and
		// it passes sShortcutBadger even when the notification path succeeded.
		if (result && sFirstAppliedSuccess) {
			sFirstAppliedSuccess = false;
			BadgeLogger logger = getLogger();
			if (logger != null) {
				logger.onApplySuccess(sShortcutBadger);
			}
		}

		return result;
	}

	/**
	 * 小米机型可通过反射设置Notification的extraNotification消息数量来显示角标数字
	 *
	 * @param notification
	 *        需要设置角标的Notification
	 * @param badgeCount
	 *        角标上显示的数字
	 * @return 设置成功-true 设置失败-false
	 */
	public static boolean applyNotification(Context context, Notification notification, int badgeCount) {
		if (notification == null || badgeCount < 0) {
			return false;
		}
		boolean result = false;
		// Only Xiaomi devices try the reflective path; on any other device the method returns
		// false.
		if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
			try {
				// getDeclaredField looks only at fields declared on the notification's own class.
				// A missing field or method, an access error, or a null extraNotification all end
				// in false.
				Field field = notification.getClass().getDeclaredField("extraNotification");
				Object extraNotification = field.get(notification);
				Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
				method.invoke(extraNotification, badgeCount);
				result = true;
			} catch (Exception e) {
				if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
					Log.d(LOG_TAG, "Unable to execute badge", e);
				}
				result = false;
			}
		}
		return result;
	}

	/**
	 * 判断是否支持角标计数器
	 */
	public static boolean isBadgeCounterSupported(Context context) {
		// Double-checked locking: the outer check skips the lock once a value is cached, and the
		// inner one stops a thread that waited on the lock from probing again.
		if (sIsBadgeCounterSupported == null) {
			synchronized (sCounterSupportedLock) {
				if (sIsBadgeCounterSupported == null) {
					String errMsg = null;
					// Up to three attempts. The first attempt that throws nothing sets true and
					// stops the loop.
					for (int i = 0; i < SUPPORTED_CHECK_ATTEMPTS; i++) {
						try {
							Log.i(LOG_TAG, "Checking if platform supports badge counters, attempt " +
									String.format("%d/%d.", i + 1, SUPPORTED_CHECK_ATTEMPTS));
							if (initBadger(context)) {
								// The probe writes a count of 0, so it also clears any badge
								// already shown.
								sShortcutBadger.executeBadge(context, sComponentName, 0);
								sIsBadgeCounterSupported = true;
								Log.i(LOG_TAG, "Badge counter is supported in this platform.");
								break;
							} else {
								errMsg = "Failed to initialize the badge counter.";
							}
						} catch (Exception e) {
							errMsg = e.getMessage();
						}
					}
					// After three failed attempts, the last error message is logged and false is
					// cached for the life of the process.
					if (sIsBadgeCounterSupported == null) {
						Log.w(LOG_TAG, "Badge counter seems not supported for this platform: " + errMsg);
						sIsBadgeCounterSupported = false;
					}
				}
			}
		}
		return sIsBadgeCounterSupported;
	}

	/**
	 * 移除角标数量
	 *
	 * @return 移除成功-true 移除失败-false
	 */
	public static boolean removeCount(Context context) {
		// Removing means applying a count of zero, with the same one-time failure report as
		// applyCount.
		return applyCount(context, 0);
	}

	/**
	 * 移除角标数量
	 *
	 * @throws ShortcutBadgeException
	 */
	public static void removeCountOrThrow(Context context) throws ShortcutBadgeException {
		applyCountOrThrow(context, 0);
	}

	/**
	 * Returns false only when the package has no launch intent. Otherwise it always ends with a
	 * badger set, DefaultBadger at worst, and returns true.
	 */
	public static boolean initBadger(Context context) {
		Intent launchIntent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		if (launchIntent == null) {
			Log.e(LOG_TAG, "Unable to find launch intent for package " + context.getPackageName());
			return false;
		}

		sComponentName = launchIntent.getComponent();

		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");

		// 根据桌面包名查找支持的角标实现
		for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
			String currentHomePackage = resolveInfo.activityInfo.packageName;
			for (Badger aBadgerList : BADGERS) {
				if (aBadgerList != null && aBadgerList.getSupportLaunchers().contains(currentHomePackage)) {
					sShortcutBadger = aBadgerList;
					break;
				}
			}
			if (sShortcutBadger != null) {
				break;
			}
		}

		// No home package matched, so the manufacturer decides: for example, a ZUK device gets
		// ZukHomeBadger and an unlisted maker gets DefaultBadger.
		if (sShortcutBadger == null) {
			if (Build.MANUFACTURER.equalsIgnoreCase("ZUK")) {
				sShortcutBadger = new ZukHomeBadger();
			} else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
				sShortcutBadger = new OPPOHomeBader();
			} else if (Build.MANUFACTURER.equalsIgnoreCase("VIVO")) {
				sShortcutBadger = new VivoHomeBadger();
			} else if (Build.MANUFACTURER.equalsIgnoreCase("ZTE")) {
				sShortcutBadger = new ZTEHomeBadger();
			} else {
				sShortcutBadger = new DefaultBadger();
			}
		}

		return true;
	}
}
