/*
 * Copies named values from a source object into five fields of a SwapPresenter and clears them
 * again on reset. allNames lists the five keys the presenter depends on, and allTypes reports no
 * type-keyed dependencies. Both sets are built lazily on the first call and then reused. inject
 * looks each key up through InjectHelper, so the key strings must match the names the values were
 * provided under exactly, spelling included.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.swap;

import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import event.publish.core.Companion;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SwapPresenterInjector implements Injector<SwapPresenter> {

    /**
     * Built on the first call to allNames and returned by reference after that.
     */
    public Set<String> mInjectNames;
    /**
     * Stays empty after typesInit, since nothing is injected by type.
     */
    public Set<Class> mInjectTypes;


    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    private void namesInit() {
        // init mInjectNames.
        mInjectNames = new HashSet<String>();
        mInjectNames.add("EFFECT_DESCRIPTION_UPDATEED_EVENT");
        mInjectNames.add("EFFECT_HINT_UPDATEED_EVENT");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("MAGIC_EMOJI_PAGE_CONFIG");
        mInjectNames.add("ON_HIDDEN_CAHNGED_EVENT");
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    private void typesInit() {
        // init mInjectTypes.
        mInjectTypes = new HashSet<Class>();
    }

    @Override
    public final void inject(SwapPresenter object,
                             Object source) {
        Object object_mEffectDescriptionUpdatedPublisher;
        Object object_mEffectHintUpdatedPublisher;
        Object object_mFragment;
        Object object_mMagicEmojiPageConfig;
        Object object_mOnHiddenChangedPublisher;
        if (InjectHelper.has(source, "EFFECT_DESCRIPTION_UPDATEED_EVENT")) {
            object_mEffectDescriptionUpdatedPublisher = InjectHelper.get(source, "EFFECT_DESCRIPTION_UPDATEED_EVENT");
            if (object_mEffectDescriptionUpdatedPublisher != null) {
                // Fields assigned before a later key throws keep their new values, since nothing
                // is rolled back.
                object.mEffectDescriptionUpdatedPublisher = (Companion) object_mEffectDescriptionUpdatedPublisher;
            } else {
                throw new IllegalArgumentException("mEffectDescriptionUpdatedPublisher 不能为空");
            }
        }

        if (InjectHelper.has(source, "EFFECT_HINT_UPDATEED_EVENT")) {
            object_mEffectHintUpdatedPublisher = InjectHelper.get(source, "EFFECT_HINT_UPDATEED_EVENT");
            if (object_mEffectHintUpdatedPublisher != null) {
                object.mEffectHintUpdatedPublisher = (PublishSubject) object_mEffectHintUpdatedPublisher;
            } else {
                throw new IllegalArgumentException("mEffectHintUpdatedPublisher 不能为空");
            }
        }

        if (InjectHelper.has(source, "FRAGMENT")) {
            object_mFragment = InjectHelper.get(source, "FRAGMENT");
            if (object_mFragment != null) {
                object.mFragment = (BaseFragment) object_mFragment;
            } else {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
        }

        if (InjectHelper.has(source, "MAGIC_EMOJI_PAGE_CONFIG")) {
            object_mMagicEmojiPageConfig = InjectHelper.get(source, "MAGIC_EMOJI_PAGE_CONFIG");
            if (object_mMagicEmojiPageConfig != null) {
                object.mMagicEmojiPageConfig = (MagicEmojiPageConfig) object_mMagicEmojiPageConfig;
            } else {
                throw new IllegalArgumentException("mMagicEmojiPageConfig 不能为空");
            }
        }

        if (InjectHelper.has(source, "ON_HIDDEN_CAHNGED_EVENT")) {
            object_mOnHiddenChangedPublisher = InjectHelper.get(source, "ON_HIDDEN_CAHNGED_EVENT");
            if (object_mOnHiddenChangedPublisher != null) {
                object.mOnHiddenChangedPublisher = (PublishSubject) object_mOnHiddenChangedPublisher;
            } else {
                throw new IllegalArgumentException("mOnHiddenChangedPublisher 不能为空");
            }
        }

    }

    @Override
    public final void reset(SwapPresenter object) {
        object.mEffectDescriptionUpdatedPublisher = null;
        object.mEffectHintUpdatedPublisher = null;
        object.mFragment = null;
        object.mMagicEmojiPageConfig = null;
        object.mOnHiddenChangedPublisher = null;
    }
}
