/*
 * Runs the edit page's next step end to end with shared singletons set up in order. The draft
 * directory is set in DraftFileManager, a signed-in login goes into UserManager, and a video draft
 * is created and put in EditSessionHolder before the edit plugin builds the intent. EditorActivity
 * is then built from that intent and the next button is tapped. The intent the editor starts for a
 * result is read back, its JSON model is parsed with Moshi, and the key inside it is checked
 * against EditProjectLoader and against a publish page built from the same intent.
 */
package com.velbeno.gifshow.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.json.MoshiHolder;
import app.publish.video.EditProjectLoader;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The edit page's next step: on a recorded video's draft opened as the camera opens it, the next
 * button (EditorRecyclerViewPresenter) hands the work to the publish page: the app's publish plugin
 * opens the video publish page with the key under which the preview's project waits to be exported.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorNextStepTest {

  @Test
  public void nextButtonOpensThePublishPageWithTheEditedWork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // blockingAwait blocks until the Completable finishes, so the draft created below is written
    // under this test's files directory and not before the directory is set.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // the next step asks for a signed-in user
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("token", "security", "u1", "pass"));
    // setValue updates the live data at once on the test's main thread; postValue would only land
    // after the looper runs.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // The creation id given here, "task-7", is what the publish intent must carry as
    // "creation_id".
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task-7", null);
    EditSessionHolder.getInstance().setDraft(draft);
    Intent toEditor = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").build());
    // setup() drives the activity through create, start, resume and visible, so the preview
    // fragment and its view exist when read below.
    EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, toEditor).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) editor.getSupportFragmentManager().findFragmentById(android.R.id.content);

    View next = preview.requireView().findViewById(R.id.next_step_button);
    // Checks the button is shown before clicking, since performClick on a hidden view would not
    // show that a user could reach it.
    assertEquals(View.VISIBLE, next.getVisibility());
    next.performClick();
    // Runs what the click posted to the main looper, so the start of the publish page is recorded
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle();

    // Only a start made with startActivityForResult is returned here; a plain startActivity would
    // leave this null.
    ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
    assertNotNull(started);
    Intent toPublish = started.intent;
    assertEquals(PublishVideoActivity.class.getName(), toPublish.getComponent().getClassName());
    assertEquals("task-7", toPublish.getStringExtra("creation_id"));
    PublishEditModel model = MoshiHolder.INSTANCE.getMoshi().adapter(PublishEditModel.class)
        .fromJson(toPublish.getStringExtra("video_model"));
    String key = model.getVideoModel().getEditVideoKey();
    // the publish service exports the project it loads by this key: the one the preview plays
    assertSame(preview.getEditorContext().getVideoEditorProject(), EditProjectLoader.INSTANCE.loadProject(key));

    // Building the publish page from the very same intent shows that the page parses the model to
    // the same edit key.
    PublishVideoActivity page = Robolectric.buildActivity(PublishVideoActivity.class, toPublish).setup().get();
    assertEquals(key, page.publishVideoEditModel.getVideoModel().getEditVideoKey());
  }
}
