/*
 * Builds analytics payloads for the filter picker and sends them through Logger as click or show
 * events. Each public hook fills an ElementPackage and a ContentPackage. Hooks that concern one
 * filter reuse getFilterPackage, so every single-filter event carries the same id, name, 1-based
 * position and tab fields. The commonly-used flag is attached only when the RecordPlugin reports
 * that filter usage should be shown. An optional PrettifyContentPackageHandler may replace the
 * content package just before logging. The methods are static and keep no state, so they can be
 * called in any order.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.util.SparseArray;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.prettify.base.interfaces.PrettifyContentPackageHandler;
import com.velbeno.gifshow.util.LoggerUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class FilterLogger {
    /**
     * Shared by the click, swipe and slider hooks; reads the FilterConfig without changing it.
     * Both mFilterId and the position are turned into strings, so a filter with id 12 at position
     * 0 gives subType "12" and params "1".
     */
    public static ClientContent.ProductionEditOperationPackage getFilterPackage(@NonNull FilterConfig filterConfig) {
        ClientContent.ProductionEditOperationPackage productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
        productionEditOperationPackage.type = 8;
        productionEditOperationPackage.subType = String.valueOf(filterConfig.mFilterId);
        productionEditOperationPackage.name = filterConfig.getDisplayName();
        // Positions are reported 1-based
        productionEditOperationPackage.params = String.valueOf(filterConfig.getPosition() + 1);
        productionEditOperationPackage.tabId = filterConfig.getGroupId();
        productionEditOperationPackage.tabName = filterConfig.getGroupName();
        return productionEditOperationPackage;
    }

    /**
     * Wraps the flag in a one-key JSON object, for example true becomes {"is_commonly_used":true}.
     * If put fails, the error is logged and an empty object "{}" is returned rather than thrown.
     */
    public static String getIsCommonlyUsedJson(boolean isCommonlyUsed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_commonly_used", isCommonlyUsed);
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
        return jsonObject.toString();
    }

    /**
     * Sends only the operation type and no filter details, because no filter is involved yet when
     * the panel opens.
     */
    public static void onFilterFragmentShown() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = "click_filter";
        elementPackage.type = 1;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
        contentPackage.productionEditOperationPackage.type = 8;
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Sets the string action2 instead of the numeric action, name and type used by the other
     * hooks. Both the id and the index are sent as strings. The first logClickEvent argument is 1
     * for a tap and 5 otherwise.
     */
    public static void onFilterGroupChanged(int groupId, String groupName, int groupIndex, boolean byClick) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "FILTER_TAB";
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.MoreInfoPackageV2 moreInfoPackageV2 = new ClientContent.MoreInfoPackageV2();
        moreInfoPackageV2.id = String.valueOf(groupId);
        moreInfoPackageV2.name = groupName;
        moreInfoPackageV2.index = String.valueOf(groupIndex);
        contentPackage.moreInfoPackage = moreInfoPackageV2;
        Logger.logClickEvent(byClick ? 1 : 5, elementPackage, contentPackage);
    }

    /**
     * When the plugin hides filter usage, params is left at its default and the event carries no
     * commonly-used flag.
     */
    public static void onFilterItemClick(@NonNull FilterConfig filterConfig) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = "select_filter";
        elementPackage.type = 1;
        if (PluginManager.get(RecordPlugin.class).isShowFilterUsage()) {
            elementPackage.params = getIsCommonlyUsedJson(filterConfig.mIsCommonFilter);
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = getFilterPackage(filterConfig);
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Builds params through the plugin's own getIsCommonlyUsedJson, not the local helper.
     */
    public static void onFilterItemSelectedBySwipe(@NonNull FilterConfig filterConfig, boolean isForward) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = "switch_filter";
        elementPackage.type = 5;
        if (PluginManager.get(RecordPlugin.class).isShowFilterUsage()) {
            elementPackage.params = PluginManager.get(RecordPlugin.class).getIsCommonlyUsedJson(filterConfig.mIsCommonFilter);
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = getFilterPackage(filterConfig);
        // Uses the five-argument logClickEvent overload with an empty string. The third argument
        // encodes direction: 4 for a forward swipe, 3 for a backward one.
        Logger.logClickEvent(5, "", isForward ? 4 : 3, elementPackage, contentPackage);
    }

    /**
     * Adds the current mIntensity as the element value. filterConfig is dereferenced at once, so
     * it must not be null.
     */
    public static void onFilterItemSliderChanged(FilterConfig filterConfig, PrettifyContentPackageHandler prettifyContentPackageHandler) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = "intensity_slider";
        elementPackage.type = 1;
        elementPackage.value = filterConfig.mIntensity;
        if (PluginManager.get(RecordPlugin.class).isShowFilterUsage()) {
            elementPackage.params = getIsCommonlyUsedJson(filterConfig.mIsCommonFilter);
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = getFilterPackage(filterConfig);
        // A null handler keeps the package built here. Otherwise the handler's return value
        // replaces it, so the handler decides what is finally logged.
        if (prettifyContentPackageHandler != null) {
            contentPackage = prettifyContentPackageHandler.handleContentPackage(contentPackage);
        }
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Sends one show event covering every visible filter. A null or empty array logs nothing.
     */
    public static void onFilterItemsShown(SparseArray<FilterConfig> sparseArray, PrettifyContentPackageHandler prettifyContentPackageHandler) {
        if (sparseArray != null && sparseArray.size() != 0) {
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.batchFilterDetailPackage = new ClientContent.BatchFilterDetailPackage();
            contentPackage.batchFilterDetailPackage.filterDetailPackage = new ClientContent.FilterDetailPackage[sparseArray.size()];
            // SparseArray's valueAt walks entries in ascending key order, so slot i of the batch
            // holds the filter with the i-th smallest key.
            for (int i = 0; i < sparseArray.size(); i++) {
                FilterConfig filterConfig = sparseArray.valueAt(i);
                ClientContent.FilterDetailPackage filterDetailPackage = new ClientContent.FilterDetailPackage();
                filterDetailPackage.name = filterConfig.getDisplayName();
                // Here the index is a number, not the string used in getFilterPackage. Position 4
                // is logged as 5.
                filterDetailPackage.index = filterConfig.getPosition() + 1;
                filterDetailPackage.id = String.valueOf(filterConfig.mFilterId);
                filterDetailPackage.isCommonlyUsed = filterConfig.mIsCommonFilter;
                filterDetailPackage.tabId = filterConfig.getGroupId();
                filterDetailPackage.tabName = filterConfig.getGroupName();
                contentPackage.batchFilterDetailPackage.filterDetailPackage[i] = filterDetailPackage;
            }
            // The handler, when present, runs once on the complete batch package, after every
            // filter detail has been filled in.
            Logger.logShowEvent(3, LoggerUtils.elementPackageFrom("showFilter", 407, 12), prettifyContentPackageHandler != null ? prettifyContentPackageHandler.handleContentPackage(contentPackage) : contentPackage);
        }
    }
}
