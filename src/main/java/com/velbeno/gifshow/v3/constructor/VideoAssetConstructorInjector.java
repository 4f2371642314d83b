/*
 * Copies the bindings named ASSET, CONSTRUCTOR_INTENT and WORKSPACE from a binding source into a
 * VideoAssetConstructor's fields, and clears them again on reset. allNames reports those three
 * names so the framework knows what to supply. allTypes reports an empty set, so nothing is looked
 * up by type. Both sets are built lazily on the first call, and every later call returns that same
 * instance.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class VideoAssetConstructorInjector implements Injector<VideoAssetConstructor> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet<>();
        this.mInjectNames.add("ASSET");
        this.mInjectNames.add("CONSTRUCTOR_INTENT");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(VideoAssetConstructor videoAssetConstructor, Object o) {
        // A name absent from the source is skipped and its field is left as it was. A name that is
        // present but bound to null throws IllegalArgumentException, and fields set before the
        // throw stay set.
        if (InjectHelper.exists(o, "ASSET")) {
            Object assetObj = InjectHelper.get(o, "ASSET");
            if (assetObj != null) {
                // The cast throws ClassCastException if the binding holds a different type.
                videoAssetConstructor.mAssetDraft = (AssetDraft) assetObj;
            } else {
                throw new IllegalArgumentException("mAssetDraft 不能为空");
            }
        }
        if (InjectHelper.exists(o, "CONSTRUCTOR_INTENT")) {
            Object intentObj = InjectHelper.get(o, "CONSTRUCTOR_INTENT");
            if (intentObj != null) {
                videoAssetConstructor.mIntent = (Intent) intentObj;
            } else {
                throw new IllegalArgumentException("mIntent 不能为空");
            }
        }
        if (InjectHelper.exists(o, "WORKSPACE")) {
            Object workspaceObj = InjectHelper.get(o, "WORKSPACE");
            if (workspaceObj != null) {
                videoAssetConstructor.mWorkspaceDraft = (WorkspaceDraft) workspaceObj;
            } else {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
        }
    }

    @Override
    public final void reset(VideoAssetConstructor videoAssetConstructor) {
        // Once every injected field is null, construct cannot run again until inject is called.
        videoAssetConstructor.mAssetDraft = null;
        videoAssetConstructor.mIntent = null;
        videoAssetConstructor.mWorkspaceDraft = null;
    }
}
