/*
 * Fills and clears the injected fields of a MagicCollectionPresenter from a bindings object,
 * looking each one up by name. inject copies the page config and the two selection publishers when
 * their names are present, and reset sets all three back to null. allNames lists only the two
 * publisher names and allTypes is empty; both sets are built on first call.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.collect;

import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MagicCollectionPresenterInjector implements Injector<MagicCollectionPresenter> {
    /**
     * Both sets stay null until their first getter call, after which that same set instance is
     * returned every time.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("SELECTED_MAGIC_PUBLISHER");
        this.mInjectNames.add("SELECTED_SUB_MAGIC_PUBLISHER");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            this.namesInit();
        }

        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            this.typesInit();
        }

        return this.mInjectTypes;
    }

    @Override
    public final void inject(MagicCollectionPresenter object, Object bindings) {
        // A config name bound to null stores null, whereas the two publisher names below throw on
        // null.
        if (InjectHelper.has(bindings, "MAGIC_EMOJI_PAGE_CONFIG")) {
            MagicEmojiPageConfig pageConfig = (MagicEmojiPageConfig) InjectHelper.get(bindings, "MAGIC_EMOJI_PAGE_CONFIG");
            object.mMagicEmojiPageConfig = pageConfig;
        }

        // A missing name leaves the field unchanged, and a name bound to null throws
        // IllegalArgumentException before any assignment.
        if (InjectHelper.has(bindings, "SELECTED_MAGIC_PUBLISHER")) {
            PublishSubject selectedPublisher = (PublishSubject) InjectHelper.get(bindings, "SELECTED_MAGIC_PUBLISHER");
            if (selectedPublisher == null) {
                throw new IllegalArgumentException("mSelectedPublisher 不能为空");
            }

            object.mSelectedPublisher = selectedPublisher;
        }

        if (InjectHelper.has(bindings, "SELECTED_SUB_MAGIC_PUBLISHER")) {
            PublishSubject subMagicSelectedPublisher = (PublishSubject) InjectHelper.get(bindings, "SELECTED_SUB_MAGIC_PUBLISHER");
            if (subMagicSelectedPublisher == null) {
                throw new IllegalArgumentException("mSubMagicSelectedPublisher 不能为空");
            }

            object.mSubMagicSelectedPublisher = subMagicSelectedPublisher;
        }

    }

    @Override
    public final void reset(MagicCollectionPresenter object) {
        // Clears all three fields that inject can set, so a reused presenter does not keep the
        // previous bindings.
        object.mMagicEmojiPageConfig = null;
        object.mSelectedPublisher = null;
        object.mSubMagicSelectedPublisher = null;
    }
}
