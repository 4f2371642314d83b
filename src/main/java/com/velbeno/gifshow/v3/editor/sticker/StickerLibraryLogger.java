/*
 * Builds and sends sticker library analytics through Logger. Tab exposures build up in a static
 * list via addShownTab, kept unique by tab id, and logShownTabs sends them as one show event with
 * 1-based positions and then empties the list. The entrance presenter calls it as the library
 * finishes sliding away. Tab switches, sticker picks and sticker actions each build an
 * ElementPackage with CLICK_ACTION and JSON params from PostLoggerUtils.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import android.util.Pair;

import com.google.common.collect.Lists;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.util.PostLoggerUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;



import java.util.List;

public class StickerLibraryLogger {
    /**
     * Written to ElementPackage.action for every click-style event in this class.
     */
    public static final int CLICK_ACTION = 404;
    /**
     * Written to ElementPackage.action only for the batched tab show event.
     */
    public static final int SHOW_ACTION = 485;
    /**
     * Static, so it outlives any one library panel; pairs are stored as (tabId, tabName), and
     * insertion order gives each tab's reported index.
     */
    public static final List<Pair<String, String>> sStickerTabShownList = Lists.newArrayList();

    public static void addShownTab(String tabName, String tabId) {
        // A tab with an empty name or id is dropped and never reported.
        if (TextUtils.isEmpty(tabName) || TextUtils.isEmpty(tabId)) {
            return;
        }

        boolean isExists = false;
        // Only ids are compared, so a repeated id carrying a new name keeps the first name seen;
        // the loop scans the whole list without breaking.
        for (Pair<String, String> item : sStickerTabShownList) {
            if (item.first.equals(tabId)) {
                isExists = true;
            }
        }

        if (!isExists) {
            sStickerTabShownList.add(new Pair<>(tabId, tabName));
        }
    }

    /**
     * Shared by tab clicks, sticker picks and sticker actions, each sent with an empty
     * ContentPackage.
     */
    public static void logClickEvent(ClientEvent.ElementPackage elementPackage) {
        Logger.logClickEvent(
            1,
            elementPackage,
            new ClientContent.ContentPackage());
    }

    public static void logShownTabs() {
        if (CollectionUtils.isEmpty(sStickerTabShownList)) {
            return;
        }

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.TagShowPackage tagShowPackage = new ClientContent.TagShowPackage();
        // Lists.transform returns a lazy view, so newArrayList copies it at once and every indexOf
        // lookup runs before the list is cleared. With [(a, Hot), (b, New)], the tags get indices
        // 1 and 2.
        List<ClientContent.TagPackage> list = Lists.newArrayList(
            Lists.transform(sStickerTabShownList, (pair) -> {
                ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
                tagPackage.identity = pair.first;
                tagPackage.name = pair.second;
                tagPackage.index = sStickerTabShownList.indexOf(pair) + 1;
                return tagPackage;
            }));
        tagShowPackage.tagPackage = list.toArray(new ClientContent.TagPackage[0]);
        contentPackage.tagShowPackage = tagShowPackage;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "show_sticker_tab";
        elementPackage.action = SHOW_ACTION;

        Logger.logShowEvent(
            6,
            elementPackage,
            contentPackage);

        // Clearing after sending makes the next panel showing start with no tabs; an empty list
        // returns above without sending anything.
        sStickerTabShownList.clear();
    }

    /**
     * true goes to logTabClicked and false to logTabPulled; both send the same element and differ
     * only in the first argument given to Logger.
     */
    public static void logTabChangeEvent(boolean isPageSelect, int tabIndex) {
        if (isPageSelect) {
            logTabClicked(tabIndex);
        } else {
            logTabPulled(tabIndex);
        }
    }

    public static void logTabClicked(int tabIndex) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "switch_sticker_tab";
        elementPackage.action = CLICK_ACTION;

        elementPackage.params = PostLoggerUtils.getParamJsonString(Pair.create("tab_id", tabIndex));
        logClickEvent(elementPackage);
    }

    public static void logTabPulled(int tabIndex) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "switch_sticker_tab";
        elementPackage.action = CLICK_ACTION;

        elementPackage.params = PostLoggerUtils.getParamJsonString(Pair.create("tab_id", tabIndex));
        Logger.logClickEvent(
            5,
            elementPackage,
            new ClientContent.ContentPackage());
    }

    public static void logStickerSelected(String stickerId, String parentId) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "select_sticker";
        // The tab id is added only when parentId is non-empty; stickerId is sent unchecked.
        if (!TextUtils.isEmpty(parentId)) {
            elementPackage.params = PostLoggerUtils.getParamJsonString(Pair.create("sticker_id", stickerId), Pair.create("tab_id", parentId));
        } else {
            elementPackage.params = PostLoggerUtils.getParamJsonString(Pair.create("sticker_id", stickerId));
        }
        elementPackage.action = CLICK_ACTION;

        logClickEvent(elementPackage);
    }

    public static void logStickerRemoved(String stickerId) {
        logStickerAction(stickerId, "drop_sticker");
    }

    public static void logStickerScaled(String stickerId) {
        logStickerAction(stickerId, "scale_sticker");
    }

    /**
     * Shared by the removal and scaling logs, which differ only in the element name.
     */
    public static void logStickerAction(String stickerId, String actionName) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = actionName;
        elementPackage.params = PostLoggerUtils.getParamJsonString(Pair.create("sticker_id", stickerId));
        elementPackage.action = CLICK_ACTION;

        logClickEvent(elementPackage);
    }
}
