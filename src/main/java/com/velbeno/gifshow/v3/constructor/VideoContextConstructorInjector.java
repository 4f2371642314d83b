/*
 * Injects the CONSTRUCTOR_INTENT and WORKSPACE bindings into a VideoContextConstructor and clears
 * them on reset. It follows the same rules as the asset constructor's injector but has no asset
 * binding. The name and type sets are built lazily on first request, and the type set stays empty.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class VideoContextConstructorInjector implements Injector<VideoContextConstructor> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Only these two names are requested, because VideoContextConstructor has no asset field.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet<>();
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
    public final void inject(VideoContextConstructor videoContextConstructor, Object o) {
        // An absent name leaves its field alone. A present null binding throws
        // IllegalArgumentException, so a null intent stops injection before the workspace is read.
        if (InjectHelper.exists(o, "CONSTRUCTOR_INTENT")) {
            Object intentObj = InjectHelper.get(o, "CONSTRUCTOR_INTENT");
            if (intentObj != null) {
                videoContextConstructor.mIntent = (Intent) intentObj;
            } else {
                throw new IllegalArgumentException("mIntent 不能为空");
            }
        }
        if (InjectHelper.exists(o, "WORKSPACE")) {
            Object workspaceObj = InjectHelper.get(o, "WORKSPACE");
            if (workspaceObj != null) {
                videoContextConstructor.mWorkspaceDraft = (WorkspaceDraft) workspaceObj;
            } else {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
        }
    }

    @Override
    public final void reset(VideoContextConstructor videoContextConstructor) {
        // After reset, construct would fail on the null workspace until inject runs again.
        videoContextConstructor.mIntent = null;
        videoContextConstructor.mWorkspaceDraft = null;
    }
}
