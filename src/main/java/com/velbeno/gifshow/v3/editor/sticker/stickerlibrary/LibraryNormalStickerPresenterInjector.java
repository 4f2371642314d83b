/*
 * Copies the values the adapter publishes under "DATA", "POSITION", "ARG_STICKER_CLICK_LISTENER"
 * and "ARG_STICKER_SELECT_LISTENER" into the matching fields of a `LibraryNormalStickerPresenter`.
 * `reset` clears those fields again. `allNames` and `allTypes` build their sets lazily on first
 * call. The type set is always empty, so injection here is by name only.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class LibraryNormalStickerPresenterInjector implements Injector<LibraryNormalStickerPresenter>
{

    /**
     * Created on the first `allNames` call and then reused.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit()
    {
        mInjectNames = new HashSet<>();
        mInjectNames.add("DATA");
        mInjectNames.add("POSITION");
        mInjectNames.add("ARG_STICKER_CLICK_LISTENER");
        mInjectNames.add("ARG_STICKER_SELECT_LISTENER");
    }

    private void typesInit()
    {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames()
    {
        if (mInjectNames == null)
            namesInit();
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes()
    {
        if (mInjectTypes == null)
            typesInit();
        return mInjectTypes;
    }

    @Override
    public final void inject(LibraryNormalStickerPresenter target, Object targetObj)
    {
        // Each name is applied only when targetObj has it, so an absent name leaves the field
        // unchanged. A name that is present but null throws `IllegalArgumentException`.
        if (InjectHelper.has(targetObj, "DATA"))
        {
            StickerDetailInfo value = (StickerDetailInfo) InjectHelper.get(targetObj, "DATA");
            if (value == null)
                throw new IllegalArgumentException("mModel 不能为空");
            target.mModel = value;
        }
        if (InjectHelper.has(targetObj, "POSITION"))
        {
            // The boxed Integer is unboxed into the int field after the null check.
            Integer value = (Integer) InjectHelper.get(targetObj, "POSITION");
            if (value == null)
                throw new IllegalArgumentException("mPosition 不能为空");
            target.mPosition = value;
        }
        if (InjectHelper.has(targetObj, "ARG_STICKER_CLICK_LISTENER"))
        {
            Set<AdvEditStickerAdapter.StickerListener> value =
                    (Set<AdvEditStickerAdapter.StickerListener>) InjectHelper.get(targetObj, "ARG_STICKER_CLICK_LISTENER");
            if (value == null)
                throw new IllegalArgumentException("mStickerListeners 不能为空");
            target.mStickerListeners = value;
        }
        if (InjectHelper.has(targetObj, "ARG_STICKER_SELECT_LISTENER"))
        {
            AdvEditStickerAdapter.StickerSelectListener value =
                    (AdvEditStickerAdapter.StickerSelectListener) InjectHelper.get(targetObj, "ARG_STICKER_SELECT_LISTENER");
            if (value == null)
                throw new IllegalArgumentException("mStickerSelectListener 不能为空");
            target.mStickerSelectListener = value;
        }
    }

    @Override
    public final void reset(LibraryNormalStickerPresenter target)
    {
        // `reset` undoes `inject`: references go back to null and the position to 0.
        target.mModel = null;
        target.mPosition = 0;
        target.mStickerListeners = null;
        target.mStickerSelectListener = null;
    }
}
