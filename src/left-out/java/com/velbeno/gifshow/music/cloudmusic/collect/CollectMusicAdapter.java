/*
 * Picks a row layout for each collected Music and builds the presenters that bind it.
 * getItemViewType maps an item to one of three view types. onCreatePresenterHolder uses that type
 * to fill the row's stub slots with element views and to add the presenters for those elements.
 * Offline and lip-sync rows have no scissors element, and offline rows get an offline presenter in
 * place of the play presenter.
 */
package com.velbeno.gifshow.music.cloudmusic.collect;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerAdapter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.FillContentPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicCoverPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicFavoritePresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicOfflinePresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicScissorPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.PlayMusicPresenterV2;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.ViewAdapterPositionInjectPresenter;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory;
import com.velbeno.gifshow.recycler.PresenterHolder;

public class CollectMusicAdapter extends CloudMusicRecyclerAdapter<Music> {

    /**
     * View type codes returned by getItemViewType and checked in onCreatePresenterHolder; the same
     * value is also passed on to CloudMusicViewFactory.createView.
     */
    public static final int VIEW_TYPE_SCISSORS_FAVORITE = 1;
    public static final int VIEW_TYPE_OFFLINE_FAVORITE = 2;
    public static final int VIEW_TYPE_FAVORITE = 3;


    public CollectMusicAdapter(@NonNull CloudMusicHelper helper) {
        super(helper);
    }

    @Override
    public int getItemViewType(int position) {
        // The offline check comes first, so an offline lip-sync track gets
        // VIEW_TYPE_OFFLINE_FAVORITE rather than VIEW_TYPE_FAVORITE, and a null item falls back to
        // the parent's type.
        Music music = getItem(position);
        if (music == null) {
            return super.getItemViewType(position);
        } else if (music.isOffline()) {
            return VIEW_TYPE_OFFLINE_FAVORITE;
        } else if (music.mType == MusicType.LIP) {
            return VIEW_TYPE_FAVORITE;
        } else {
            return VIEW_TYPE_SCISSORS_FAVORITE;
        }
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup viewGroup, int viewType) {
        PresenterV2 presenter = new PresenterV2();
        View view = CloudMusicViewFactory.createView(viewGroup, viewType);
        // Each branch looks up its stubs on the created view, so the layout from createView must
        // contain the stub_view_1 and stub_view_2 ids that branch uses.
        if (viewType == VIEW_TYPE_OFFLINE_FAVORITE) {
            CloudMusicViewFactory.inflateElementView(view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.OFFLINE);
            CloudMusicViewFactory.inflateElementView(view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.FAVORITE);
            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.add(new FillContentPresenter());
            presenter.addForDuplicateView(R.id.favorite_btn, new MusicFavoritePresenter());
            presenter.add(new MusicOfflinePresenter());
        } else if (viewType == VIEW_TYPE_FAVORITE) {
            CloudMusicViewFactory.inflateElementView(view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.FAVORITE);
            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.add(new FillContentPresenter());
            presenter.addForDuplicateView(R.id.favorite_btn, new MusicFavoritePresenter());
            presenter.add(new PlayMusicPresenterV2());
        } else {
            CloudMusicViewFactory.inflateElementView(view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.SCISSORS);
            CloudMusicViewFactory.inflateElementView(view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.FAVORITE);
            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.add(new FillContentPresenter());
            presenter.addForDuplicateView(R.id.favorite_btn, new MusicFavoritePresenter());
            presenter.addForDuplicateView(R.id.scissor_btn, new MusicScissorPresenter());
            presenter.add(new PlayMusicPresenterV2());
        }
        return new PresenterHolder(view, presenter);
    }
}
