/*
 * Finishes a re-edit session when a SAVE or DISCARD action arrives on mCoverOutPutFilePublisher,
 * but only for workspaces whose source is REEDIT. A SAVE shows a non-cancelable progress dialog.
 * For a single-picture workspace that DraftUtils says needs a cover, it first encodes the
 * workspace to a file on the background scheduler, stores that file as the cover, and writes each
 * text's caption and bubble corners into the photo meta. saveDraft then persists the workspace,
 * returns RESULT_OK and closes the activity, while any other action closes it with result 0.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.encode.EncodeInfo;
import com.velbeno.gifshow.encode.EncodeManager;
import com.velbeno.gifshow.encode.EncodeRequest;
import com.velbeno.gifshow.fragment.AttrAnimProgressFragment;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import media.photo.meta.text.model.Bubble;
import media.photo.meta.text.model.TitleText;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ReEditCoverPresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "ReEditCoverPresenter";
  
  public CoverDraft mCoverDraft;
  
  /**
   * Event stream that drives onBind: each emitted Action either saves the re-edit or discards it.
   */
  public PublishSubject<Action> mCoverOutPutFilePublisher;
  
  public EditorDelegate mEditorDelegate;
  
  public WorkspaceDraft mWorkSpaceDraft;
  
  // Derives the four corner points of the bubble from the sticker's center and size.
  private void addLocation(StickerResult result, Bubble bubble) {
    float width = (float) result.getResourceWidth();
    float height = (float) result.getResourceHeight();
    float centerX = result.getCenterX();
    float centerY = result.getCenterY();
    float halfWidth = width / 2.0F;
    float halfHeight = height / 2.0F;
    bubble.topLeft = new Bubble.BubbleLocation();
    bubble.topRight = new Bubble.BubbleLocation();
    bubble.bottomLeft = new Bubble.BubbleLocation();
    bubble.bottomRight = new Bubble.BubbleLocation();
    // Each corner is the center plus or minus half the resource size. For example, center (100,
    // 50) with size 40 x 20 gives top-left (80, 40), top-right (120, 40), bottom-left (80, 60) and
    // bottom-right (120, 60).
    bubble.topLeft.x = centerX - halfWidth;
    bubble.topLeft.y = centerY - halfHeight;
    bubble.topRight.x = centerX + halfWidth;
    bubble.topRight.y = bubble.topLeft.y;
    bubble.bottomLeft.x = bubble.topLeft.x;
    bubble.bottomLeft.y = centerY + halfHeight;
    bubble.bottomRight.x = bubble.topRight.x;
    bubble.bottomRight.y = bubble.bottomLeft.y;
    // The log line carries only the top-left point, the top-right x and the bottom-left y, which
    // together fix the whole axis-aligned rectangle.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("TopLeft,x = ");
    stringBuilder.append((bubble.topLeft).x);
    stringBuilder.append(",y = ");
    stringBuilder.append((bubble.topLeft).y);
    stringBuilder.append(";TopRight,x = ");
    stringBuilder.append((bubble.topRight).x);
    stringBuilder.append(";BottomLeft,y = ");
    stringBuilder.append((bubble.bottomLeft).y);
    Log.d("ReEditCoverPresenter", stringBuilder.toString());
  }
  
  // Encodes the single-picture workspace and emits the output path, or an empty string on failure.
  private Observable<String> exportSinglePicture() {
    return Observable.create(new ObservableOnSubscribe<String>() {
          @Override
          public void subscribe(ObservableEmitter<String> emitter) throws Exception {
            EncodeRequest.Builder builder = EncodeRequest.newBuilder().setWorkspace(ReEditCoverPresenter.this.mWorkSpaceDraft.getFirstMessage()).setWorkspaceDirectory(ReEditCoverPresenter.this.mWorkSpaceDraft.getRootDirectory()).setSessionId(Logger.generateTaskSessionId());
            // The output path comes from the draft file manager for this workspace. Its parent
            // folder is created first so that the encoder can write there.
            File outputFile = DraftFileManager.getInstance().getOutputFile(Objects.<Workspace>requireNonNull(ReEditCoverPresenter.this.mWorkSpaceDraft.getFirstMessage()));
            File parentFile = outputFile.getParentFile();
            if (!parentFile.exists())
              parentFile.mkdirs(); 
            builder = builder.setOutputPath(outputFile.getAbsolutePath()).setComment(PreviewEncodeUtil.getMovieComment(Workspace.Type.SINGLE_PICTURE, Workspace.Source.REEDIT, ReEditCoverPresenter.this.mWorkSpaceDraft.getVideoContext()));
            // The request is hidden and keeps its buffers. The remaining flags turn off
            // photo-movie, import, queueing and pipeline handling for this export.
            EncodeRequest encodeRequest = builder.setHidden(true).setAutoDeleteBuffer(false).setIsPhotoMovie(false).setIsImport(false).setExportTaskInQueueing(false).setIsPipelineSupported(false).build();
            EncodeManager encodeManager = PluginManager.get(PostPlugin.class).getPostWorkManager().getEncodeManager();
            EncodeManager.EncodeListener encodeListener = new EncodeManager.EncodeListener() {
                @Override
                public void onProgressChanged(float progress, EncodeInfo encodeInfo) {
                  StringBuilder stringBuilder = new StringBuilder();
                  stringBuilder.append("singlePicture onProgressChanged export, progress: ");
                  stringBuilder.append(progress);
                  Log.i("ReEditCoverPresenter", stringBuilder.toString());
                }
                
                @Override
                public void onStatusChanged(EncodeInfo.Status status, EncodeInfo encodeInfo) {
                  // The encode manager is obtained from a plugin rather than created here, so
                  // statuses for other outputs are skipped by comparing output paths.
                  if (!Objects.equals(outputFile.getAbsolutePath(), encodeInfo.getOutputPath()))
                    return;
                  StringBuilder stringBuilder = new StringBuilder();
                  stringBuilder.append("onStatusChanged status: ");
                  stringBuilder.append(status);
                  Log.i("ReEditCoverPresenter", stringBuilder.toString());
                  // COMPLETE and CANCELED both emit the output path, FAILED emits an empty string,
                  // and every other status is only logged. After a terminal status the listener
                  // removes itself, so later tasks do not reach it.
                  if (status != EncodeInfo.Status.COMPLETE && status != EncodeInfo.Status.CANCELED) {
                    if (status == EncodeInfo.Status.FAILED) {
                      Log.e("ReEditCoverPresenter", "onStatusChanged export fail", encodeInfo.getThrowable());
                      emitter.onNext("");
                      emitter.onComplete();
                      encodeManager.removeListener(this);
                    } 
                  } else {
                    emitter.onNext(encodeInfo.getOutputPath());
                    emitter.onComplete();
                    encodeManager.removeListener(this);
                  } 
                }
              };
            // The listener is added before the task is queued and run, so that no status change of
            // this task is missed.
            encodeManager.addListener(encodeListener);
            int taskId = encodeManager.add(encodeRequest);
            EncodeInfo encodeInfo = encodeManager.getEncodeInfo(taskId);
            encodeManager.runTask(encodeInfo);
          }
        });
  }
  
  private boolean generateCover() {
    // blockingSingle waits on the calling thread until the export listener emits, which is why
    // onBind calls this on the background scheduler. An empty path means the export failed;
    // otherwise the result is whatever saving the cover into mCoverDraft reports.
    String outputPath = exportSinglePicture().blockingSingle();
    if (TextUtils.isEmpty(outputPath))
      return false;
    return EditUtils.saveCoverToDraft(this.mCoverDraft, outputPath);
  }
  
  private void saveDraft(AttrAnimProgressFragment fragment, Activity activity) {
    addToAutoDisposes(
        DraftFileManager.getInstance().saveEdit(this.mWorkSpaceDraft, false).observeOn(ThreadSchedulers.defaultScheduler).doAfterTerminate(() -> {
              ReEditCoverPresenter.this.mEditorDelegate.updateVideoContext();
              activity.setResult(-1, new Intent());
              activity.finish();
              activity.overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
              // The progress dialog may already have left its fragment manager, so it is dismissed
              // only while it is still added.
              if (fragment.isAdded())
                fragment.dismiss(); 
              Log.d("ReEditCoverPresenter", "OK");
            }).subscribe(Functions.emptyConsumer(), DebugUtil::logError));
  }
  
  private void saveTextInfo() {
    Workspace workspace = this.mWorkSpaceDraft.getFirstMessage();
    // With no workspace or no texts, the photo meta's existing text info is left as it is.
    if (workspace == null || workspace.getTextsCount() == 0)
      return; 
    List<Text> list = workspace.getTextsList();
    // titleTexts and bubbles are parallel arrays, with one entry per text at the same index. Each
    // bubble gets a single frame of type 1, and addLocation sets its corners from the text's
    // sticker result.
    TitleText[] titleTexts = new TitleText[list.size()];
    Bubble[] bubbles = new Bubble[list.size()];
    int i;
    for (i = 0; i < list.size(); i++) {
      Text text = list.get(i);
      titleTexts[i] = new TitleText();
      titleTexts[i].text = text.getText();
      titleTexts[i].range = "0-0";
      bubbles[i] = new Bubble();
      bubbles[i].frames = new Bubble.BubbleFrame[1];
      bubbles[i].frames[0] = new Bubble.BubbleFrame();
      bubbles[i].frames[0].type = 1;
      bubbles[i].textId = TextIdFeatureIdConverter.findTextIdFromFeatureId(text.getFeatureId());
      bubbles[i].text = list.get(i).getText();
      addLocation(text.getResult(), bubbles[i]);
    } 
    // Both arrays replace whatever the photo meta held, so it ends up describing exactly the
    // workspace's current texts.
    this.mWorkSpaceDraft.getVideoContext().getPhotoMeta().textInfo.titleTexts = titleTexts;
    this.mWorkSpaceDraft.getVideoContext().getPhotoMeta().textInfo.bubbles = bubbles;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("saveTextInfo size= ");
    stringBuilder.append(titleTexts.length);
    Log.d("ReEditCoverPresenter", stringBuilder.toString());
  }
  
  @Override
  public Object getObjectByTag(String tag) {
    // Returns a new injector for the tag "injector" and null for any other tag.
    return tag.equals("injector") ? new ReEditCoverPresenterInjector() : null;
  }
  
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
    if (tag.equals("injector")) {
      hashMap.put(ReEditCoverPresenter.class, new ReEditCoverPresenterInjector());
      return (Map)hashMap;
    } 
    // For any other tag the map still holds the class key, but it maps to null.
    hashMap.put(ReEditCoverPresenter.class, null);
    return (Map)hashMap;
  }
  
  @Override
  public void onBind() {
    super.onBind();
    // Without an activity there is nothing to finish, so no subscription is made. The subscription
    // is also skipped for workspaces whose source is not REEDIT.
    if (getActivity() == null)
      return; 
    Activity activity = getActivity();
    if (this.mWorkSpaceDraft.getSource() != Workspace.Source.REEDIT)
      return; 
    addToAutoDisposes(this.mCoverOutPutFilePublisher.subscribe(action -> {
      if (action == Action.SAVE) {
        Log.d("ReEditCoverPresenter", "Action.SAVE");
        AttrAnimProgressFragment fragment = new AttrAnimProgressFragment();
        // The user cannot cancel the dialog, so it stays until saveDraft or the error handler
        // below dismisses it.
        fragment.setCancelable(false);
        fragment.show(this.mEditorDelegate.getPreviewFragment().getChildFragmentManager(), "ReEditCoverPresenter");
        // Only a single-picture workspace that needs a cover goes through the export. Every other
        // save goes straight to saveDraft and leaves the text info untouched.
        if (this.mWorkSpaceDraft.getType() == Workspace.Type.SINGLE_PICTURE
            && DraftUtils.needGenerateCover(this.mWorkSpaceDraft)) {
          addToAutoDisposes(Observable.<String>create(emitter -> {
            if (generateCover()) {
              Log.d("ReEditCoverPresenter", "generateCover");
              emitter.onNext("");
              emitter.onComplete();
            } else {
              // On failure the subscriber's error handler logs and dismisses the progress dialog,
              // so neither the text info nor the draft is saved.
              emitter.onError(new Throwable("ReEditCoverPresenter generateCover failed"));
              emitter.onComplete();
            }
          }).subscribeOn(ThreadSchedulers.backgroundScheduler).observeOn(ThreadSchedulers.defaultScheduler).subscribe(result -> {
            saveTextInfo();
            saveDraft(fragment, activity);
          }, throwable -> {
            DebugUtil.logError(throwable);
            if (fragment.isAdded())
              fragment.dismiss();
          }));
        } else {
          saveDraft(fragment, activity);
        }
      } else {
        // Any action other than SAVE closes the activity with result 0 (RESULT_CANCELED) without
        // saving the draft.
        activity.setResult(0);
        activity.finish();
        activity.overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
        Log.d("ReEditCoverPresenter", "CANCEL");
      }
    }, DebugUtil::logError));
  }
  
  /**
   * Values carried by mCoverOutPutFilePublisher. onBind treats SAVE as saving and every other
   * value as discarding.
   */
  public enum Action {
    SAVE, DISCARD;
  }
}
