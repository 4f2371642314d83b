package com.velbeno.gifshow.v3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;

import app.res.util.listener.ListenerRegistry;

import g.s.c.e.d.f_2;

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
    return f_2.d().a();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mEditorActivityListeners.mustOnMainThread();
    WorkspaceDraft draft = getMainDraft();
    if (draft != null) {
      mBitmapFilterRendererManager.initIfNeed(draft);
    }
    if (savedInstanceState == null) {
      // A pictures work (its draft's type, or the photos the page was given) gets the photos'
      // preview, any other work the video's.
      boolean pictures = draft != null ? EditUtils.isPicturesType(draft.getType())
          : getIntent().hasExtra("PHOTOS");
      Fragment preview = pictures ? new PhotosEditPreviewV3Fragment() : new VideoEditPreviewV3Fragment();
      preview.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content, preview).commitNow();
    }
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

  /** The page the hosted preview logs under (0 while none is shown). */
  public int getPage() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
    return fragment instanceof BaseFragment ? ((BaseFragment) fragment).getPage() : 0;
  }
}
