/*
 * Drives the voice-change list in the music editor: it shows effects in a RecyclerView, writes the
 * chosen effect into the voice draft and tells music-update listeners about the change. Setup
 * waits until initialize gets true. That happens at bind time when the workspace and music drafts
 * already carry voice control, or later through the CHANGE_VOICE_INIT observable. mChangeId is the
 * shared state: restore loads it from the draft, the adapter callback compares against it to mark
 * the selected item, and a click overwrites it. A registered EditorViewListener rolls the
 * selection back to the draft when edits are discarded.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.OriginalVoice;
import com.kuaishou.edit.draft.VoiceChange;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.voice.ChangeVoiceAdapter;
import com.velbeno.gifshow.v3.editor.music.voice.ChangeVoiceEffect;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.view.binding.CaptureListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 变声Presenter
 */
@SuppressWarnings("unchecked")
public class VoiceChangePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "VoiceChangePresenter";

    public RecyclerView mVoiceRecyclerView;
    public Observable<Boolean> mChangeVoiceInitObservable;
    public ChangeVoiceAdapter mVoiceAdapter;
    public ListenerRegistry<MusicUpdatedListener> mMusicUpdateListener;
    public EditorViewListener mViewListener;
    /**
     * Selected effect id; it is 0 when the draft holds no voice change.
     */
    public int mChangeId;

    public MusicDraft mMusicDraft;
    public WorkspaceDraft mWorkspaceDraft;
    public VoiceDraft mVoiceDraft;
    public Set<EditorViewListener> mViewListeners;

    /**
     * Guards the one-time adapter and listener setup, so later true calls only run restore.
     */
    public boolean mInitialized;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mVoiceRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.gallery_voice_preview);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mVoiceAdapter = new ChangeVoiceAdapter(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mViewListener exists only after initialize has run once, so it is removed only if it was
        // added.
        if (mViewListener != null) {
            mViewListeners.remove(mViewListener);
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // The subscription comes before the draft check, so an emission can still start setup when
        // the drafts carry no voice control yet; errors go to DebugUtil.logError.
        addToAutoDisposes(mChangeVoiceInitObservable.subscribe(this::initialize, DebugUtil::logError));
        if (!DraftUtils.hasVoiceControl(mWorkspaceDraft.getFirstMessage(), mMusicDraft.getMessages())) {
            return;
        }
        initialize(true);
        Log.i("VoiceChangePresenter", "onBind");
    }

    private void initialize(boolean initialize) {
        // A false emission does nothing: it runs neither setup nor restore.
        if (!initialize) {
            return;
        }
        if (!mInitialized) {
            mInitialized = true;
            mVoiceAdapter = new ChangeVoiceAdapter(getContext());
            mVoiceRecyclerView.setAdapter(mVoiceAdapter);
            mVoiceAdapter.setCallback(new ChangeVoiceAdapter.ChangeVoiceCallback() {

                @Override
                public boolean isSelected(int id) {
                    return mChangeId == id;
                }

                @Override
                public void clickListener(ChangeVoiceEffect changeVoiceBean) {
                    // Listeners get true here, for a user choice, while restore sends false for a
                    // value reloaded from the draft.
                    mMusicUpdateListener.notifyListeners(listener -> listener.onChangeVoice(changeVoiceBean.mSdkId, true));
                    mChangeId = changeVoiceBean.mSdkId;
                    EditorMusicLogger.logChangeEffect(changeVoiceBean.mSdkId);

                    OriginalVoice.Builder voiceBuilder = mVoiceDraft.ensureFirstBuilder();
                    // An existing VoiceChange is copied and its attributes are passed through
                    // DraftUtils.touch; otherwise a new one gets fresh attributes. In both cases
                    // the effect's SDK type and a new feature id replace the old values.
                    VoiceChange.Builder voiceChangeBuilder = voiceBuilder.hasVoiceChange()
                            ? voiceBuilder.getVoiceChange().toBuilder()
                            .setAttributes(DraftUtils.touch(voiceBuilder.getVoiceChange().getAttributes()))
                            : VoiceChange.newBuilder()
                            .setAttributes(DraftUtils.createAttributes());
                    voiceBuilder.setVoiceChange(voiceChangeBuilder.setSdkType(changeVoiceBean.mSdkId)
                            .setFeatureId(DraftUtils.newFeatureId(changeVoiceBean.mFeatureId)));

                }
            });

            mViewListener = new EditorViewListener() {
                @Override
                public void discardEditChanges() {
                    restore();
                    mVoiceAdapter.notifyDataSetChanged();
                }
            };
            mViewListeners.add(mViewListener);
        }
        // Runs on every true call, so the selection and the listeners are resynced to the draft
        // even after setup is done.
        restore();
    }

    private void restore() {
        OriginalVoice originalVoice = mVoiceDraft.getFirstMessage();
        // Example: a draft voice change with SDK type 3 gives mChangeId 3, so isSelected(3) is
        // true; a missing first message or a missing voice change gives 0.
        if (originalVoice != null && originalVoice.hasVoiceChange()) {
            mChangeId = originalVoice.getVoiceChange().getSdkType();
        } else {
            mChangeId = 0;
        }
        mMusicUpdateListener.notifyListeners(listener -> listener.onChangeVoice(mChangeId, false));
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new VoiceChangePresenterInjector();
        } else {
            return null;
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(VoiceChangePresenter.class, new VoiceChangePresenterInjector());
        } else {
            // Any other tag still yields a one-entry map, with null as the value for this class.
            objectMap.put(VoiceChangePresenter.class, null);
        }
        return objectMap;
    }

}
