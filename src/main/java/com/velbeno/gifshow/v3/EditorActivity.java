package com.velbeno.gifshow.v3;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.activity.share.PublishPlugin;
import com.velbeno.gifshow.activity.share.model.SharePageParam;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.encode.EncodeRequest;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;

import app.res.util.listener.ListenerRegistry;

import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

/**
 * The edit page that EditPlugin's buildEditIntent opens: it hosts the edit preview (of the
 * photos or of the video, by the work it is given), tells its
 * presenters when the first frame shows and when the editor goes full screen, and keeps the
 * renderer that filters the photos of the draft being edited.
 */
public class EditorActivity extends GifshowActivity {

  /** What the page asks of the preview fragment it hosts. */
  public interface PreviewFragmentCallback {
    void fillVideoEditFeaturesStatusPackage(ClientContent.VideoEditFeaturesStatusPackage statusPackage);

    /** The next step (publish) was tapped; true when it publishes straight away. */
    void onNextStepClick(boolean directlyPublish);
  }

  private final ListenerRegistry<EditorActivityListener> mEditorActivityListeners = new ListenerRegistry<>();
  private final BitmapFilterRendererManager mBitmapFilterRendererManager = new BitmapFilterRendererManager();

  /** The draft the editor works on now; null while no edit workspace is open. */
  public static WorkspaceDraft getMainDraft() {
    java.util.List<WorkspaceDraft> drafts = EditSessionHolder.getInstance().getDrafts();
    return drafts.isEmpty() ? null : drafts.get(0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mEditorActivityListeners.mustOnMainThread();
    WorkspaceDraft draft = getMainDraft();
    if (draft != null) {
      mBitmapFilterRendererManager.initIfNeed(draft);
    }
    if (savedInstanceState == null && draft == null) {
      // Opened with no session loaded (as the joint page opens it): the page loads its own intent
      // into the edit session, as RecordPageCallBack does for the camera, then shows its preview.
      VideoDetailViewModel session = EditSessionHolder.getInstance().getEditSession();
      session.init().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(ready -> {
        session.load(getIntent());
        WorkspaceDraft loaded = getMainDraft();
        if (loaded != null) {
          mBitmapFilterRendererManager.initIfNeed(loaded);
        }
        showPreview(loaded);
      }, DebugUtil::logError);
    } else if (savedInstanceState == null) {
      showPreview(draft);
    }
  }

  private void showPreview(WorkspaceDraft draft) {
    // A pictures work (its draft's type, or the photos the page was given) gets the photos'
    // preview, any other work the video's.
    boolean pictures = draft != null ? EditUtils.isPicturesType(draft.getType())
        : getIntent().hasExtra("PHOTOS");
    Fragment preview = pictures ? new PhotosEditPreviewV3Fragment() : new VideoEditPreviewV3Fragment();
    preview.setArguments(getIntent().getExtras());
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, preview).commitNow();
  }

  @Override
  protected void onDestroy() {
    mBitmapFilterRendererManager.release();
    super.onDestroy();
  }

  public ListenerRegistry<EditorActivityListener> getEditorActivityListeners() {
    return mEditorActivityListeners;
  }

  public BitmapFilterRendererManager getBitmapFilterRendererManager() {
    return mBitmapFilterRendererManager;
  }

  /**
   * Hands the edited work on to the publish page: the engine project to export goes into an encode
   * request kept in OnceDataHub, and the share page (the app's PublishPlugin) is given its key and
   * the draft's task id. A direct publish goes through the plugin; where it cannot publish straight
   * away (it answers below 0), the share page opens as for the next step.
   */
  public void publish(WorkspaceDraft draft, EditorSdk2.VideoEditorProject project, boolean directlyPublish) {
    EncodeRequest request = EncodeRequest.newBuilder()
        .setIsPhotoMovie(EditUtils.isPicturesType(draft.getType()))
        .setWorkspace(draft.getFirstMessage())
        .build();
    request.mVideoEncodeSDKInfo = new EncodeRequest.VideoEncodeSDKInfo();
    request.mVideoEncodeSDKInfo.mProject = project;
    SharePageParam param = SharePageParam.newBuilder(this)
        .setEncodeRequestKey(OnceDataHub.getInstance().putData(request))
        .setTaskId(draft.getFirstMessage().getTaskId())
        .build();
    PublishPlugin publishPlugin = PluginManager.get(PublishPlugin.class);
    if (directlyPublish && publishPlugin.directlyPublish(this, param) >= 0) {
      return;
    }
    Intent intent = publishPlugin.buildShareIntent(param);
    if (intent != null) {
      startActivityForResult(intent, 258);
    }
  }

  /** The page the hosted preview logs under (0 while none is shown). */
  public int getPage() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
    return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getPage() : 0;
  }
}
