/*
 * Builds rows for a list of Music items from a presenter list and pauses the playing track when
 * its row scrolls off screen. onCreatePresenterHolder inflates a creation row, fills a stub with
 * the favourite element and then attaches the presenters. setFragment hooks the scroll listener
 * onto the fragment's RecyclerView.
 */
package com.velbeno.gifshow.music.cloudmusic.creation;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerAdapter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicFavoritePresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.ViewAdapterPositionInjectPresenter;
import com.velbeno.gifshow.music.cloudmusic.creation.presenters.CreationDemoPhotoPositionPresenter;
import com.velbeno.gifshow.music.cloudmusic.creation.presenters.CreationMusicCoverPresenter;
import com.velbeno.gifshow.music.cloudmusic.creation.presenters.CreationMusicFillContentPresenter;
import com.velbeno.gifshow.music.cloudmusic.creation.presenters.PlayCreationVideoPresenter;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;

import androidx.annotation.NonNull;

import g.F.a.a.a.PresenterList;

public class CreationMusicAdapter extends CloudMusicRecyclerAdapter<Music> {

    public CreationMusicAdapter(@NonNull CloudMusicHelper helper) {
        super(helper);
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup viewGroup, int viewType) {
        View view = CloudMusicViewFactory.createCreationView(viewGroup, viewType);

        View statView = view.findViewById(R.id.stub_view_2);
        // The favourite element is inflated into the stub before the presenter list is built, so
        // its views are in the row.
        CloudMusicViewFactory.inflateElementView((ViewGroup) statView, CloudMusicViewFactory.ElementType.FAVORITE);

        final PresenterList presenterList = new PresenterList();
        presenterList.add(new ViewAdapterPositionInjectPresenter());
        presenterList.add(new CreationDemoPhotoPositionPresenter());
        presenterList.add(new CreationMusicCoverPresenter());
        presenterList.add(new CreationMusicFillContentPresenter());
        // The favourite presenter is tied to the favorite_btn view rather than to the whole row.
        presenterList.addForDuplicateView(R.id.favorite_btn, new MusicFavoritePresenter());
        presenterList.add(new PlayCreationVideoPresenter());

        return new PresenterHolder(view, presenterList);
    }

    public final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Skips when there is no valid current item or no fragment, e.g. mCurrentItem of -1.
            if (mCurrentItem < 0 || mCurrentItem >= getList().size() || mFragment == null) {
                return;
            }
            int headCount = mFragment.getHeaderFooterAdapter().getHeaderCount();
            // Turns the data index into an adapter position: with 1 header and mCurrentItem 3, the
            // row is at 4.
            int holderPos = mCurrentItem + headCount;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // These calls return any-visible positions, so a partly visible row still counts as on
            // screen.
            int lastCompletelyVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int firstCompletelyVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            // Playback state is looked up by the current item's hashCode.
            CloudMusicHelper.MusicState state = mCloudMusicHelper.getMusicState(getList().get(mCurrentItem).hashCode());
            // If the visible positions are 0 to 3, row 4 is outside, so playing music is paused; a
            // row that comes back on screen does not resume it.
            if ((holderPos > lastCompletelyVisibleItem || holderPos < firstCompletelyVisibleItem) && state.isPlaying()) {
                mCloudMusicHelper.pause();
            }
        }
    };

    @Override
    public void setFragment(RecyclerFragmentInterface<Music, Fragment> fragment) {
        super.setFragment(fragment);
        // The listener goes on the fragment's RecyclerView, so pausing follows that list's
        // scrolling.
        fragment.getRecyclerView().addOnScrollListener(mOnScrollListener);
    }
}
