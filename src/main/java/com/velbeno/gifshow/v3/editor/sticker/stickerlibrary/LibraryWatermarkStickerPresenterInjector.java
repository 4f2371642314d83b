/*
 * Copies the values published under "DATA", "ARG_STICKER_CLICK_LISTENER" and
 * "ARG_STICKER_SELECT_LISTENER" into a `LibraryWatermarkStickerPresenter`, and `reset` clears
 * them. It has no "POSITION" entry because the watermark presenter does no per-position layout.
 * Both name and type sets are built lazily, and the type set is always empty.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class LibraryWatermarkStickerPresenterInjector implements Injector<LibraryWatermarkStickerPresenter>
{

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit()
    {
        // These three names must match the keys the providing side exposes. A missing key leaves
        // the field untouched.
        mInjectNames = new HashSet<>();
        mInjectNames.add("DATA");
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
    public final void inject(LibraryWatermarkStickerPresenter target, Object targetObj)
    {
        // Each key is applied only when present. A present but null value throws
        // `IllegalArgumentException` naming the field.
        if (InjectHelper.has(targetObj, "DATA"))
        {
            StickerDetailInfo value = (StickerDetailInfo) InjectHelper.get(targetObj, "DATA");
            if (value == null)
                throw new IllegalArgumentException("mModel 不能为空");
            target.mModel = value;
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
    public final void reset(LibraryWatermarkStickerPresenter target)
    {
        // Returns each injected field to null so a recycled presenter keeps no stale model or
        // listeners.
        target.mModel = null;
        target.mStickerListeners = null;
        target.mStickerSelectListener = null;
    }
}
