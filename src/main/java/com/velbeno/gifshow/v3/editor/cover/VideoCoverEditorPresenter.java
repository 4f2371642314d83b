/*
 * On bind, the panel opens an edit on the cover draft, reads the draft's first time point (0 when
 * there is none), places the bar at that point's fraction of the video length and seeks the player
 * there. While bound, each bar move turns the bar's fraction into seconds, seeks the player and
 * forwards the event to an optional outer listener. Save writes a changed time into the draft,
 * commits the open edit and publishes SAVE; discard drops the edit and publishes DISCARD.
 * doBindView must run before onBind, because onBind and onUnbind use the bound bar.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.view.View;

import com.kuaishou.edit.draft.Cover;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.v3.editor.text.ReEditCoverPresenter;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The video cover panel: the bar picks the cover's time in the video, the preview seeks there, and
 * saving writes the time into the cover draft (its frame is taken again from the player), while
 * discarding puts the draft back as it was when the panel opened.
 */
public class VideoCoverEditorPresenter extends PresenterV2 implements BindingCallback {
    public static final String TAG = "VideoCoverEditorPresenter";

    /**
     * The provider may be absent or may give null; outerListener() covers both, so every forward
     * below is optional.
     */
    public ValueProvider<EditCoverSeekBar.OnCoverSeekBarChangeListener> coverSeekChangeListener;
    public CoverDraft mCoverDraft;
    public Set<CoverInfoProvider> mCoverInfoProviders;
    public PublishSubject<ReEditCoverPresenter.Action> mCoverOutPutFilePublisher;
    public EditorDelegate mEditorDelegate;
    public FontViewModel mFontViewModel;
    public VideoCoverEditorV3Fragment mFragment;
    public String mPageTag;
    /**
     * mReportType and mSubType are logged with the final progress each time a drag ends.
     */
    public int mReportType;
    public String mSubType;
    public ThemeDraft mThemeDraft;
    public Set<EditorViewListener> mViewListeners;
    public WorkspaceDraft mWorkspaceDraft;

    public EditCoverSeekBar mSeekBar;
    /** The cover's time in the video, in seconds, as the bar last set it. */
    public double mCoverSecond;

    /**
     * Attached only between onBind and onUnbind; it is the sole writer of mCoverSecond after
     * onBind.
     */
    public EditCoverSeekBar.OnCoverSeekBarChangeListener mCoverSeekBarChangeListener =
            new EditCoverSeekBar.OnCoverSeekBarChangeListener() {
                @Override
                public void onChangeStart(EditCoverSeekBar seekBar) {
                    if (outerListener() != null) {
                        outerListener().onChangeStart(seekBar);
                    }
                }

                @Override
                public void onChangeEnd(EditCoverSeekBar seekBar, float progress) {
                    // The progress is logged as its string form, so 0.25 is logged as "0.25".
                    EditorV3Logger.reportOperateLog(mReportType, mSubType, String.valueOf(progress));
                    if (outerListener() != null) {
                        outerListener().onChangeEnd(seekBar, progress);
                    }
                }

                @Override
                public void onProgressChanged(EditCoverSeekBar seekBar, float progress) {
                    // Progress is a fraction of the video length: 0.25 over a 12 s video gives 3.0
                    // s. With no player view the length is 0, so the time becomes 0.
                    mCoverSecond = progress * getVideoLength();
                    VideoSDKPlayerView playerView = EditUtils.getPlayerView(mEditorDelegate);
                    if (playerView != null) {
                        playerView.seekTo(mCoverSecond);
                    }
                    if (outerListener() != null) {
                        outerListener().onProgressChanged(seekBar, progress);
                    }
                }
            };

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void saveEditorChanges() {
            // A new time drops the frame taken at the old one, so that it is taken again there.
            Cover cover = mCoverDraft.getFirstMessage();
            // With no cover or no stored point, the old time is -1, which differs from the 0 that
            // onBind sets and from any non-negative bar time, so a point gets written.
            double oldSecond = cover != null && cover.getVideoCoverParam().getTimePointsCount() > 0
                    ? cover.getVideoCoverParam().getTimePoints(0) : -1;
            // The comparison is exact. If the bar was never moved, mCoverSecond still holds the
            // stored point read in onBind, so the draft and its frame file stay as they were.
            if (oldSecond != mCoverSecond) {
                Cover.Builder builder = mCoverDraft.ensureFirstBuilder().setType(Cover.Type.VIDEO);
                builder.getVideoCoverParamBuilder().clearTimePoints().addTimePoints(mCoverSecond);
                builder.clearOriginalFrameFile();
            }
            // The edit was opened by startEdit in onBind; committing only while one is open keeps
            // a second save from committing twice.
            if (mCoverDraft.isEditing()) {
                mCoverDraft.commitEdit();
            }
            // SAVE is published only after the commit has run.
            mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.SAVE);
        }

        @Override
        public void discardEditChanges() {
            // Dropping the edit returns the draft to what it held at startEdit in onBind,
            // including any time point written by an earlier save in this edit.
            if (mCoverDraft.isEditing()) {
                mCoverDraft.discardEdit();
            }
            mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.DISCARD);
        }
    };

    /** The panel's bar (cancel, title, confirm) drives the save and discard above. */
    public VideoCoverEditorPresenter() {
        add(new ExpandFoldPresenter());
    }

    /**
     * This is null when there is no provider or the provider holds no listener.
     */
    private EditCoverSeekBar.OnCoverSeekBarChangeListener outerListener() {
        return coverSeekChangeListener == null ? null : coverSeekChangeListener.get();
    }

    private double getVideoLength() {
        VideoSDKPlayerView playerView = EditUtils.getPlayerView(mEditorDelegate);
        // With no player view, this returns 0, so onBind puts the bar at 0 and a bar move sets the
        // time to 0.
        return playerView == null ? 0 : playerView.getVideoLength();
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mSeekBar = ViewBindUtils.bindWidget(rootView, R.id.seekBar);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Registering here lets the editor's save and discard reach this panel; onUnbind removes
        // it, so only a bound panel acts on them.
        mViewListeners.add(mViewListener);
        mCoverDraft.startEdit();
        Cover cover = mCoverDraft.getFirstMessage();
        // For example, a stored point of 3.0 sets 3.0 here; a missing cover or missing point sets
        // 0.
        mCoverSecond = cover != null && cover.getVideoCoverParam().getTimePointsCount() > 0
                ? cover.getVideoCoverParam().getTimePoints(0) : 0;
        double length = getVideoLength();
        // The bar is set without its listener, then the preview seeks to the cover's time.
        mSeekBar.setOnCoverSeekBarChangeListener(null);
        // 3.0 s over a 12 s video puts the bar at 0.25. A length of 0 puts it at 0 and avoids
        // dividing by zero.
        mSeekBar.seek(length > 0 ? (float) (mCoverSecond / length) : 0f);
        mSeekBar.setOnCoverSeekBarChangeListener(mCoverSeekBarChangeListener);
        VideoSDKPlayerView playerView = EditUtils.getPlayerView(mEditorDelegate);
        if (playerView != null) {
            playerView.seekTo(mCoverSecond);
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Detaching the listener first stops late bar events from seeking the player or changing
        // mCoverSecond after unbind.
        mSeekBar.setOnCoverSeekBarChangeListener(null);
        mViewListeners.remove(mViewListener);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each call with "injector" builds a new injector; any other tag gives null.
        if (tag.equals("injector")) {
            return new VideoCoverEditorPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds this class as a key; for tags other than "injector", its value is
        // null.
        Map<Class, Object> infoMap = new HashMap<>();
        if (tag.equals("injector")) {
            infoMap.put(VideoCoverEditorPresenter.class, new VideoCoverEditorPresenterInjector());
        } else {
            infoMap.put(VideoCoverEditorPresenter.class, null);
        }
        return infoMap;
    }
}
