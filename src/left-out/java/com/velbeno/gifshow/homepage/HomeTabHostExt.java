/*
 * Maps each home tab to the Fragment class that shows it, looking the class up on every call from
 * a plugin fetched through PluginManager. Each constant overrides the abstract getFragmentClass,
 * and FOLLOW is the only one that chooses between two sources.
 */
package com.velbeno.gifshow.homepage;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.nasa.NasaPlugin;
import com.velbeno.gifshow.plugin.CoronaPlugin;
import com.velbeno.gifshow.plugin.FollowFeedsPlugin;
import com.velbeno.gifshow.plugin.HomeFollowPlugin;
import com.velbeno.utility.plugin.PluginManager;

public enum HomeTabHostExt {
    FOLLOW {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            FollowFeedsPlugin pluginManager = PluginManager.get(FollowFeedsPlugin.class);
            // When the follow-feeds plugin is available, it first gets fresh incentive and
            // tab-update callbacks built by HomeFollowPlugin, replaced on every call, and its own
            // fragment class is returned; otherwise HomeFollowPlugin's follow fragment class is
            // used.
            if (pluginManager.isAvailable()) {
                pluginManager.setFollowFeedsIncentiveCallback(PluginManager.get(HomeFollowPlugin.class).newFollowFeedsIncentiveCallback());
                pluginManager.setFollowFeedsUpdateTabCallback(PluginManager.get(HomeFollowPlugin.class).newFollowFeedsUpdateTabCallback());
                return pluginManager.getFollowFeedsFragmentClass();
            }
            return PluginManager.get(HomeFollowPlugin.class).getHomeFollowFragmentClass();
        }
    },
    HOT {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return PluginManager.get(HomePagePlugin.class).getHotFragmentClass();
        }
    },
    LOCAL {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return PluginManager.get(HomePagePlugin.class).getLocalFragmentClass();
        }
    },
    FEATURED {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return PluginManager.get(NasaPlugin.class).getFeatureFragmentClass();
        }
    },
    CORONA {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return PluginManager.get(CoronaPlugin.class).getCoronaHostFragmentClass();
        }
    },
    OPERATION {
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return PluginManager.get(HomePagePlugin.class).getOperateWevViewFragmentClass();
        }
    };

    /**
     * The result depends on plugin state at call time, so FOLLOW can return a different class from
     * one call to the next.
     */
    public abstract Class<? extends Fragment> getFragmentClass();
}
