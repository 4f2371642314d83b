/*
 * Fills the workspace's VideoContext with cover and music metadata taken from the constructor
 * intent. For atlas and long-picture workspaces, construct sets the cover index string to "0". It
 * stores the recorded music JSON with a localized label for local or online music, and records the
 * music source value when one is passed. VideoContextConstructorInjector must set the intent and
 * workspace fields before construct runs, and the tag lookups return that injector for the
 * "injector" tag.
 */
package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;
import android.text.TextUtils;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.utility.IntentUtils;

import app.resources.strings.inject.core.BindingCallback;
import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoContextConstructor extends Constructor implements BindingCallback {

  public Intent mIntent;

  public WorkspaceDraft mWorkspaceDraft;

  @Override
  public void construct() {
    Workspace.Type type = mWorkspaceDraft.getType();
    VideoContext videoContext = mWorkspaceDraft.getVideoContext();

    if (type == Workspace.Type.ATLAS || type == Workspace.Type.LONG_PICTURE) {
      videoContext.setCoverCoverIndexs("0");
    }

    // 视频音乐相关信息
    String recordMusicJSONString = IntentUtils.getStringExtra(mIntent, "RECORD_MUSIC_META");
    // Missing or empty music metadata skips every music field.
    if (!TextUtils.isEmpty(recordMusicJSONString)) {
      // The same string is parsed twice: once into a JSONObject that is stored as is, and once by
      // Gson into Music only to choose the label. A JSONException prints a stack trace and skips
      // the rest of the block.
      try {
        JSONObject recordMusic = new JSONObject(recordMusicJSONString);
        videoContext.setRecordMusic(recordMusic);

        Music music = GsonHolder.GSON.fromJson(recordMusicJSONString, Music.class);
        // Any type other than LOCAL, including an unset one, gets the online label.
        videoContext.setMusic(
            music.mType == MusicType.LOCAL ?
                AppContextHolder.get().getAppContext().getString(R.string.music_local) :
                AppContextHolder.get().getAppContext().getString(R.string.music_online));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // Without this extra the record music source stays unchanged; what is stored is the source's
    // getValue result, not the object.
    MusicSource recordMusicSource = (MusicSource) IntentUtils.getSerializableExtra(mIntent, "music_source");
    if (recordMusicSource != null) {
      videoContext.setRecordMusicSource(recordMusicSource.getValue());
    }
  }

  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new VideoContextConstructorInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objects = new HashMap<>();
    if (tag.equals("injector")) {
      objects.put(VideoContextConstructor.class, new VideoContextConstructorInjector());
    } else {
      objects.put(VideoContextConstructor.class, null);
    }
    return objects;
  }
}
