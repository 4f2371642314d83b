/*
 * Lists music for the library page. The first page asks the backend for channels, keeps the first
 * channel's id and then fetches that channel's music; later pages follow the last page's llsid and
 * cursor. Each row's presenter receives the category id, the cloud music helper, the intent
 * fetcher and the fragment through the adapter's additional contexts. The helper is bound in
 * onCreate and released in onDestroy, so it lives as long as the fragment.
 */
package com.velbeno.gifshow.music.cloudmusic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.MusicFieldConst;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.PlayMusicPresenterV2;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The music library page's list: the music of the backend's first channel, 20 a page, each row
 * with its audition and its confirm (PlayMusicPresenterV2), which downloads the music and hands
 * it back to the page's caller. Its arguments are the page's launch extras.
 */
public class MusicFragment extends RecyclerFragment<Music> {

  public MusicActivityArgsIntentFetcher mIntentFetcher;
  public CloudMusicHelper mCloudMusicHelper;
  /** The listed channel, known once the first page is in. */
  public long mCategoryId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fetcher reads the hosting activity's intent rather than the fragment's arguments;
    // MusicActivity passes the same extras to both when the intent has any.
    mIntentFetcher = new MusicActivityArgsIntentFetcher(getActivity().getIntent());
    mCloudMusicHelper = PluginManager.get(MusicPlugin.class).getCloudMusicHelper();
    // Bound here and released in onDestroy. Rows get this same helper through
    // getAdditionalContexts, so it must exist before the list first binds.
    mCloudMusicHelper.bindFragment(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mCloudMusicHelper.release();
  }

  @Override
  public PageList<?, Music> onCreatePageList() {
    return new ChannelMusicPageList();
  }

  @Override
  public RecyclerAdapter<Music> onCreateAdapter() {
    return new MusicAdapter();
  }

  /** The first channel's music; the first page asks for the channels first. */
  public class ChannelMusicPageList extends KwaiRetrofitPageList<MusicsResponse, Music> {

    @Override
    public Observable<MusicsResponse> onCreateRequest() {
      // A refresh, or a missing last page, starts over from the channel request, so mCategoryId is
      // set again before the music request that uses it.
      if (isFirstPage() || getLatestPage() == null) {
        return MusicService.api().musicCategoryTop(1).map(new ResponseFunction<>())
            .flatMap(categories -> {
              List<Channel> channels = categories.mChannels;
              // No channels gives an empty response rather than an error. mCategoryId then keeps
              // the value it had, which is 0 on a first load.
              if (channels == null || channels.isEmpty()) {
                return Observable.just(new MusicsResponse());
              }
              // Set inside the chain, before musicList reads it, so the second request uses the
              // channel just found.
              mCategoryId = channels.get(0).mId;
              return musicList(null, null);
            });
      }
      // Later pages reuse the stored channel and pass the last page's llsid and cursor back to
      // continue the list.
      return musicList(getLatestPage().mLlsid, getLatestPage().getCursor());
    }

    private Observable<MusicsResponse> musicList(String llsid, String cursor) {
      // A negative requested duration is sent as 0; for example, -1 becomes max(0, -1) = 0.
      return MusicService.api().musicList(1, mCategoryId, llsid, cursor, null,
          null, Math.max(0, mIntentFetcher.getRequestDuration()), null, null)
          .map(new ResponseFunction<>());
    }
  }

  /** Rows of the category music layout; their presenter reads the page's values by name. */
  public class MusicAdapter extends RecyclerAdapter<Music> {

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
      View view = CloudMusicViewFactory.createView(parent, viewType);
      PresenterV2 presenter = new PresenterV2();
      presenter.add(new PlayMusicPresenterV2());
      return new PresenterHolder(view, presenter);
    }

    @Override
    public ArrayList<Object> getAdditionalContexts(int position, PresenterHolder holder) {
      AccessorWrapper values = new AccessorWrapper();
      // Read at each bind, so a row always gets the current mCategoryId; a row bound before the
      // first page set it carries 0.
      values.putByName(MusicFieldConst.CATEGORY_ID, (Object) mCategoryId);
      values.putByName(MusicFieldConst.CLOUD_MUSIC_HELPER, (Object) mCloudMusicHelper);
      values.putByName(MusicFieldConst.COULD_MUSIC_ENTER_TYPE, (Object) mIntentFetcher.getEnterType());
      // This key is a literal, unlike the MusicFieldConst ones, so the presenter must ask for
      // "FRAGMENT" with the same spelling.
      values.putByName("FRAGMENT", (Object) MusicFragment.this);
      values.putByName(MusicFieldConst.CLOUD_MUSIC_INTENT_FETCHER, (Object) mIntentFetcher);
      values.putByName(MusicFieldConst.REQUEST_DURATION, (Object) mIntentFetcher.getRequestDuration());
      return ArrayUtil.asArrayList(values);
    }

    @Override
    public void onBindViewHolder(PresenterHolder holder, int position, List<Object> payloads) {
      // The presenters bind first; the name and artist text are then set directly on the row's
      // views.
      super.onBindViewHolder(holder, position, payloads);
      Music music = getItem(position);
      ((TextView) holder.itemView.findViewById(R.id.name)).setText(music.mName);
      ((TextView) holder.itemView.findViewById(R.id.description)).setText(music.mArtist);
    }
  }
}
