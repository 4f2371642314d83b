/*
 * Registers the editor module's presenter classes with PresenterRegistry in one static method,
 * grouped by editing feature: shared panels, effects, tips and previews, text, cover, clip,
 * scrawl, music, KTV and mix. Each class literal goes to PresenterRegistry.register together with
 * the integer 0. The class holds no state of its own, so nothing is registered until
 * registerPresenters is called, and every effect lives in the registry calls.
 */
package app.editor.config;

import app.base.presenter.registry.PresenterRegistry;

import com.velbeno.gifshow.v3.editor.bubble.EditorBubbleTipPresenter;
import com.velbeno.gifshow.v3.editor.clip_v2.tips.ClipV2TipsPresenter;
import com.velbeno.gifshow.v3.editor.cover.VideoCoverEditorPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.EditorEffectTimeLinePresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectTabPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectBaseItemPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectNoneItemPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.item.EffectShowItemPresenter;
import com.velbeno.gifshow.v3.editor.ktv.crop.KtvClipEditorPresenter;
import com.velbeno.gifshow.v3.editor.ktv.voice.KtvOperationEditorPresenter;
import com.velbeno.gifshow.v3.editor.magicfinger.ScrawlEditorPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.MusicTabPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicFailPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicItemFailPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditorMusicItemPresenter;
import com.velbeno.gifshow.v3.editor.text.subtitle.SubtitleTipsPresenter;
import com.velbeno.gifshow.v3.mixed.core.MixNextStepPresenter;
import com.velbeno.gifshow.v3.mixed.editor.MixFrameAdjustEntrancePresenter;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustExpandFoldPresenter;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.mvps.PanelClosePresenter;
import com.velbeno.gifshow.v3.previewer.ktv.KtvSongCoverPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.AutoSelectMusicBubblePresenter;
import com.velbeno.gifshow.v3.previewer.presenter.BottomEditorRecyclerViewPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.EditFullScreenBottomRecyclerViewPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.EditFullScreenVideoFrameAdjustPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.EditorRecyclerViewPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.OperationMusicBubblePresenter;
import com.velbeno.gifshow.v3.previewer.presenter.PicturesDecorationTipsPresenter;
import com.velbeno.gifshow.v3.previewer.presenter.VideoEditPreviewFrameAdjustPresenter;

/**
 * 编辑器模块 — MVP Presenter 注册
 */
public final class PresenterRegistrar {

    /**
     * Makes one PresenterRegistry.register call per presenter class, always with 0 as the second
     * argument, in source order; nothing here checks for repeats, so calling the method twice
     * repeats every registration.
     */
    public static void registerPresenters() {
        // --- 编辑通用 ---
        PresenterRegistry.register(PanelClosePresenter.class, 0);
        // To add a presenter, write one more register call with its class literal and the same 0
        // argument, and add the matching import above.
        PresenterRegistry.register(ExpandFoldPresenter.class, 0);

        // --- 特效编辑 ---
        PresenterRegistry.register(EditorEffectTimeLinePresenter.class, 0);
        // The effect item presenters (show, none, base) are each registered with their own class
        // literal next to the timeline and tab presenters.
        PresenterRegistry.register(EffectShowItemPresenter.class, 0);
        PresenterRegistry.register(EffectNoneItemPresenter.class, 0);
        PresenterRegistry.register(EffectBaseItemPresenter.class, 0);
        PresenterRegistry.register(EffectTabPresenter.class, 0);

        // --- 气泡提示与预览 ---
        PresenterRegistry.register(EditorBubbleTipPresenter.class, 0);
        // This group mixes tip presenters with presenters from the previewer package: recycler
        // views, frame adjustment and the KTV song cover.
        PresenterRegistry.register(PicturesDecorationTipsPresenter.class, 0);
        PresenterRegistry.register(BottomEditorRecyclerViewPresenter.class, 0);
        PresenterRegistry.register(EditFullScreenBottomRecyclerViewPresenter.class, 0);
        PresenterRegistry.register(EditorRecyclerViewPresenter.class, 0);
        PresenterRegistry.register(VideoEditPreviewFrameAdjustPresenter.class, 0);
        PresenterRegistry.register(EditFullScreenVideoFrameAdjustPresenter.class, 0);
        // KtvSongCoverPresenter comes from the previewer package and is registered here, not with
        // the KTV editor presenters further down.
        PresenterRegistry.register(KtvSongCoverPresenter.class, 0);

        // --- 文字编辑 ---
        PresenterRegistry.register(SubtitleTipsPresenter.class, 0);

        // --- 封面编辑 ---
        PresenterRegistry.register(VideoCoverEditorPresenter.class, 0);

        // --- 剪辑 ---
        PresenterRegistry.register(ClipV2TipsPresenter.class, 0);

        // --- 涂鸦 ---
        PresenterRegistry.register(ScrawlEditorPresenter.class, 0);

        // --- 音乐编辑 ---
        PresenterRegistry.register(EditMusicItemFailPresenter.class, 0);
        PresenterRegistry.register(EditorMusicItemPresenter.class, 0);
        PresenterRegistry.register(EditMusicFailPresenter.class, 0);
        PresenterRegistry.register(MusicTabPresenter.class, 0);
        // The two music bubble presenters come from the previewer package but are registered with
        // the music editing group.
        PresenterRegistry.register(AutoSelectMusicBubblePresenter.class, 0);
        PresenterRegistry.register(OperationMusicBubblePresenter.class, 0);

        // --- K 歌编辑 ---
        PresenterRegistry.register(KtvClipEditorPresenter.class, 0);
        PresenterRegistry.register(KtvOperationEditorPresenter.class, 0);

        // --- 混剪编辑 ---
        PresenterRegistry.register(MixFrameAdjustEntrancePresenter.class, 0);
        // The mix group ends with a presenter from the mixed core package, while the two before it
        // come from the mixed editor packages.
        PresenterRegistry.register(MixFrameAdjustExpandFoldPresenter.class, 0);
        PresenterRegistry.register(MixNextStepPresenter.class, 0);
    }
}
