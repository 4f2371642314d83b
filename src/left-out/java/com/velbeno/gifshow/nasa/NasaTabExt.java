/*
 * Defines the tabs of the Nasa container and, for each tab, how to build its content submodule,
 * the name used in logs, and whether it needs login. Each constant overrides the three abstract
 * methods. createNasaSubmodule looks up a plugin through PluginManager and hands the work to it.
 * Only REMINDER and ME return a TabLoginData, and requireLogin derives the login rule from that
 * value, so a tab's login source and log tag are kept together with the tab.
 */
package com.velbeno.gifshow.nasa;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.homepage.HomePagePlugin;
import com.velbeno.gifshow.plugin.CoronaPlugin;
import com.velbeno.gifshow.plugin.FollowFeedsPlugin;
import com.velbeno.gifshow.plugin.HomeFollowPlugin;
import com.velbeno.gifshow.plugin.ReminderPlugin;
import com.velbeno.gifshow.plugin.impl.profile.ProfilePlugin;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

public enum NasaTabExt {
    /**
     * Returns null login data, so requireLogin is false for this tab; like most tabs it ignores
     * the fragment it is passed.
     */
    HOME {
        @Override
        public String getLogName() {
            return "HOME";
        }

        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(NasaPlugin.class).createNasaHomeTabSubmodule();
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    },
    LOCAL {
        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(NasaPlugin.class).createNasaLocalTabSubmodule();
        }

        @Override
        public String getLogName() {
            return "LOCAL";
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    },
    FEATURED {
        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            // FEATURED is the only constant that passes the hosting fragment on to its plugin;
            // every other tab ignores the argument.
            return PluginManager.get(NasaPlugin.class).createFeatureTabSubmodule(fragment);
        }

        @Override
        public String getLogName() {
            return "FEATURED";
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    },
    CORONA {
        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(CoronaPlugin.class).createNasaModule();
        }

        @Override
        public String getLogName() {
            return "CORONA";
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    },
    REMINDER {
        // Built once when the enum class initialises, so getTabLoginData returns the same instance
        // on every call; it pairs source 80 with the log tag NasaMessage.
        public final TabLoginData mTabLoginData =
                new TabLoginData(80, "NasaMessage");

        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(ReminderPlugin.class).createNasaSubmodule();
        }

        @Override
        public TabLoginData getTabLoginData() {
            return mTabLoginData;
        }

        @Override
        public String getLogName() {
            // The log name differs from the constant name, so code that logs this tab must use
            // getLogName rather than name().
            return "NOTIFICATION";
        }
    },
    ME {
        // Held the same way as REMINDER's data, with source 81 and the tag NasaProfile.
        public final TabLoginData mTabLoginData =
                new TabLoginData(81, "NasaProfile");

        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(ProfilePlugin.class).createNasaSubmodule();
        }

        @Override
        public TabLoginData getTabLoginData() {
            return mTabLoginData;
        }

        @Override
        public String getLogName() {
            // Logged as MY, not ME.
            return "MY";
        }
    },
    HOT {
        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            return PluginManager.get(HomePagePlugin.class).createHomeHotNasaSubmodule();
        }

        @Override
        public String getLogName() {
            return "HOT";
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    },
    FOLLOW {
        @Override
        public NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment) {
            FollowFeedsPlugin followFeedsPlugin = PluginManager.get(FollowFeedsPlugin.class);
            // Prefers the follow-feeds plugin when it reports itself available, and otherwise
            // falls back to the home-follow plugin, so FOLLOW gets its submodule from exactly one
            // of the two.
            if (followFeedsPlugin.isAvailable()) {
                return followFeedsPlugin.createFollowFeedsNasaSubmodule();
            }
            return PluginManager.get(HomeFollowPlugin.class).createHomeFollowNasaSubmodule();
        }

        @Override
        public String getLogName() {
            return "FOLLOW";
        }

        @Override
        public TabLoginData getTabLoginData() {
            return null;
        }
    };

    /**
     * True exactly when getTabLoginData is non-null, which in this enum means REMINDER and ME
     * only.
     */
    public boolean requireLogin() {
        return getTabLoginData() != null;
    }

    public abstract NasaSubmodule createNasaSubmodule(@NonNull Fragment fragment);

    public abstract String getLogName();

    public abstract TabLoginData getTabLoginData();

    /**
     * Public, final pair of an integer source and a log string that travels with a tab's login
     * requirement.
     */
    public static class TabLoginData {
        public final int mSource;
        public final String mSourceLog;

        public TabLoginData(int source, String sourceLog) {
            mSource = source;
            mSourceLog = sourceLog;
        }
    }
}
