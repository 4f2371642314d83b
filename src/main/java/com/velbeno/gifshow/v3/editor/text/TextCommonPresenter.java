/*
 * Drives the text and subtitle editing panel over a decoration container. onBind opens an edit
 * session on mTextDraft, registers mViewListener, configures the container's safe area and action
 * listener, initialises the text element view model, installs a DecorationInterface that feeds the
 * timeline, fetches fonts and shows the keyboard popup. The decoration action listener keeps the
 * text and subtitle range lists in mTimelineSavedData in step with elements being added, selected,
 * unselected, inserted or deleted. After each such change it pushes an event on
 * mDecorationTimelineUpdate. The view listener later commits or discards the draft and unbinds the
 * panel; onUnbind undoes the listener and popup registrations.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.decoration.widget.BaseDrawer;
import com.velbeno.gifshow.decoration.widget.DecorationContainerView;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.decoration.widget.DecorationSafeAreaHelper;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.TextKeyboardPopupDelegate;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.decoration.presenter.TextElementPresenter;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import app.experiment.ABTestManager;
import app.util.feature.config.FeatureSwitch;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextCommonPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public static final String TAG = "TextCommonPresenter";

  /**
   * Chooses which decoration container and which text element view model onBind fetches; also
   * readable and writable through the accessor key IS_COVER_PANEL.
   */
  public Boolean mIsCoverPanel = false;

  public TextDraft mTextDraft;

  public FontViewModel mFontViewModel;

  public WorkspaceDraft mWorkspaceDraft;

  public EditorDelegate mEditorDelegate;

  public EditorHelperContract mEditorHelperContract;

  public DecorationPlayer mDecorationPlayer;

  public Set<EditorViewListener> mViewListeners;

  public ValueProvider<Action.Type> mTextType;

  public ValueProvider<DecorationInterface> mDecorationImpl;

  public PublishSubject<Object> mDecorationTimelineUpdate;

  public TimelineSavedData mTimelineSavedData;

  public ValueProvider<DefaultRangeData> mEditingActionReference;
  public TextElementViewModel mTextElementViewModel;
  public PublishSubject<ReEditCoverPresenter.Action> mCoverOutPutFilePublisher;
  public PublishSubject<String> mTextRestoreFinishPublisher;

  public TextKeyboardPopupDelegate mKeyboardPopupWindow;
  public LinearLayout mLlAutoAddSubtitle;
  public LinearLayout mLlSubtitleStyleContainer;
  public EditDecorationContainerView<EditTextBaseElementData, EditTextBaseElement<? extends EditTextBaseElementData>> mEditDecorationContainerView;
  /**
   * Decides which drawers the container draws; replaceable through the accessor key
   * SHOWING_DELEGATE.
   */
  public EditDecorationContainerView.ShowingDelegate mShowingDelegate = new EditDecorationContainerView.ShowingDelegate() {
    @Override
    public boolean needShowByView(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
      return true;
    }

    @Override
    public boolean isDrawerNeedShowNow(EditDecorationBaseDrawer<? extends EditBaseDrawerData> drawer) {
      boolean needShow;
      // Only EditTextBaseElement drawers can pass either branch. For picture workspaces the
      // rounded start time must equal the current position exactly: a start of 1999.6 rounds to
      // 2000 and shows only at position 2000. Video uses the play-time range check instead.
      if (isPictures()) {
        // 图片需要不显示其他时间段的text
        needShow = Math.round(drawer.getStartTime()) == mDecorationPlayer.getCurrentPos() && drawer instanceof EditTextBaseElement;
      } else {
        needShow = EditDecorationContainerView.isDrawerInCurrentPlayTime(drawer, mDecorationPlayer.getCurrentPos()) && drawer instanceof EditTextBaseElement;
      }
      return needShow;
    }
  };

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mLlAutoAddSubtitle = ViewBindUtils.bindWidget(rootView, R.id.ll_auto_add_subtitle);
    mLlSubtitleStyleContainer = ViewBindUtils.bindWidget(rootView, R.id.ll_subtitle_style_container);
  }

  /**
   * A new instance is built on every call; any tag other than the two known ones yields null.
   */
  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new TextCommonPresenterInjector();
    }
    if (tag.equals("provider")) {
      return new TextCommonPresenterAccessor();
    }
    return null;
  }

  /**
   * Unknown tags still yield a one-entry map, with this class mapped to null rather than an empty
   * map.
   */
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectMap = new HashMap<Class, Object>();
    if (tag.equals("injector")) {
      objectMap.put(TextCommonPresenter.class, new TextCommonPresenterInjector());
    } else if (tag.equals("provider")) {
      objectMap.put(TextCommonPresenter.class, new TextCommonPresenterAccessor());
    } else {
      objectMap.put(TextCommonPresenter.class, null);
    }
    return objectMap;
  }

  @Override
  public void onBind() {
    super.onBind();
    // Opens the edit session that saveEditorChanges commits or discardEditChanges rolls back, so
    // it must come before any change to the draft.
    mTextDraft.startEdit();
    mViewListeners.add(mViewListener);
    mEditDecorationContainerView = mEditorDelegate.getDecorationContainerView(mIsCoverPanel);
    // Safe area is enabled for every workspace type except single picture, KTV song and picture
    // types; it can be shown only under the same type rule plus the feature switch or the
    // enableTextSafeArea experiment. The lambda logs each time the area is shown.
    mEditDecorationContainerView.updateSafeAreaInfo(
        new DecorationSafeAreaHelper.SafeAreaInfo()
            .setEnableSafeArea(mEditorDelegate.getType() != Workspace.Type.SINGLE_PICTURE && mEditorDelegate.getType() != Workspace.Type.KTV_SONG && !EditUtils.isPicturesType(mEditorDelegate.getType()))
            .setCanShowSafeArea(mEditorDelegate.getType() != Workspace.Type.SINGLE_PICTURE && mEditorDelegate.getType() != Workspace.Type.KTV_SONG && !EditUtils.isPicturesType(mEditorDelegate.getType()) && (FeatureSwitch.isSafeAreaEnabled() || ABTestManager.getBoolean("enableTextSafeArea")))
            .setHintString(CommonUtil.string(R.string.video_process_safe_area_hint_text))
            .setIsCover(false),
        () -> EditorV3Logger.logDecorationSafeAreaShow("text"));

    // Removed again in onUnbind, so each bind adds exactly one copy.
    mEditDecorationContainerView.addDecorationActionListenerToFirst(mDefaultDecorationActionListener);

    mTextElementViewModel = EditUtils.getTextElementViewModel(mEditorDelegate, mIsCoverPanel);
    mTextElementViewModel.init(mTextDraft);

    mDecorationImpl.set(new DecorationInterface() {
      @Override
      public boolean needUnSelectWhenSeek() {
        // Seeking deselects the element only in long-picture and atlas workspaces.
        return mWorkspaceDraft.getType() == Workspace.Type.LONG_PICTURE
            || mWorkspaceDraft.getType() == Workspace.Type.ATLAS;
      }

      @Override
      public LinearBitmapContainer.FirstDrawListener getFirstDrawListener() {
        return () -> PostPerformanceStatics.getInstance().stop("EDIT_OPEN_TEXT_THUMBNAIL");
      }

      // Changes the shared range objects in place, so the flags and styles set here stay in
      // mTimelineSavedData. Text ranges come first in the result, then subtitle ranges. On the
      // subtitle panel text ranges become unselectable; on the text panel subtitle ranges do; for
      // any other type both kinds are left selectable.
      @Override
      public List<DefaultRangeData> getMergedRangeDataListForType() {
        List<DefaultRangeData> list = Lists.newArrayList();

        // 代表的是文字的默认数据list，该list中可能需要修改一些数据的状态。
        for (DefaultRangeData rangeData : mTimelineSavedData.mTextRangeDataList) {
          if (mTextType.get() == Action.Type.SUBTITLE) {
            // 字幕面板，文字的区间都不能选中
            rangeData.getExtData().setCanEdit(false);
            rangeData.setRangeStyle(TimelineSavedData.TEXT_UNSELECTABLE_RANGE_STYLE);
            rangeData.setRangeSelectable(false);
          } else {
            // 文字面板，文字的区间可以被选中
            rangeData.setRangeSelectable(true);
            rangeData.getExtData().setCanEdit(true);
            rangeData.setRangeStyle(TimelineSavedData.DEFAULT_RANGE_STYLE);
          }
        }

        list.addAll(mTimelineSavedData.mTextRangeDataList);

        // 代表的是字幕的默认数据list，该list中可能需要修改一些数据的状态。
        for (DefaultRangeData rangeData : mTimelineSavedData.mSubtitleRangeDataList) {
          if (mTextType.get() == Action.Type.TEXT) {
            // 文字面板，字幕的区间不能选中
            rangeData.setRangeSelectable(false);
            rangeData.getExtData().setCanEdit(false);
            rangeData.setRangeStyle(TimelineSavedData.SUBTITLE_UNSELECTABLE_RANGE_STYLE);
          } else {
            // 字幕面板，字幕的区间可以被选中
            rangeData.setRangeSelectable(true);
            rangeData.getExtData().setCanEdit(true);
            rangeData.setRangeStyle(TimelineSavedData.SUBTITLE_SELECTABLE_RANGE_STYLE);
          }
        }

        list.addAll(mTimelineSavedData.mSubtitleRangeDataList);

        return list;
      }

      @Override
      public List<DefaultRangeData> getRangeDataListForType() {
        // Returns the live list of the current panel's kind, not a copy.
        return getDefaultRangeDataList();
      }
    });

    checkNeedFetchFont();

    // Built once and reused across binds until onUnbind dismisses it and drops the reference.
    if (mKeyboardPopupWindow == null) {
      mKeyboardPopupWindow = new TextKeyboardPopupDelegate((android.app.Activity) mEditorDelegate.getContext(),
          mTextElementViewModel.getKeyboardListener());
    }
    mKeyboardPopupWindow.show();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The child presenter is added once at creation, not on every bind.
    add(new TextElementPresenter());
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    // Does not commit or discard the draft; that is left to the view listener callbacks.
    mEditDecorationContainerView.removeDecorationActionListener(mDefaultDecorationActionListener);
    mViewListeners.remove(mViewListener);
    if (mKeyboardPopupWindow != null) {
      mKeyboardPopupWindow.dismiss();
      mKeyboardPopupWindow = null;
    }
  }

  /**
   * The flag is static, so across all instances the network font load starts at most once per
   * process; it is set right after the call whatever the load's outcome.
   */
  private void checkNeedFetchFont() {
    if (!FontViewModel.sHasFetchFontFromNet) {
      // 进入编辑页，加载网络字体。
      mFontViewModel.loadFontData(true);
      FontViewModel.sHasFetchFontFromNet = true;
    }
  }

  private List<DefaultRangeData> getDefaultRangeDataList() {
    return getDefaultRangeDataList(isSubtitlePanel());
  }

  /**
   * Picks the subtitle list when isSubtitle is true, otherwise the text list.
   */
  private List<DefaultRangeData> getDefaultRangeDataList(boolean isSubtitle) {
    return isSubtitle ? mTimelineSavedData.mSubtitleRangeDataList : mTimelineSavedData.mTextRangeDataList;
  }

  private boolean isSubtitlePanel() {
    return mTextType.get() == Action.Type.SUBTITLE;
  }

  private boolean isPictures() {
    return EditUtils.isPicturesType(mWorkspaceDraft.getType());
  }


  public DecorationContainerView.DefaultDecorationActionListener<EditTextBaseElementData, EditTextBaseElement<? extends EditTextBaseElementData>> mDefaultDecorationActionListener =
      new DecorationContainerView.DefaultDecorationActionListener<EditTextBaseElementData, EditTextBaseElement<? extends EditTextBaseElementData>>() {

        // The range kind comes from where the element was created, not from the open panel, so a
        // subtitle element goes into the subtitle list even while the text panel is open. The
        // layer index ties the range to its element; tag is not used here.
        private void addDefaultRangeData(
            EditTextBaseElement<? extends EditTextBaseElementData> drawer,
            Object tag, boolean needClearStatus) {
          EditTextBaseElementData drawerData = drawer.getEditTextBaseElementData();
          Action action = new Action.Builder(
              EditTextManager.addInSubtitle(drawerData.getFromWhere()) ?
                  Action.Type.SUBTITLE : Action.Type.TEXT,
              drawerData.getLayerIndex())
              .setDrawer(drawer)
              .setStartPosition(drawerData.getStartTime())
              .setTimeLen(drawerData.getDuration())
              .build();

          DefaultRangeData defaultRangeData = new DefaultRangeData(action);
          if (EditTextManager.addInSubtitle(drawerData.getFromWhere())) {
            mTimelineSavedData.mSubtitleRangeDataList.add(defaultRangeData);
          } else {
            mTimelineSavedData.mTextRangeDataList.add(defaultRangeData);
          }
          // Only when true does the new range become the one being edited.
          if (needClearStatus) {
            mEditingActionReference.set(defaultRangeData);
          }

          // The emitted object carries no data; it only tells observers to refresh the timeline.
          mDecorationTimelineUpdate.onNext(new Object());
        }

        @Override
        public void onAdd(EditTextBaseElement<? extends EditTextBaseElementData> drawer, Object tag) {
          super.onAdd(drawer, tag);
          addDefaultRangeData(drawer, tag, true);
          Log.i(TAG, "onAdd decorationDrawer:" + drawer + ",isInSubtitle:" + isSubtitlePanel());
        }

        @Override
        public void onSelect(EditTextBaseElement<? extends EditTextBaseElementData> drawer) {
          super.onSelect(drawer);

          DefaultRangeData selectedDefaultRangeData = null;
          // Looks only in the current panel's list; if several ranges share the layer index the
          // last one wins, and each match is re-pointed at this drawer instance.
          for (DefaultRangeData rangeData : getDefaultRangeDataList()) {
            if (rangeData.getLayerIndex() == drawer.getLayerIndex()) {
              selectedDefaultRangeData = rangeData;

              if (rangeData.getExtData().getDrawer() != drawer) {
                rangeData.getExtData().setDrawer(drawer);
              }
            }
          }

          if (selectedDefaultRangeData != null) {
            selectedDefaultRangeData.setRangeSelected(true);

            mEditingActionReference.set(selectedDefaultRangeData);

            mDecorationTimelineUpdate.onNext(new Object());
          } else {
            // When nothing matches, the error is logged and the editing reference is left as it
            // was.
            DebugUtil.logError(new RuntimeException(
                "onSelect error selectedDefaultRangeData is null" + " decorationDrawer:"
                    + drawer));
          }
        }

        @Override
        public void onUnSelect(
            EditTextBaseElement<? extends EditTextBaseElementData> drawer) {
          super.onUnSelect(drawer);
          // With no range being edited there is nothing to clear, so it logs and stops before
          // touching the timeline.
          if (mEditingActionReference.get() == null) {
            DebugUtil.logError(new RuntimeException(
                "onSelect error selectedDefaultRangeData is null" + " decorationDrawer:" + drawer));
            return;
          }
          mEditingActionReference.get().setRangeSelected(false);
          mEditingActionReference.set(null);

          mDecorationTimelineUpdate.onNext(new Object());
        }

        @Override
        public void onInsert(EditTextBaseElement<? extends EditTextBaseElementData> drawer, Object tag) {
          super.onInsert(drawer, tag);
          // With tag 12 the element is inserted without any range data.
          if (tag != null && tag.equals(12)) {
            // no need to add DefaultRangeData
          } else {
            addDefaultRangeData(drawer, tag, false);

            if (tag != null && tag.equals(15)) {
              TimelineSavedData savedData = mEditorDelegate.getEditorContext()
                  .getTimelineSavedData();
              // When the editor context holds its own saved data, the whole list of this element's
              // kind is copied over after the add so both hold the same range objects; the other
              // kind's list is left alone.
              if (savedData != mTimelineSavedData) {
                // 将当前的区间数据同步到编辑器上下文的 savedData 中
                boolean isSubtitle = EditTextManager.addInSubtitle(
                    drawer.getEditTextBaseElementData().getFromWhere());
                List<DefaultRangeData> rangeDataList = isSubtitle ?
                    mTimelineSavedData.mSubtitleRangeDataList
                    : mTimelineSavedData.mTextRangeDataList;
                List<DefaultRangeData> originRangeDataList = isSubtitle ?
                    savedData.mSubtitleRangeDataList
                    : savedData.mTextRangeDataList;
                // Clearing first keeps the copy from duplicating ranges already present in the
                // context's list.
                originRangeDataList.clear();
                originRangeDataList.addAll(rangeDataList);
              }
            }
          }
        }

        @Override
        public void onDelete(EditTextBaseElement<? extends EditTextBaseElementData> drawer, Object tag) {
          super.onDelete(drawer, tag);

          boolean isSubtitle = EditTextManager.addInSubtitle(
              drawer.getEditTextBaseElementData().getFromWhere());
          DefaultRangeData toDelete = null;
          // Matches by layer index in the list of the element's own kind; the last match is
          // removed. If none matches, remove(null) leaves a list without null entries unchanged.
          for (DefaultRangeData rangeData : getDefaultRangeDataList(isSubtitle)) {
            if (rangeData.getLayerIndex() == drawer.getLayerIndex()) {
              toDelete = rangeData;
            }
          }
          getDefaultRangeDataList(isSubtitle).remove(toDelete);

          // The editing reference is cleared whichever element was deleted.
          mEditingActionReference.set(null);

          mDecorationTimelineUpdate.onNext(new Object());

          // Deleting the last subtitle on the subtitle panel hides the style container and shows
          // the auto-add entry again, except when tag is 11.
          if (isSubtitlePanel() && mTimelineSavedData.mSubtitleRangeDataList.isEmpty()) {
            if (null != tag && tag.equals(11)) {
              // do nothing
            } else {
              ViewUtil.setViewVisibility(mLlSubtitleStyleContainer, View.GONE, false);
              ViewUtil.setViewVisibility(mLlAutoAddSubtitle, View.VISIBLE, false);
            }
          }
        }
      };


  public EditorViewListener mViewListener = new EditorViewListener() {


    @Override
    public void saveEditorChanges() {
      // Order matters: the draft is committed before the editor is finished, then the result is
      // pushed to the player, the panel is unbound and SAVE is published.
      mTextDraft.commitEdit();

      mEditorHelperContract.finishEditor(true);
      if (isPictures()) {
        // Picture workspaces refresh the animated sub asset; video pushes the text to the player
        // through the view model.
        mDecorationPlayer.updateAnimatedSubAsset();
      } else {
        mTextElementViewModel.syncTextToPlayer();
      }
      mTextElementViewModel.unbindPanel();
      mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.SAVE);
    }

    @Override
    public void discardEditChanges() {
      // The current element is unselected before the draft is rolled back.
      mEditDecorationContainerView.unSelectDecoration();
      mTextDraft.discardEdit();
      mEditorHelperContract.finishEditor(false);
      // Video workspaces skip the player refresh here and rely on the reload that follows.
      if (isPictures()) {
        mDecorationPlayer.updateAnimatedSubAsset();
      }
      mTextElementViewModel.reload(15);

      mTextElementViewModel.unbindPanel();
      mCoverOutPutFilePublisher.onNext(ReEditCoverPresenter.Action.DISCARD);
    }

    @Override
    public void onEnterAnimationFinish() {
      // Waits for a layout pass where the container has non-zero width and height, then removes
      // itself so the body runs once per enter animation.
      mEditDecorationContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              if (mEditDecorationContainerView.getWidth() > 0
                  && mEditDecorationContainerView.getHeight() > 0) {
                mEditDecorationContainerView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);

                // mFirstBind is true only for the first bind of this presenter and is cleared just
                // after.
                mTextElementViewModel.bindPanel(mFirstBind);
                // For video each text drawer is updated so it draws against the measured
                // container; other drawer types are skipped.
                if (!isPictures()) {
                  List decorationDrawerList =
                      mEditDecorationContainerView.getDecorationDrawerList();
                  if (decorationDrawerList != null) {
                    for (BaseDrawer drawer : (List<BaseDrawer>) decorationDrawerList) {
                      if (drawer instanceof EditTextBaseElement) {
                        drawer.update();
                      }
                    }
                  }
                }

                mFirstBind = false;
                // With an empty subtitle id nothing is published.
                String textId = mTextElementViewModel.getSubtitleTextId();
                if (TextUtils.isEmpty(textId)) {
                  return;
                }
                mTextRestoreFinishPublisher.onNext(textId);
              }
            }
          });
      // Picture workspaces stop the thumbnail timer here as well; the DecorationInterface
      // first-draw listener stops it under the same key.
      if (EditUtils.isPicturesType(mWorkspaceDraft.getType())) {
        PostPerformanceStatics.getInstance().stop("EDIT_OPEN_TEXT_THUMBNAIL");
      }
    }
  };

  /**
   * Declared after mViewListener but read only inside its layout callback, so it is already true
   * by then.
   */
  public boolean mFirstBind = true;
}
