/*
 * Gathers experiment key strings by reading, through reflection, the static String fields of a
 * fixed list of key classes, and answers membership checks. The gathered set is built lazily, at
 * most once, on the first loadKeys call. isKnownKey consults a second set, knownKeys, which is
 * kept apart from the gathered one.
 */
package app.experiment;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ExperimentKeys {
    /**
     * Stays null until loadKeys fills it. Being volatile, a thread that sees it non-null also sees
     * the finished set.
     */
    public static volatile Set<String> registeredKeys;
    /**
     * The capacity of 300 only sizes the hash table; isKnownKey reads this set, not
     * registeredKeys.
     */
    public static Set<String> knownKeys = new HashSet<>(300);
    /**
     * Each name must contain "ExperimentKey" to pass readExperimentKeys. For example,
     * "com.velbeno.gifshow.RecordExperimentKeys" passes because the plural still holds that
     * substring.
     */
    public static String[] keyClassNames = {
            "com.kuaishou.android.post.PostExperimentKeys",
            "com.velbeno.gifshow.PlayerExperimentKeys",
            "com.velbeno.gifshow.platform.experiment.PlatformExperimentKey",
            "com.kuaishou.commercial.experiment.ExperimentKey",
            "com.kuaishou.merchant.MerchantExperimentKey",
            "com.velbeno.gifshow.RecordExperimentKeys",
            "com.velbeno.gifshow.experiment.EditExperimentKey",
            "com.velbeno.gifshow.experiment.PublishExperimentKey",
            "com.mini.entrance.experiment.ExperimentKey",
            "com.velbeno.gifshow.experiment.SocialExperimentKey",
            "com.kuaishou.peoplenearby.PeopleNearbyExperimentKey",
            "com.kuaishou.live.core.basic.experiment.LiveExperimentKey",
            "com.velbeno.gifshow.experiment.FeedBeanExperimentKey",
            "com.velbeno.gifshow.experiment.FeedCoreExperimentKey",
            "com.velbeno.plugin.tag.model.ExperimentKey",
            "com.velbeno.gifshow.experiment.HomeCardExperimentKey",
            "com.velbeno.plugin.search.utils.SearchExperimentKey",
            "com.velbeno.gifshow.detail.slideplay.ThanosExperimentKey",
            "com.velbeno.gifshow.experiment.ExperimentKey",
            "com.velbeno.gifshow.nasa.NasaExperimentKey",
            "com.velbeno.gifshow.nasa.corona.CoronaExperimentKey",
            "com.velbeno.gifshow.gamecenter.experiment.GameExperimentKey",
            "com.velbeno.gifshow.detail.nonslide.recommendv2.RecommendV2ExperimentKey",
            "com.velbeno.gifshow.profile.util.ProfileExperimentKey",
            "com.velbeno.gifshow.share.ForwardExperimentKey",
            "com.velbeno.gifshow.follow.feeds.FollowExperimentKey",
            "com.velbeno.gifshow.homepage.local.HomeLocalExperimentKey",
            "com.velbeno.gifshow.follow.stagger.experiment.HomeFollowExperimentKey",
            "com.velbeno.gifshow.follow.nirvana.experiment.NirvanaFollowExperimentKey"
    };
    
    static {
        initialize();
    }
    
    // Looks the key up among the registered keys; the result is not used
    public static void touchKey(String key) {
        // An empty key returns before any loading, so it never triggers the reflective scan.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The first call loads all keys; ABTestManager calls touchKey only in debug builds.
        loadKeys();
        if (registeredKeys == null || registeredKeys.isEmpty()) {
            return;
        }
        registeredKeys.contains(key);
    }
    
    public static synchronized void loadKeys() {
        if (registeredKeys == null) {
            // The static synchronized method already holds the class lock, so this block re-enters
            // the same lock and the scan runs once.
            synchronized (ExperimentKeys.class) {
                if (registeredKeys == null) {
                    Set<String> keys = new HashSet<>();
                    // Copying the names into a HashSet drops duplicates, so no class is read
                    // twice. Iteration order does not matter because all values land in one set.
                    Set<String> classNames = new HashSet<>(Arrays.asList(keyClassNames));
                    Iterator<String> it = classNames.iterator();
                    while (it.hasNext()) {
                        Set<String> values = readExperimentKeys(it.next());
                        if (values != null && !values.isEmpty()) {
                            keys.addAll(values);
                        }
                    }
                    // Assigned only after every class is read, so readers never see a partly
                    // filled set.
                    registeredKeys = new HashSet<>(keys);
                }
            }
        }
    }
    
    // Collects the values of the static String fields declared by the given key class
    public static Set<String> readExperimentKeys(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // A name without the substring returns null without loading any class.
        if (!str.contains("ExperimentKey")) {
            return null;
        }
        Set<String> values = new HashSet<>();
        try {
            for (Field field : Class.forName(str).getDeclaredFields()) {
                // field.get(null) works because only static fields pass this test. A field that
                // cannot be read ends the loop through the catch, keeping the values gathered so
                // far.
                if (field.getType() == String.class && Modifier.isStatic(field.getModifiers())) {
                    values.add((String) field.get(null));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return values;
    }
    
    public static boolean isKnownKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return knownKeys.contains(key);
    }
    
    public static void initialize() {
    }
}
