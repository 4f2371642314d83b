/*
 * Gives access to profile template cards: five of its seven calls take an int pageId, through
 * which cards are fetched as a wrapper, set singly or as a list, refreshed, and dropped with
 * destroyFragment.
 */
package com.velbeno.gifshow.plugin;

import com.kuaishou.android.model.user.ProfileTemplateCard;
import com.kuaishou.android.model.user.ProfileTemplateCardInfo;
import com.velbeno.gifshow.model.ProfileTemplateCardWrapper;
import com.velbeno.utility.plugin.Plugin;

import java.util.List;

public interface MyProfileTemplateCardPlugin extends Plugin {

    void destroyFragment(int pageId);

    ProfileTemplateCardInfo getData();

    ProfileTemplateCardWrapper getTemplateCardWrapper(int pageId);

    /**
     * Both setters report their result as a boolean, one for a single card and one for a list.
     */
    boolean setTemplateCard(int pageId, ProfileTemplateCard templateCard);

    boolean setTemplateCards(int pageId, List<ProfileTemplateCard> templateCards);

    int getTemplateCardShowType();

    void refreshData(int pageId, ProfileTemplateCardInfo data);
}
