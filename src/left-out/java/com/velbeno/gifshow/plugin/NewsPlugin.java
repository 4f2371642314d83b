/*
 * Provides news hooks: two boolean checks, a page delegate and a settings entry holder wired to a
 * switch listener.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import framework.ui.home.page.tab.delegate.PageDelegate;

public interface NewsPlugin extends Plugin {

    boolean isPrivateNews();

    boolean isFeedsModeEnabled();

    PageDelegate getNewsFragmentDelegate();

    /**
     * gifshowActivity must be non-null; the listener carries no such mark.
     */
    EntryHolder createNewsPrivacyHolder(@NonNull GifshowActivity gifshowActivity, SlipSwitchButton.OnSwitchChangeListener listener);
}
