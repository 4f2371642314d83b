package com.velbeno.gifshow.v3.editor.prettify.makeup;

import com.kuaishou.edit.draft.Makeup;
import com.kwai.video.westeros.models.MakeupResource;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.makeup.MakeupConfigManager;
import com.velbeno.gifshow.prettify.makeup.interfaces.DefaultMakeupEventListener;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.prettify.EditPrettifyFragment;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The editor's makeup tab: it listens to the makeup panel of the prettify option, turns each
 * picked suite, material or intensity into the renderer's makeup resources (as the camera's
 * makeup controller does), keeps them in the makeup draft and publishes them on "MAKEUP_UPDATE"
 * for the project presenter. The editor's save keeps the picks as the key's last makeup.
 */
public class EditMakeupPresenter extends PresenterV2 implements BindingCallback {
    public static final String TAG = "EditMakeupPresenter";

    public EditorHelperContract mEditorHelperContract;
    public EditPrettifyFragment mFragment;
    public MakeupDraft mMakeupDraft;
    public PrettifyBaseFragment mPrettifyBaseFragment;
    public PrettifyOption mPrettifyOption;
    public Set<EditorViewListener> mViewListeners;
    public WorkspaceDraft mWorkspaceDraft;

    /** EditMakeupPresenterAccessor offers it as "MAKEUP_UPDATE" to the child presenter. */
    public PublishSubject<MakeupUpdateInfo> mMakeupPublisher = PublishSubject.create();

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            Log.i(TAG, "discardEditChanges");
        }

        @Override
        public void saveEditorChanges() {
            Log.i(TAG, "saveEditorChanges");
            MakeupConfigManager.getInstance().saveMakeupConfig(
                    MakeupConfigManager.getInstance().getMakeupModules(getMakeupKey()));
        }
    };

    /** Pictures have no video project, so only a video gets the project presenter. */
    public EditMakeupPresenter(boolean isPicture) {
        if (!isPicture) {
            add(new EditMakeupVideoPresenter());
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        mViewListeners.add(mViewListener);
        mPrettifyOption.getMakeupOption().setIMakeupEventListener(new DefaultMakeupEventListener() {
            @Override
            public void onItemSelect(EvdeLia suite, MakeupPart part, EvdeLia material, boolean onlyUpdateIntensity) {
                updateMakeup(suite, onlyUpdateIntensity);
            }
        });
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mViewListeners.remove(mViewListener);
    }

    private MakeupKey getMakeupKey() {
        return mPrettifyOption.getMakeupOption().getMakeupKey();
    }

    /**
     * The "-10" suite is no makeup: the draft is cleared and no resource is put on the project.
     * Any other pick puts the suite's whole makeup, with the pick already stored, on the project.
     */
    private void updateMakeup(EvdeLia suite, boolean onlyUpdateIntensity) {
        if (suite == null) {
            return;
        }
        MakeupUpdateInfo info = new MakeupUpdateInfo();
        if (TextUtils.equals(suite.mId, "-10")) {
            info.mMakeupResources = new ArrayList<>();
            mMakeupDraft.clear();
        } else {
            MakeupConfigManager manager = MakeupConfigManager.getInstance();
            info.mMakeupResources = manager.convertToMakeupEffectResources(getMakeupKey(), suite.mId);
            if (info.mMakeupResources == null) {
                return;
            }
            info.mMakeupConfig = manager.convertToMakeupConfig(getMakeupKey(), suite,
                    manager.getMakeupModules(getMakeupKey()).isMaleMakeupOn());
            info.mOnlyUpdateIntensity = onlyUpdateIntensity;
            saveMakeupDraft(info);
        }
        mMakeupPublisher.onNext(info);
    }

    /**
     * One sub feature per resource (the form EditMakeupLoader restores), with the part's place and
     * material from the config.
     */
    private void saveMakeupDraft(MakeupUpdateInfo info) {
        Makeup.Builder builder = mMakeupDraft.ensureFirstBuilder().clear();
        MakeupConfig config = info.mMakeupConfig;
        if (config != null) {
            builder.setPrimaryTypeId(config.mSuiteId).setPrimaryIndex(config.mSuiteIndex)
                    .setIsMaleFit(config.mIsMaleFit).setIsAnyAdjusted(config.mIsAnyAdjusted);
        }
        for (MakeupResource resource : info.mMakeupResources) {
            Makeup.SubFeatures.Builder features = Makeup.SubFeatures.newBuilder()
                    .setSecodaryTypeId(resource.getType()).setResPath(resource.getResourceDir())
                    .setIntensity(resource.getIntensity()).setPriority(resource.getPriority());
            if (config != null) {
                for (MakeupConfig.SubConfig subConfig : config.mSubConfigs) {
                    if (TextUtils.equals(subConfig.mPartId, resource.getType())) {
                        features.setSecodaryIndex(subConfig.mPartIndex).setThirdType(subConfig.mMaterialId)
                                .setThirdIndex(subConfig.mMaterialIndex);
                    }
                }
            }
            builder.addSubFeatures(features);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditMakeupPresenterInjector();
        }
        if (tag.equals("provider")) {
            return new EditMakeupPresenterAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(EditMakeupPresenter.class, new EditMakeupPresenterInjector());
        } else if (tag.equals("provider")) {
            objectMap.put(EditMakeupPresenter.class, new EditMakeupPresenterAccessor());
        } else {
            objectMap.put(EditMakeupPresenter.class, null);
        }
        return objectMap;
    }
}
