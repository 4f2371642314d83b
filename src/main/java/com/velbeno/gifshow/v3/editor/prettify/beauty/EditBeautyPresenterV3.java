/*
 * Connects the editor's beauty panel to the edit draft and to the video context. onBind registers
 * a view listener and configures the shared PrettifyOption with layouts, the filter item list, a
 * new EditBeautyRepo and a BeautyEventHandler. It then seeds mSelectedConfig from the draft or the
 * global prettify config, loads custom configs off the main thread, and restores the draft
 * selection on the main thread. Each panel event that changes the look updates mSelectedConfig,
 * writes it into the EditBeautyDraft and emits it on mBeautyUpdatePublisher. onBind dereferences
 * mViewListeners, mPrettifyOption and mEditBeautyDraft, so EditBeautyPresenterV3Injector has to
 * fill them before it runs.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.FeatureId;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.kwai.video.westeros.v2.faceless.FacelessPlugin;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.migration.migrator.MigratorUtil;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.BeautifyConfigConverter;
import com.velbeno.gifshow.edit.previewer.utils.BeautyDraftUtil;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyVersionType;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.beauty.BeautifyConfigV4Converter;
import com.velbeno.gifshow.prettify.beauty.BeautifyLogger;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.beauty.interfaces.IBeautyEventListener;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorViewListenerHelper;
import app.prettify.config.PrettifyHolder;
import base.sdk.proto.photo.meta.ActionHost;
import app.thread.ThreadSchedulers;
import app.gson.config.GsonHolder;
import app.beauty.event.BeautyEventDispatcher;
import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditBeautyPresenterV3 extends PresenterV2 implements BindingCallback {
    public static final String TAG = "EditBeautyPresenterV3";
    /**
     * Starts as a local subject and is replaced when the caller supplies
     * ATTACH_BEAUTY_PRESENTER_PUBLISHER.
     */
    public PublishSubject<Boolean> mAttachBeautyPresenterPublisher = PublishSubject.create();
    /**
     * Emits each config right after saveEditBeauty has stored it; the emitted object is the one
     * held in mSelectedConfig.
     */
    public PublishSubject<BeautifyConfig> mBeautyUpdatePublisher = PublishSubject.create();
    /**
     * Holds the async custom-config load started in onBind; onUnbind disposes it, so
     * restoreEditBeauty does not run after unbinding.
     */
    public io.reactivex.disposables.Disposable mBeautifyConfigModelsObserver;
    public EditBeautyDraft mEditBeautyDraft;
    public EditBeautyRepo mEditBeautyRepo;
    public EditorHelperContract mEditorHelperContract;
    public PrettifyBaseFragment mPrettifyBaseFragment;
    public PrettifyOption mPrettifyOption;
    /**
     * Defaults to 16, the same literal the event handler passes to logItemOperation; the injector
     * overwrites it from VIDEO_EDIT_OPERATION_PACKAGE and resets it to 0.
     */
    public int mReportType = 16;
    /**
     * The config the panel currently applies; it is set to null by save, discard and unbind, and a
     * config whose mId is 0 or below counts as no edit beauty.
     */
    public BeautifyConfig mSelectedConfig;
    public Set<EditorViewListener> mViewListeners;
    /**
     * Added to mViewListeners in onBind and removed in onUnbind; saveEditorChanges and
     * discardEditChanges are the only callbacks that read or change beauty state.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        // Converts the selection to a draft Beauty keyed by the feature id that MigratorUtil
        // derives from its config id, then to photo meta with the argument 1; with no valid
        // selection an empty ActionHost is returned.
        private ActionHost getBeautyArr() {
            if (!hasValidConfig()) {
                return new ActionHost();
            }
            return BeautifyConfigConverter.convertFromDraftToPhotoMetaBeauty(BeautifyConfigConverter.convertToDraftBeauty(EditBeautyPresenterV3.this.mSelectedConfig, MigratorUtil.getFeatureIdFromConfigId(EditBeautyPresenterV3.this.mSelectedConfig.mId)), 1);
        }

        private String getBeautyConfigStr() {
            // Serialises the V4 photo-meta form with the shared Gson; with no valid selection the
            // result is an empty string.
            return hasValidConfig() ? GsonHolder.GSON.toJson(BeautifyConfigV4Converter.convertForPhotoMeta(EditBeautyPresenterV3.this.mSelectedConfig)) : "";
        }

        // A selection counts only if it exists and has a positive id, so the ids -1 and 0 both
        // mean no beauty.
        private boolean hasValidConfig() {
            return EditBeautyPresenterV3.this.mSelectedConfig != null && EditBeautyPresenterV3.this.mSelectedConfig.mId > 0;
        }

        @Override
        public void discardEditChanges() {
            Log.i(EditBeautyPresenterV3.TAG, "discardEditChanges");
            if (EditBeautyPresenterV3.this.mPrettifyBaseFragment != null) {
                EditBeautyPresenterV3.this.mPrettifyBaseFragment.resetBeautyUI();
            }
            // Discard never writes to the video context; it only drops the selection and asks the
            // repo to revert its config changes.
            EditBeautyPresenterV3.this.mSelectedConfig = null;
            EditBeautyPresenterV3.this.mEditBeautyRepo.revertConfigsChange();
        }

        @Override
        public void saveEditorChanges() {
            Log.i(EditBeautyPresenterV3.TAG, "saveEditorChanges");
            if (EditBeautyPresenterV3.this.mPrettifyBaseFragment != null) {
                // When the beauty option hides categories, saving leaves the panel UI as it is.
                if (!EditBeautyPresenterV3.this.mPrettifyOption.getBeautyOption().getHideCategory()) {
                    EditBeautyPresenterV3.this.mPrettifyBaseFragment.resetBeautyUI();
                }
            }
            // All three video-context values are derived from mSelectedConfig, so this has to run
            // before the selection is cleared; with no valid selection it stores an empty string,
            // an empty ActionHost and false.
            EditBeautyPresenterV3.this.mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().setEditBeautyConfig(getBeautyConfigStr()).setEditBeauty(getBeautyArr()).setIsHaveEditBeauty(hasValidConfig());
            EditBeautyPresenterV3.this.mSelectedConfig = null;
        }

        // The remaining callbacks keep the listener's default behaviour.
        @Override
        public void onEditorWillShow() {
            EditorViewListenerHelper.onViewResumed(this);
        }

        @Override
        public void onEnterAnimationStart() {
            EditorViewListenerHelper.onViewDestroyed(this);
        }

        @Override
        public void onEnterAnimationFinish() {
            EditorViewListenerHelper.onViewPaused(this);
        }

        @Override
        public void onExitAnimationStart() {
            EditorViewListenerHelper.onViewLayoutChanged(this);
        }

        @Override
        public void onExitAnimationFinish() {
            EditorViewListenerHelper.onViewRefreshed(this);
        }

        @Override
        public void onExpandFoldHelperViewMoveStart() {
            EditorViewListenerHelper.onViewTapped(this);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
            EditorViewListenerHelper.onViewScrolled(this);
        }

        @Override
        public void onRestart() {
            EditorViewListenerHelper.onViewDragged(this);
        }
    };
    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Panel callbacks that change the look share one sequence: store the config in
     * mSelectedConfig, persist it with saveEditBeauty, then emit it.
     */
    class BeautyEventHandler implements IBeautyEventListener {
        public BeautyEventHandler() {
        }

        @Override
        public void onItemSelect(BeautifyConfig config, BeautyFilterItem filterItem) {
            EditBeautyPresenterV3.this.mSelectedConfig = config;
            // Only the reset-default and null items are persisted and emitted on tap; for other
            // items this callback only records the selection, and persisting is done by the
            // intensity callbacks.
            if (filterItem == BeautyFilterItem.ITEM_RESET_DEFAULT || filterItem == BeautyFilterItem.ITEM_NULL) {
                EditBeautyPresenterV3.this.saveEditBeauty(EditBeautyPresenterV3.this.mSelectedConfig);
                EditBeautyPresenterV3.this.mBeautyUpdatePublisher.onNext(EditBeautyPresenterV3.this.mSelectedConfig);
            }
            // Logs the tapped item's description with operation type 1, whichever item it was.
            EditorV3Logger.logItemOperation(16, "", "", "", filterItem.mDescription, 1);
        }

        // Keeps the listener's default behaviour.
        @Override
        public void onTouchViewClick() {
            BeautyEventDispatcher.onBeautyOpened(this);
        }

        @Override
        public void onCategorySelect(BeautifyConfig config) {
            // config must be non-null: the explicit toString call throws before anything is saved.
            Log.i(EditBeautyPresenterV3.TAG, "beauty category selected, config: " + config + " config:" + config.toString());
            EditBeautyPresenterV3.this.mSelectedConfig = config;
            EditBeautyPresenterV3.this.saveEditBeauty(EditBeautyPresenterV3.this.mSelectedConfig);
            EditBeautyPresenterV3.this.mBeautyUpdatePublisher.onNext(config);
            // An id of -1 is logged as 0; for example mId -1 logs preset_0, while mId 3 logs
            // preset_3.
            int logId = config.mId;
            if (config.mId == -1) {
                logId = 0;
            }
            EditorV3Logger.logItemOperation(16, "", "", "", "preset_" + logId, 1);
        }

        @Override
        public void onCategoryReSelect(BeautifyConfig config) {
            Log.i(EditBeautyPresenterV3.TAG, "beauty category onItemReSelect config:" + (EditBeautyPresenterV3.this.mSelectedConfig != null ? EditBeautyPresenterV3.this.mSelectedConfig.toString() : "null"));
            // Reselection is only logged, with operation type 2, and only when the current
            // selection has an id above 0; the label uses the passed config's id.
            if (EditBeautyPresenterV3.this.mSelectedConfig != null && EditBeautyPresenterV3.this.mSelectedConfig.mId > 0) {
                int logId = config.mId;
                if (config.mId == -1) {
                    logId = 0;
                }
                EditorV3Logger.logItemOperation(16, "", "", "", "preset_" + logId, 2);
            }
        }

        @Override
        public void onItemIntensityChanged(BeautifyConfig config) {
            Log.d(EditBeautyPresenterV3.TAG, "beauty item list onSeekBarProgressChanged  config:" + config.toString());
            // Each call rewrites the draft entry and emits again, so listeners see every intensity
            // change.
            EditBeautyPresenterV3.this.mSelectedConfig = config;
            EditBeautyPresenterV3.this.saveEditBeauty(EditBeautyPresenterV3.this.mSelectedConfig);
            EditBeautyPresenterV3.this.mBeautyUpdatePublisher.onNext(EditBeautyPresenterV3.this.mSelectedConfig);
        }

        @Override
        public void onSeekBarStopTrackingTouch(BeautifyConfig config, BeautyFilterItem filterItem) {
            EditBeautyPresenterV3.this.mSelectedConfig = config;
            EditBeautyPresenterV3.this.saveEditBeauty(EditBeautyPresenterV3.this.mSelectedConfig);
            EditBeautyPresenterV3.this.mBeautyUpdatePublisher.onNext(EditBeautyPresenterV3.this.mSelectedConfig);
            // The id goes into the label unmapped here; the logged value is the item's progress as
            // BeautifyLogger computes it.
            if (filterItem != null) {
                EditorV3Logger.logIntensitySlider(4, "preset_" + config.mId, filterItem.mDescription, BeautifyLogger.getProgressValue(config, filterItem));
            }
        }

        @Override
        public void onBackClick(BeautifyConfig config) {
            EditorV3Logger.logItemOperation(16, "", "", "", "go_back", 1);
        }
    }

    /**
     * Exactly one child presenter is added: the photos-project one for long-picture edits, the
     * video-project one otherwise.
     */
    public EditBeautyPresenterV3(boolean isEditorFromLongPicture) {
        if (isEditorFromLongPicture) {
            add(new EditBeautyPhotosProjectPresenter());
        } else {
            add(new EditBeautyVideoProjectPresenter());
        }
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> hashMap = new HashMap();
        if (tag.equals("injector")) {
            hashMap.put(EditBeautyPresenterV3.class, new EditBeautyPresenterV3Injector());
        } else {
            hashMap.put(EditBeautyPresenterV3.class, null);
        }
        return hashMap;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditBeautyPresenterV3Injector();
        }
        return null;
    }

    @Override
    public void onBind() {
        super.onBind();
        this.mViewListeners.add(this.mViewListener);
        // The repo has to exist before initBeauty, which hands it to the option, and before
        // initLastConfig, which sets its last config.
        this.mEditBeautyRepo = new EditBeautyRepo();
        String beauty_resource_dir = Category.BEAUTY_RESOURCE.getResourceDir();
        Log.i(TAG, "set beauty_resource:" + beauty_resource_dir);
        FacelessPlugin.init(AppContextHolder.get().getAppContext());
        FaceMagicController.setBeautifyExternalBuiltinPath(beauty_resource_dir);
        // initLastConfig runs synchronously, so the option has a last config before the async load
        // finishes and restoreEditBeauty possibly replaces the selection.
        initBeauty();
        initLastConfig();
        // readCustomConfigs runs on the async scheduler and its list is ignored; on completion
        // restoreEditBeauty runs on the main thread, and an error is only logged, which skips the
        // restore.
        this.mBeautifyConfigModelsObserver = Observable.fromCallable(this.mEditBeautyRepo::readCustomConfigs).subscribeOn(ThreadSchedulers.ASYNC).observeOn(ThreadSchedulers.MAIN).subscribe(list -> {
            Log.i(TAG, "BeautifyConfigModels::initConfigs completed.");
            restoreEditBeauty();
        }, Log::logCrashStackTrace);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        Log.i(TAG, "onUnbind");
        this.mViewListeners.remove(this.mViewListener);
        // The disposable is assigned in onBind, so onUnbind needs a prior onBind.
        this.mBeautifyConfigModelsObserver.dispose();
        this.mSelectedConfig = null;
    }

    private void initBeauty() {
        // The plugin's post-beauty version decides which items generateEditBeautyItems returns,
        // and it is queried again there.
        this.mPrettifyOption.getBeautyOption().setBeautyVersionType(PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion());
        this.mPrettifyOption.getBeautyOption().setFragmentLayoutRes(R.layout.fragment_beautify_edit);
        this.mPrettifyOption.getBeautyOption().setConfigViewLayoutRes(R.layout.edit_beautify_config_view);
        this.mPrettifyOption.getBeautyOption().setCategoryItemLayoutRes(R.layout.list_item_beautify_category);
        this.mPrettifyOption.getBeautyOption().setBeautyFilterItems(generateEditBeautyItems());
        this.mPrettifyOption.getBeautyOption().setItemLayoutRes(R.layout.list_item_beautify_config);
        // The panel reads configs through this repo and reports events to this presenter through
        // the handler set on the next line.
        this.mPrettifyOption.getBeautyOption().setIBeautyConfigRepo(this.mEditBeautyRepo);
        this.mPrettifyOption.getBeautyOption().setIBeautyEventListener(new BeautyEventHandler());
    }

    /**
     * Example: when needV4 and isV4 are true and isV4Downgrade is false, the list has 6 base
     * items, 4 face items, 4 V4 items, hair line, clarity and stereo, 17 in total. When all three
     * are false, it has the 6 base items, enlarge eye and hair line, 8 in total.
     */
    private List<BeautyFilterItem> generateEditBeautyItems() {
        BeautifyVersionType type = PluginManager.get(PrettifyPlugin.class).getPostBeautyVersion();
        // The ArrayList copy is needed because Arrays.asList is fixed-size and items are appended
        // below.
        List<BeautyFilterItem> list = new ArrayList(Arrays.asList(new BeautyFilterItem[]{BeautyFilterItem.ITEM_RESET_DEFAULT, BeautyFilterItem.ITEM_BRIGHT, BeautyFilterItem.ITEM_SOFTEN, BeautyFilterItem.ITEM_THIN_FACE, BeautyFilterItem.ITEM_NEW_NARROW_FACE, BeautyFilterItem.ITEM_JAW}));
        if (type.needV4()) {
            list.add(BeautyFilterItem.ITEM_THIN_CHEEKBONE);
            list.add(BeautyFilterItem.ITEM_ENLARGE_EYE);
            list.add(BeautyFilterItem.ITEM_THIN_NOSE);
            list.add(BeautyFilterItem.ITEM_MOUTH);
        } else {
            list.add(BeautyFilterItem.ITEM_ENLARGE_EYE);
        }
        addBeautyV4Items(list, type);
        list.add(BeautyFilterItem.ITEM_HAIR_LINE);
        if (type.needV4()) {
            list.add(BeautyFilterItem.ITEM_CLARITY);
        }
        if (type.isV4()) {
            list.add(BeautyFilterItem.ITEM_STEREO);
        }
        return list;
    }

    private void addBeautyV4Items(List<BeautyFilterItem> list, BeautifyVersionType beautifyVersionType) {
        // Downgrade is checked first, so a type that reports both flags gets only eye bag and
        // wrinkle; a type reporting neither adds nothing.
        if (beautifyVersionType.isV4Downgrade()) {
            list.add(BeautyFilterItem.ITEM_EYE_BAG);
            list.add(BeautyFilterItem.ITEM_WRINKLE);
        } else if (beautifyVersionType.isV4()) {
            list.add(BeautyFilterItem.ITEM_WRINKLE);
            list.add(BeautyFilterItem.ITEM_EYE_BAG);
            list.add(BeautyFilterItem.ITEM_TEETH_BRIGHTEN);
            list.add(BeautyFilterItem.ITEM_BRIGHT_EYE);
        }
    }

    /**
     * Rewrites the draft's first Beauty message from the config: a null config is ignored, feature
     * id 27001 clears the draft, and any other id clears the first builder and stores that feature
     * id with all converted items.
     */
    private void saveEditBeauty(BeautifyConfig config) {
        Log.i(TAG, "saveEditBeauty");
        if (config != null) {
            if (this.mEditBeautyRepo.getFeatureId(config) == 27001) {
                this.mEditBeautyDraft.clear();
            } else {
                // If conversion throws ArrayIndexOutOfBoundsException, the draft is not changed by
                // this call and the exception is reported instead of propagated.
                try {
                    Beauty beauty = BeautifyConfigConverter.convertToDraftBeauty(config, config.mId);
                    this.mEditBeautyDraft.ensureFirstBuilder().clear().setFeatureId(FeatureId.newBuilder().setInternalValue(this.mEditBeautyRepo.getFeatureId(config))).addAllItem(beauty.getItemList());
                } catch (ArrayIndexOutOfBoundsException e) {
                    ExceptionHandler.handleCaughtException(new Throwable("save edit beauty draft error", e));
                }
            }
        }
    }

    /**
     * Looks up the repo's custom config for the draft's feature id, overlays the values decoded
     * from the draft, and makes the result the repo's last config; an empty draft leaves the state
     * initLastConfig set.
     */
    private void restoreEditBeauty() {
        Log.i(TAG, "restoreEditBeauty");
        Beauty brightfaceBeauty = this.mEditBeautyDraft.getFirstMessage();
        if (brightfaceBeauty != null) {
            int featureIdValue = brightfaceBeauty.getFeatureId().getInternalValue();
            this.mSelectedConfig = this.mEditBeautyRepo.getCustomConfig(featureIdValue);
            BeautifyConfig config = BeautifyConfigConverter.convertFromDraftToBeautifyConfig(brightfaceBeauty, this.mEditBeautyRepo.getBeautyConfigId(brightfaceBeauty.getFeatureId().getInternalValue()));
            // The decoded config is given the custom config's id before copy, so the selection
            // keeps that id whatever copy transfers.
            config.mId = this.mSelectedConfig.mId;
            this.mSelectedConfig.copy(config);
            this.mEditBeautyRepo.setLastBeautyConfig(this.mSelectedConfig);
        }
    }

    /**
     * Creates a selection if none exists, using the global prettify beauty id when a global config
     * is present, then overlays draft values using BeautyDraftUtil's id mapping; the result
     * becomes the last config of both the repo and the panel option.
     */
    private void initLastConfig() {
        Log.i(TAG, "restoreEditBeauty");
        Beauty brightfaceBeauty = this.mEditBeautyDraft.getFirstMessage();
        if (this.mSelectedConfig == null) {
            this.mSelectedConfig = new BeautifyConfig();
            if (PrettifyHolder.getConfig() != null) {
                this.mSelectedConfig.mId = PrettifyHolder.getConfig().getBeautyId();
            }
        }
        if (brightfaceBeauty != null) {
            BeautifyConfig config = BeautifyConfigConverter.convertFromDraftToBeautifyConfig(brightfaceBeauty, BeautyDraftUtil.getBeautyConfigId(brightfaceBeauty.getFeatureId().getInternalValue()));
            // Unlike restoreEditBeauty, here the id decoded from the draft replaces the
            // selection's existing id.
            this.mSelectedConfig.mId = config.mId;
            this.mSelectedConfig.copy(config);
        } else {
            Log.i(TAG, "has no EditBeautyDraft");
        }
        this.mEditBeautyRepo.setLastBeautyConfig(this.mSelectedConfig);
        this.mPrettifyOption.getBeautyOption().setLastBeautyConfig(this.mSelectedConfig);
    }
}
