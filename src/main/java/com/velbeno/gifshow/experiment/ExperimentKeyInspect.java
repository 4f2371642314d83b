/*
 * Tracks which experiment keys count as old keys and which are permitted. The permitted set is
 * built once, lazily, by loading each listed key class by name and collecting the values of its
 * static String fields. Classes that fail to load, or whose names lack "ExperimentKey", add
 * nothing. isOldKey checks a set that the static initializer fills through initOldKeySet; that
 * method adds nothing here, so isOldKey returns false for every key. ensureKeyFile triggers the
 * permitted-set build and then looks the key up.
 */
package com.velbeno.gifshow.experiment;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ExperimentKeyInspect {

    /**
     * 放过的老的实验 key
     */
    public static Set<String> sOldKeySet = new HashSet<>(300);


    /**
     * Fully qualified class names scanned for permitted keys; copying them into a set drops
     * duplicates and does not keep this order.
     */
    public static String[] sExperimentKeyClzArray = new String[]{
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
            "com.kuaishou.live.core.basic.experiment.LiveExperimentKey",
            "com.velbeno.gifshow.experiment.FeedBeanExperimentKey",
            "com.velbeno.gifshow.experiment.FeedCoreExperimentKey",
            "com.velbeno.plugin.tag.model.ExperimentKey",
            "com.velbeno.gifshow.experiment.HomeCardExperimentKey",
            "com.velbeno.plugin.search.utils.SearchExperimentKey",
            "com.velbeno.gifshow.detail.slideplay.ThanosExperimentKey",
            "com.velbeno.gifshow.experiment.ExperimentKey",
            "com.velbeno.gifshow.nasa.NasaExperimentKey",
            "com.velbeno.gifshow.gamecenter.experiment.GameExperimentKey",
            "com.velbeno.gifshow.detail.nonslide.recommendv2.RecommendV2ExperimentKey",
            "com.velbeno.gifshow.profile.util.ProfileExperimentKey",
            "com.velbeno.gifshow.share.ForwardExperimentKey",
            "com.velbeno.gifshow.follow.feeds.FollowExperimentKey"
    };

    /**
     * 允许使用的所有 KEY
     */
    public static volatile Set<String> sPermittedKeySet;
    static {
        // Runs once when the class loads, before any isOldKey call can read the old-key set.
        initOldKeySet();
    }

    public static void ensureKeyFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The first call loads every listed class by reflection, so it can be slow; later calls
        // only do a null check.
        initPermittedKeySet();
        if (null != sPermittedKeySet
                && !sPermittedKeySet.isEmpty()
                && sPermittedKeySet.contains(key)) {
            return;
        }
    }

    /**
     * The method lock and the inner block lock the same class object, and the null checks limit
     * the build to one pass; the volatile field publishes the finished set to other threads.
     */
    public static synchronized void initPermittedKeySet() {
        if (sPermittedKeySet == null) {
            synchronized (ExperimentKeyInspect.class) {
                if (sPermittedKeySet == null) {
                    // The set is filled in a local first and assigned only when complete, so a
                    // reader never sees a partial set.
                    Set<String> tmpSet = new HashSet<>();
                    Set<String> tmpKeyClzSet = new HashSet<>(Arrays.asList(sExperimentKeyClzArray));
                    for (String clz : tmpKeyClzSet) {
                        Set<String> tmp = parseAllKeyInClass(clz);
                        if (null != tmp && !tmp.isEmpty()) {
                            tmpSet.addAll(tmp);
                        }
                    }
                    sPermittedKeySet = new HashSet<>(tmpSet);
                }
            }
        }
    }

    public static void initOldKeySet() {
    }

    public static boolean isOldKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return sOldKeySet.contains(key);
    }

    /**
     * Collects the values of all static String fields of the given experiment key class.
     */
    public static Set<String> parseAllKeyInClass(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        // A name such as Foo returns null before any class is loaded.
        if (!className.contains("ExperimentKey")) {
            return null;
        }

        Set<String> tmp = new HashSet<>();
        try {
            // If the class is missing or reflection fails, the trace is printed and the keys
            // collected so far are returned, possibly none.
            Class clz = Class.forName(className);
            for (Field f : clz.getDeclaredFields()) {
                if (f.getType() != String.class) {
                    continue;
                }

                int modifier = f.getModifiers();
                // Instance fields are skipped because get(null) works only for static fields; a
                // static field holding null adds null to the set.
                if (Modifier.isStatic(modifier)) {
                    // Reading a private field this way throws, which lands in the catch and ends
                    // the scan of that class.
                    String value = (String) f.get(null);
                    tmp.add(value);
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return tmp;
    }
}
