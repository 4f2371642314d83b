package com.velbeno.gifshow;

import android.content.Context;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.v3.EditorManager.EditorItemModelClass;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.braderia.gifshow.v3.editor.crop.CropEditorFactory;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorFactory;
import com.velbeno.gifshow.v3.editor.clip_v2.view.ClipV2EditorFactory;
import com.velbeno.gifshow.v3.editor.cover.CoverEditorFactory;
import com.velbeno.gifshow.v3.editor.effect.EffectV2EditorFactory;
import com.velbeno.gifshow.v3.editor.music.MusicEditorFactory;
import com.velbeno.gifshow.v3.editor.text.TextEditorFactory;
import com.velbeno.gifshow.v3.editor.prettify.PrettifyEditorFactory;
import com.velbeno.gifshow.v3.editor.prettify.filter.FilterEditorFactory;
import com.velbeno.gifshow.v3.editor.sticker.StickerEditFactory;
import com.velbeno.gifshow.v3.editor.theme.ThemeEditorFactory;

import java.util.EnumMap;
import java.util.Map;

/**
 * The editor modules of the edit page: one factory per editor class, which EditorManager asks
 * for a new editor of each item it lists.
 */
public class EditorPModuleRegister {

    /** Makes the editor of one module, and lets the module add to the edit page. */
    public abstract static class EditorModelFactory<T extends BaseEditor> {
        public abstract T newInstance();

        public void onEditPresenterCreate(PresenterV2 presenter, boolean isFromDraft) {
        }

        public void onPreload(Context context) {
        }

        public void onClear() {
        }
    }

    private static final EditorPModuleRegister INSTANCE = new EditorPModuleRegister();

    private final Map<EditorItemModelClass, EditorModelFactory> mFactories =
            new EnumMap<>(EditorItemModelClass.class);

    private EditorPModuleRegister() {
        // The modules' factories register here once their editors are in the build. Waiting in
        // src/left-out/java: KtvVoiceEditorFactory (KTV), KtvClipEditorFactory (KTV_CLIP).
        mFactories.put(EditorItemModelClass.CLIP, new ClipEditorFactory());
        mFactories.put(EditorItemModelClass.CLIP_V2, new ClipV2EditorFactory());
        mFactories.put(EditorItemModelClass.MUSIC, new MusicEditorFactory());
        mFactories.put(EditorItemModelClass.TEXT, new TextEditorFactory());
        mFactories.put(EditorItemModelClass.PRETTIFY, new PrettifyEditorFactory());
        mFactories.put(EditorItemModelClass.FILTER, new FilterEditorFactory());
        mFactories.put(EditorItemModelClass.STICKER, new StickerEditFactory());
        mFactories.put(EditorItemModelClass.COVER, new CoverEditorFactory());
        mFactories.put(EditorItemModelClass.EFFECT, new EffectV2EditorFactory());
        mFactories.put(EditorItemModelClass.THEME, new ThemeEditorFactory());
        mFactories.put(EditorItemModelClass.CROP, new CropEditorFactory());
    }

    public static EditorPModuleRegister getInstance() {
        return INSTANCE;
    }

    /** The factory registered for the editor class, or null when none is. */
    public EditorModelFactory get(EditorItemModelClass editorClass) {
        return mFactories.get(editorClass);
    }
}
