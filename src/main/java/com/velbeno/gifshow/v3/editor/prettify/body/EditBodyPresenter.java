/*
 * Connects the body-slimming panel to the editor draft and to a rendering child presenter. The
 * constructor adds either a picture child or a video child. On bind it registers a save listener,
 * points the panel option at this class for fragment lifecycle callbacks, and restores slider
 * values from the body draft into the activity-scoped session. When the fragment view is created,
 * each intensity is observed. Every change rewrites the draft and publishes the session on
 * mBodyPublisher. Saving the editor copies the session into the video context as log info.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.edit.draft.Slimming;
import com.kuaishou.edit.draft.SlimmingItem;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.Log;

import app.prettify.lifecycle.PrettifyLifecycleHelper;
import app.resources.strings.inject.core.BindingCallback;
import app.stats.log.edit.body.BodySlimmingInfo;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditBodyPresenter extends PresenterV2
        implements IPrettifyLifecycleListener, BindingCallback {

    public static final String TAG = "EditBodyPresenter";

    public PrettifyOption mPrettifyOption;

    public BodyDraft mBodyDraft;

    public WorkspaceDraft mWorkspaceDraft;

    public PrettifyBaseFragment mPrettifyBaseFragment;

    public EditorHelperContract mEditorHelperContract;

    public Set<EditorViewListener> mViewListeners;

    /**
     * Exposed to children as 'BODY_UPDATE' by EditBodyPresenterAccessor. Each emission carries the
     * whole session, not only the item that changed.
     */
    public PublishSubject<BodySlimmingSession> mBodyPublisher = PublishSubject.create();

    /**
     * Cached by getSession; read it through that method so it is created lazily.
     */
    public BodySlimmingSession mSession;
    /**
     * Registered in onBind and removed in onUnbind. Discarding only logs. Saving writes the
     * converted session, plus whether any item holds a non-none value, into the video context, so
     * nothing is written when the user discards.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            Log.i(TAG, "discardEditChanges");
        }

        @Override
        public void saveEditorChanges() {
            Log.i(TAG, "saveEditorChanges");
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext()
                    .setEditBody(convertFromSession(getSession()));
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext()
                    .setEditBodyUsed(!getSession().isAllNoneValue());
        }
    };

    /**
     * Builds one log item per real config, in config order. A null intensity falls back to the
     * item's default intensity. hasAdjusted is true if any config reports isAdjusted. For three
     * configs where only the second is adjusted, items has length 3 and hasAdjusted is true. An
     * empty config array gives an empty items array and false.
     */
    public static BodySlimmingInfo convertFromSession(BodySlimmingSession session) {
        BodySlimmingInfo ret = new BodySlimmingInfo();
        boolean adjusted = false;
        BodySlimmingConfig[] bodySlimmingConfigs = session.getRealConfigs();
        int n = bodySlimmingConfigs.length;
        ret.items = new BodySlimmingInfo.BodySlimmingItem2[n];
        for (int i = 0; i < n; i++) {
            BodySlimmingInfo.BodySlimmingItem2 item = new BodySlimmingInfo.BodySlimmingItem2();
            ret.items[i] = item;
            Integer intensity = bodySlimmingConfigs[i].getIntensity().getValue();
            item.loggerName = bodySlimmingConfigs[i].getItem().getLoggerName();
            item.intensity = intensity == null
                    ? bodySlimmingConfigs[i].getItem().getDefaultIntensity() : intensity;

            if (!adjusted && bodySlimmingConfigs[i].isAdjusted()) {
                adjusted = true;
            }
        }
        ret.hasAdjusted = adjusted;
        return ret;
    }

    /**
     * Exactly one rendering child is added, chosen at construction, so an instance cannot switch
     * between picture and video later.
     */
    public EditBodyPresenter(boolean isPicture) {
        if (isPicture) {
            add(new EditBodyPicPresenter());
        } else {
            add(new EditBodyVideoPresenter());
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // The listener and option are set up before restoreBodyDraft. That method reads
        // mBodyDraft, so injection must have happened before bind.
        mViewListeners.add(mViewListener);

        initOption();
        restoreBodyDraft();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditBodyPresenterInjector();
        }
        if (tag.equals("provider")) {
            return new EditBodyPresenterAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            objectMap.put(EditBodyPresenter.class, new EditBodyPresenterInjector());
        } else if (tag.equals("provider")) {
            objectMap.put(EditBodyPresenter.class, new EditBodyPresenterAccessor());
        } else {
            objectMap.put(EditBodyPresenter.class, null);
        }
        return objectMap;
    }

    /**
     * Sets the panel layout and registers this presenter, so the fragment's lifecycle calls arrive
     * in the onPFragment methods below.
     */
    private void initOption() {
        mPrettifyOption.getBodyOption().setFragmentLayoutRes(R.layout.edit_body_fragment_layout);
        mPrettifyOption.getBodyOption().setIPrettifyLifecycleListener(this);
    }

    private void restoreBodyDraft() {
        // The session is obtained before the null check, so it is created even when there is no
        // draft to restore.
        BodySlimmingSession session = getSession();
        Slimming slimming = mBodyDraft.getFirstMessage();
        if (slimming == null) {
            return;
        }

        // Draft values are scaled by 100 to get the session intensities.
        for (int i = 0; i < slimming.getItemsList().size(); i++) {
            SlimmingItem item = slimming.getItemsList().get(i);
            // Types outside 1 to 8 fall through without effect. For example, an item of type 4
            // with value 0.5 sets the waist intensity to 50. The int cast truncates any fraction
            // left after scaling.
            switch (item.getType()) {
                case 1:
                    session.getGlobal().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 2:
                    session.getHead().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 3:
                    session.getNeck().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 4:
                    session.getWaist().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 5:
                    session.getHip().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 6:
                    session.getLeg().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 7:
                    session.getShoulder().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
                case 8:
                    session.getBreasts().setCurrentIntensity((int) (item.getValue() * 100));
                    break;
            }
        }
        // Clears the selected item once values are restored. An empty draft returns earlier and
        // leaves the selection as it was.
        session.setSelectedPos(-1);
    }

    /**
     * Keeps the draft in step with the session. When every item is at its none value, the first
     * message is cleared so it holds no items. Otherwise its items are replaced with one entry per
     * real config, typed by convertToSdkType and valued by the config's SDK value.
     */
    private void saveBodyDraft() {
        if (getSession().isAllNoneValue()) {
            mBodyDraft.ensureFirstBuilder().clear();
            return;
        }

        List<SlimmingItem> items = new ArrayList<>();
        BodySlimmingConfig[] configs = getSession().getRealConfigs();
        for (BodySlimmingConfig config : configs) {
            SlimmingItem.Builder builder = SlimmingItem.newBuilder();
            builder.setType(EditBodyUtils.convertToSdkType(config));
            builder.setValue(config.getSdkValue());
            items.add(builder.build());
        }

        mBodyDraft.ensureFirstBuilder().clear().addAllItems(items);
    }

    @Override
    public void onPFragmentCreateView() {
        // Without the fragment there is no lifecycle owner for the observers. In that case the
        // problem is reported as a caught exception and no observers are added.
        if (mPrettifyBaseFragment == null) {
            ExceptionHandler.handleCaughtException(new Throwable("onPFragmentCreateView fragment is null"));
            return;
        }

        BodySlimmingConfig[] configs = getSession().getRealConfigs();
        for (BodySlimmingConfig config : configs) {
            // Observed with the fragment as owner, so each callback follows the fragment's
            // lifecycle. A change on any item runs updateEffects.
            config.getIntensity().observe(mPrettifyBaseFragment, (intensity) -> {
                updateEffects();
            });
        }
    }

    private void updateEffects() {
        // The draft is written first and the session is published second, and both steps use the
        // same session object.
        saveBodyDraft();
        mBodyPublisher.onNext(getSession());
    }

    private BodySlimmingSession getSession() {
        if (mSession == null) {
            // Scoped to the activity's view-model store, so other code asking the same
            // EditorActivity for BodySlimmingSession gets this instance. getActivity must return
            // an EditorActivity, or the cast fails.
            mSession = ViewModelProviders.of((EditorActivity) getActivity()).get(BodySlimmingSession.class);
        }
        return mSession;
    }

    @Override
    public void onUnbind() {
        // Removed before super.onUnbind, mirroring onBind, where it was added after super.onBind.
        mViewListeners.remove(mViewListener);
        super.onUnbind();
    }

    /**
     * This and the other fragment lifecycle callbacks only forward to PrettifyLifecycleHelper,
     * passing this presenter.
     */
    @Override
    public void onPFragmentPause() {
        PrettifyLifecycleHelper.onPFragmentPause(this);
    }

    @Override
    public void onPFragmentResume() {
        PrettifyLifecycleHelper.onPFragmentResume(this);
    }

    @Override
    public void onPFragmentStart() {
        PrettifyLifecycleHelper.onPFragmentStart(this);
    }

    @Override
    public void onPFragmentStop() {
        PrettifyLifecycleHelper.onPFragmentStop(this);
    }

    @Override
    public void onPFragmentHiddenChanged(boolean hidden) {
        PrettifyLifecycleHelper.onPFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPFragmentDestroyView() {
        PrettifyLifecycleHelper.onPFragmentDestroyView(this);
    }

    @Override
    public void onPFragmentCreate() {
        PrettifyLifecycleHelper.onPFragmentCreate(this);
    }

    @Override
    public void onPFragmentViewCreated(View view, Bundle savedInstanceState) {
        PrettifyLifecycleHelper.onPFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPFragmentDestroy() {
        PrettifyLifecycleHelper.onPFragmentDestroy(this);
    }
}
