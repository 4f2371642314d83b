/*
 * Keeps at most one instance of each Westeros plugin kind, created on request and applied to the
 * engine passed in at construction. Each add method does nothing while its plugin exists, and each
 * remove releases and nulls it, so repeated adds or removes are harmless and a later add makes a
 * fresh instance. The faceless plugin also yields a FaceMagicController that drives pause, resume
 * and the effect switches; without it those calls do nothing.
 */
package com.kwai.video.kscamerakit.melriVan;

import android.content.Context;

import com.kwai.video.westeros.Westeros;
import com.kwai.video.westeros.audioplugin.AudioPlugin;
import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.EffectControl;
import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.kwai.video.westeros.v2.faceless.FacelessPlugin;
import com.kwai.video.westeros.v2.yar.YarPlugin;
import com.kwai.video.westeros.v2.ycnn.YcnnPlugin;

public class KSMelriVanPluginController {

    /**
     * Engine that every add method applies its plugin to; set once at construction.
     */
    public Westeros mWesteros;
    public YcnnPlugin mYcnnPlugin;
    public YarPlugin mYarPlugin;
    public MmuPlugin mMmuPlugin;
    public FacelessPlugin mFacelessPlugin;
    public AudioPlugin mAudioPlugin;
    public FaceMagicController mFaceMagicController;

    public KSMelriVanPluginController(Westeros westeros) {
        mWesteros = westeros;
    }

    /**
     * Every add method follows this pattern: it creates and applies a plugin only when none is
     * held, so calling addYcnnPlugin twice leaves one YcnnPlugin applied.
     */
    public void addYcnnPlugin() {
        if (mYcnnPlugin == null) {
            mYcnnPlugin = new YcnnPlugin();
            mWesteros.applyPlugin(mYcnnPlugin);
        }
    }

    /**
     * Releases the plugin and clears the field; with none held it does nothing, and a later add
     * builds a new instance.
     */
    public void removeYcnnPlugin() {
        if (mYcnnPlugin != null) {
            mYcnnPlugin.release();
            mYcnnPlugin = null;
        }
    }

    public void addYarPlugin() {
        if (mYarPlugin == null) {
            mYarPlugin = new YarPlugin();
            mWesteros.applyPlugin(mYarPlugin);
        }
    }

    public void removeYarPlugin() {
        if (mYarPlugin != null) {
            mYarPlugin.release();
            mYarPlugin = null;
        }
    }

    /**
     * The face magic controller is cached right after applying, so pauseFaceMagic and
     * resumeFaceMagic act only while this plugin is held.
     */
    public void addFacelessPlugin(Context context) {
        if (mFacelessPlugin == null) {
            mFacelessPlugin = new FacelessPlugin(context.getApplicationContext());
            mWesteros.applyPlugin(mFacelessPlugin);
            mFaceMagicController = mFacelessPlugin.getFaceMagicController();
        }
    }

    /**
     * The cached controller is cleared together with the plugin so pause and resume no longer
     * reach a released plugin.
     */
    public void removeFacelessPlugin() {
        if (mFacelessPlugin != null) {
            mFacelessPlugin.release();
            mFacelessPlugin = null;
            mFaceMagicController = null;
        }
    }

    public void addMmuPlugin() {
        if (mMmuPlugin == null) {
            mMmuPlugin = new MmuPlugin();
            mWesteros.applyPlugin(mMmuPlugin);
        }
    }

    public void removeMmuPlugin() {
        if (mMmuPlugin != null) {
            mMmuPlugin.release();
            mMmuPlugin = null;
        }
    }

    public void addAudioPlugin() {
        if (mAudioPlugin == null) {
            mAudioPlugin = new AudioPlugin();
            mWesteros.applyPlugin(mAudioPlugin);
        }
    }

    public void removeAudioPlugin() {
        if (mAudioPlugin != null) {
            mAudioPlugin.release();
            mAudioPlugin = null;
        }
    }

    public YcnnPlugin getYcnnPlugin() {
        return mYcnnPlugin;
    }

    public YarPlugin getYarPlugin() {
        return mYarPlugin;
    }

    public MmuPlugin getMmuPlugin() {
        return mMmuPlugin;
    }

    public FaceMagicController getFaceMagicController() {
        return mFaceMagicController;
    }

    public FacelessPlugin getFacelessPlugin() {
        return mFacelessPlugin;
    }

    public AudioPlugin getAudioPlugin() {
        return mAudioPlugin;
    }

    public void pauseFaceMagic() {
        // The controller only exists when the faceless plugin was added
        if (mFaceMagicController != null) {
            mFaceMagicController.pauseSync();
        }
    }

    /**
     * No-op without the faceless plugin; uses resume where pauseFaceMagic uses pauseSync.
     */
    public void resumeFaceMagic() {
        if (mFaceMagicController != null) {
            mFaceMagicController.resume();
        }
    }

    /**
     * Does nothing without the faceless plugin. For example, enableBeauty true with the other
     * three false builds an EffectControl with only beautify on, then calls setEffectEnable true
     * for beauty and false for deform, lookup and makeup.
     */
    public void enableEffect(KSMelriVanEffectConfig config) {
        if (mFacelessPlugin != null) {
            EffectControl mControl = EffectControl.newBuilder()
                    .setEnableBeautifyEffect(config.enableBeauty)
                    .setEnableDeformEffect(config.enableDeform)
                    .setEnableLookupEffect(config.enableLookUp)
                    .setEnableMakeupEffect(config.enableMakeUp)
                    .setBeautifyVersion(config.beautifyVersion)
                    .build();
            // The control message is sent first, then the per-type switches with the same four
            // flags; both go through the plugin's controller rather than the cached field.
            mFacelessPlugin.getFaceMagicController().updateEffectControl(mControl);
            mFacelessPlugin.getFaceMagicController().setEffectEnable(EffectType.kEffectTypeBeauty, config.enableBeauty);
            mFacelessPlugin.getFaceMagicController().setEffectEnable(EffectType.kEffectTypeDeform, config.enableDeform);
            mFacelessPlugin.getFaceMagicController().setEffectEnable(EffectType.kEffectTypeLookup, config.enableLookUp);
            mFacelessPlugin.getFaceMagicController().setEffectEnable(EffectType.kEffectTypeMakeup, config.enableMakeUp);
        }
    }
}
