/*
 * Copies named values from a source object into the fields of a ClipPlayerPresenter, and clears
 * them again in reset. allNames lists the five keys this injector handles, building the set on the
 * first call and reusing it afterwards. allTypes is an empty set, so lookup here goes by name
 * only. inject checks each key with InjectHelper.has before reading it, so a key the source lacks
 * leaves the matching field as it was.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

public final class ClipPlayerPresenterInjector implements Injector<ClipPlayerPresenter> {
    
    /**
     * Filled by namesInit on the first allNames call; null until then.
     */
    public Set<String> mInjectNames;
    
    /**
     * Stays empty, since no value is matched by type.
     */
    public Set<Class> mInjectTypes;
    
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("CLIP_EDITOR_CONTROLLER");
        mInjectNames.add("CLIP_PLAY_STATUS_CHANGE_EVENT");
        mInjectNames.add("CLIP_PLAYER_TIME_CHANGE_EVENT");
        mInjectNames.add("CLIP_SEND_CHANGE_TO_PLAYER_EVENT");
    }
    
    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }
    
    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }
    
    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }
    
    @Override
    public final void inject(ClipPlayerPresenter target, Object source) {
        // A key that is present but maps to null fails with IllegalArgumentException rather than
        // clearing the field; the three Observable keys below follow the same rule.
        if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mContract = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
            if (mContract == null) {
                throw new IllegalArgumentException("mContract 不能为空");
            }
            target.mContract = mContract;
        }
        if (InjectHelper.has(source, "CLIP_EDITOR_CONTROLLER")) {
            // The controller is a ValueProvider fetched with getAs, and unlike the other keys it
            // is assigned without a null check.
            target.mController = InjectHelper.getAs(source, "CLIP_EDITOR_CONTROLLER", ValueProvider.class);
        }
        if (InjectHelper.has(source, "CLIP_PLAY_STATUS_CHANGE_EVENT")) {
            Observable mPlayStatusChangeObservable = (Observable) InjectHelper.get(source, "CLIP_PLAY_STATUS_CHANGE_EVENT");
            if (mPlayStatusChangeObservable == null) {
                throw new IllegalArgumentException("mPlayStatusChangeObservable 不能为空");
            }
            target.mPlayStatusChangeObservable = mPlayStatusChangeObservable;
        }
        if (InjectHelper.has(source, "CLIP_PLAYER_TIME_CHANGE_EVENT")) {
            Observable mPlayerTimeChangeObservable = (Observable) InjectHelper.get(source, "CLIP_PLAYER_TIME_CHANGE_EVENT");
            if (mPlayerTimeChangeObservable == null) {
                throw new IllegalArgumentException("mPlayerTimeChangeObservable 不能为空");
            }
            target.mPlayerTimeChangeObservable = mPlayerTimeChangeObservable;
        }
        if (InjectHelper.has(source, "CLIP_SEND_CHANGE_TO_PLAYER_EVENT")) {
            Observable mSendChangeToPlayerViewObservable = (Observable) InjectHelper.get(source, "CLIP_SEND_CHANGE_TO_PLAYER_EVENT");
            if (mSendChangeToPlayerViewObservable == null) {
                throw new IllegalArgumentException("mSendChangeToPlayerViewObservable 不能为空");
            }
            target.mSendChangeToPlayerViewObservable = mSendChangeToPlayerViewObservable;
        }
    }
    
    @Override
    public final void reset(ClipPlayerPresenter target) {
        // Clears exactly the five fields inject may set, so a later inject starts from empty
        // fields.
        target.mContract = null;
        target.mController = null;
        target.mPlayStatusChangeObservable = null;
        target.mPlayerTimeChangeObservable = null;
        target.mSendChangeToPlayerViewObservable = null;
    }
}
