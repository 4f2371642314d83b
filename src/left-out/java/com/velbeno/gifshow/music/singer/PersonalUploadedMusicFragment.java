/*
 * Lists the Music uploaded by one user inside the cloud-music recycler base class. onCreate reads
 * the user id, name and avatar URL from the arguments that PersonalUploadedMusicActivity builds.
 * The id drives the page list, and PersonalUploadMusicAdapter renders the rows. Exposure logging
 * reports a Music object only the first time it is seen, using its mShowed flag, and sends each
 * batch to MusicLogger along with the base class's category and task id.
 */
package com.velbeno.gifshow.music.singer;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.log.period.PeriodLogUploader;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerFragment;
import com.velbeno.gifshow.music.cloudmusic.works.PersonalMusicPageList;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import app.resources.strings.inject.core.BindingCallback;

import java.util.List;
import java.util.Map;

public class PersonalUploadedMusicFragment extends CloudMusicRecyclerFragment<Music> implements BindingCallback {

  public String mUserName;
  public String mUserHeadUrl;
  public String mUserId;

  @Override
  public int getLayoutResId() {
    return R.layout.music_artist_list_fragment;
  }

  @Override
  public int getPage() {
    return 52;
  }

  @Override
  public Object getObjectByTag(String tag) {
    return null;
  }

  @Override
  public int getCategory() {
    return 4;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The base class map is extended with this class as a key with a null value.
    Map<Class, Object> objectMap = super.getObjectsByTag(tag);
    objectMap.put(PersonalUploadedMusicFragment.class, null);
    return objectMap;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() must be set before this fragment is created. Otherwise this line throws a
    // NullPointerException.
    mUserId = getArguments().getString(PersonalUploadedMusicActivity.EXTRA_USER_ID);
    mUserName = getArguments().getString(PersonalUploadedMusicActivity.EXTRA_USER_NAME);
    mUserHeadUrl = getArguments().getString(PersonalUploadedMusicActivity.EXTRA_USER_HEADURL);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mPeriodLogger.setExposureUploader(new PeriodLogUploader<Music>() {
      @Override
      public boolean notAdded(Music music) {
        // mShowed is set here, so the same Music object returns true once and false after that.
        // For example, scrolling a song out and back into view does not log it a second time.
        if(!music.mShowed) {
          music.mShowed = true;
          return true;
        } else {
          return false;
        }
      }

      @Override
      public void uploadLog(List<Music> list) {
        uploadExposureData(list);
      }
    });
  }

  @Override
  public RecyclerAdapter<Music> onCreateAdapter() {
    return new PersonalUploadMusicAdapter(getCloudMusicHelper());
  }

  @Override
  public RetrofitPageList onCreatePageList() {
    return new PersonalMusicPageList(mUserId, 0L, "");
  }

  private void uploadExposureData(List<Music> list) {
    // mCategoryId is passed as a string, together with the base class's category name and task id
    // and a fixed trailing 1.
    MusicLogger.logMusicListShow(list, String.valueOf(mCategoryId), mCategoryName, mIntentFetcher.getTaskId(), 1);
  }
}
