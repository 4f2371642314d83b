/*
 * Fills an AccessorWrapper with named accessors over one BaseCallerContext, so that injectors can
 * read and set the context's fields by name. Each accessor reads the context when it is called,
 * not when it is added, so a later change to a field shows through every accessor. The host,
 * listener, sub type and start time entries can be read and written. The draft entries can only be
 * read and are looked up again on each get from whatever workspace draft the context holds at that
 * moment. wrap and init hand this provider to AccessorFactory, which builds and readies the
 * wrapper.
 */
package com.velbeno.gifshow.v3.editor;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.fragment.EditorControlListener;

import app.resources.strings.annotation.provider.accessor.AccessorFactory;
import app.resources.strings.annotation.provider.accessor.AccessorProvider;
import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import java.util.Set;

/**
 * Offers a panel's BaseCallerContext to its presenters: the editor host, the control and view
 * listeners, the workspace draft and its clip, sticker, music, voice and theme drafts ("CLIP", "STICKER", "MUSIC",
 * "VOICE", "THEME") and effect drafts ("VISUAL_EFFECT", "TIME_EFFECT", "FACE_MAGIC_EFFECT", "AE_MAGIC_EFFECT"), the panel's sub type and its start time, under the names their
 * injectors read, and the context itself by its type.
 */
public final class BaseCallerContextAccessor implements AccessorProvider {
    @Override
    public void addToWrapper(AccessorWrapper wrapper, Object accessible) {
        // The cast throws ClassCastException for anything that is not a BaseCallerContext, so this
        // provider must only be given that type.
        addToWrapper(wrapper, (BaseEditorFragment.BaseCallerContext) accessible);
    }

    public final void addToWrapper(AccessorWrapper wrapper, final BaseEditorFragment.BaseCallerContext accessible) {
        // Writable entries store straight into the context's fields, so a value an injector sets
        // is the one every presenter sharing this context then reads.
        wrapper.addByName("EDITOR_DELEGATE", new Accessor<EditorDelegate>() {
            public EditorDelegate get() {
                return accessible.mEditorDelegate;
            }

            public void set(EditorDelegate value) {
                accessible.mEditorDelegate = value;
            }
        });
        wrapper.addByName("EDITOR_CONTROL_LISTENER", new Accessor<Set<EditorControlListener>>() {
            public Set<EditorControlListener> get() {
                return accessible.mControlListeners;
            }

            public void set(Set<EditorControlListener> value) {
                accessible.mControlListeners = value;
            }
        });
        wrapper.addByName("EDITOR_VIEW_LISTENERS", new Accessor<Set<EditorViewListener>>() {
            public Set<EditorViewListener> get() {
                return accessible.mViewListeners;
            }

            public void set(Set<EditorViewListener> value) {
                accessible.mViewListeners = value;
            }
        });
        // Setting WORKSPACE also changes what every draft entry below returns, since each of them
        // goes through the context's current workspace draft.
        wrapper.addByName("WORKSPACE", new Accessor<WorkspaceDraft>() {
            public WorkspaceDraft get() {
                return accessible.mWorkspaceDraft;
            }

            public void set(WorkspaceDraft value) {
                accessible.mWorkspaceDraft = value;
            }
        });
        // Read-only: gives null while the context has no workspace draft, otherwise the asset
        // draft of the draft held at the time of the call.
        wrapper.addByName("ASSET", new Accessor<AssetDraft>() {
            public AssetDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getAssetDraft();
            }
        });
        // Like ASSET, each entry from here to THEME asks the current workspace draft for its part
        // on each get and yields null while there is none.
        wrapper.addByName("CLIP", new Accessor<ClipDraft>() {
            public ClipDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getClipDraft();
            }
        });
        wrapper.addByName("STICKER", new Accessor<StickerDraft>() {
            public StickerDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getStickerDraft();
            }
        });
        wrapper.addByName("VISUAL_EFFECT", new Accessor<VisualEffectDraft>() {
            public VisualEffectDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getVisualEffectDraft();
            }
        });
        wrapper.addByName("TIME_EFFECT", new Accessor<TimeEffectDraft>() {
            public TimeEffectDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getTimeEffectDraft();
            }
        });
        wrapper.addByName("FACE_MAGIC_EFFECT", new Accessor<FaceMagicEffectDraft>() {
            public FaceMagicEffectDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getFaceMagicEffectDraft();
            }
        });
        wrapper.addByName("AE_MAGIC_EFFECT", new Accessor<AEEffectDraft>() {
            public AEEffectDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getAEEffectDraft();
            }
        });
        wrapper.addByName("MUSIC", new Accessor<MusicDraft>() {
            public MusicDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getMusicDraft();
            }
        });
        wrapper.addByName("VOICE", new Accessor<VoiceDraft>() {
            public VoiceDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getVoiceDraft();
            }
        });
        wrapper.addByName("THEME", new Accessor<ThemeDraft>() {
            public ThemeDraft get() {
                return accessible.mWorkspaceDraft == null ? null : accessible.mWorkspaceDraft.getThemeDraft();
            }
        });
        // Plain field access; a null sub type is stored and returned as it is.
        wrapper.addByName("SUB_TYPE", new Accessor<String>() {
            public String get() {
                return accessible.mSubType;
            }

            public void set(String value) {
                accessible.mSubType = value;
            }
        });
        // The value is boxed to Long on the way out and unboxed on the way in, matching the
        // field's declared type.
        wrapper.addByName("START_EDIT_TIME", new Accessor<Long>() {
            public Long get() {
                return accessible.mStartEditTime;
            }

            public void set(Long value) {
                accessible.mStartEditTime = value;
            }
        });
        // Offers the context itself under its class, so an injector can ask for it by type instead
        // of by name.
        try {
            wrapper.addByType(BaseEditorFragment.BaseCallerContext.class, new Accessor<BaseEditorFragment.BaseCallerContext>() {
                public BaseEditorFragment.BaseCallerContext get() {
                    return accessible;
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Builds a wrapper for the given context through AccessorFactory, which takes this provider to
     * fill it.
     */
    @Override
    public AccessorWrapper wrap(Object accessible) {
        return AccessorFactory.createWrapper(this, accessible);
    }

    /**
     * Readies this provider through AccessorFactory and returns what the factory gives back.
     */
    @Override
    public AccessorProvider init() {
        return AccessorFactory.initProvider(this);
    }
}
