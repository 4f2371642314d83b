/*
 * Picks one of four row layouts for each history music item and builds the matching view and
 * presenter chain. getItemViewType classifies an item by its Music: offline first, then LIP, then
 * LOCAL versus everything else. onCreatePresenterHolder then fills the view's three stub slots
 * with button elements and adds one presenter per button, along with shared presenters for
 * position, content and cover. The two methods meet only through the four VIEW_TYPE constants, so
 * a new type needs a case in both.
 */
package com.velbeno.gifshow.music.cloudmusic.history;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerAdapter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.FillContentPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicCoverPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicFavoritePresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicOfflinePresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.ViewAdapterPositionInjectPresenter;
import com.velbeno.gifshow.music.cloudmusic.history.presenters.HistoryMusicDeletePresenter;
import com.velbeno.gifshow.music.cloudmusic.history.presenters.HistoryMusicScissorPresenter;
import com.velbeno.gifshow.music.cloudmusic.history.presenters.PlayHistoryMusicPresenterV2;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory;
import com.velbeno.gifshow.recycler.PresenterHolder;

import androidx.annotation.NonNull;

public class HistoryMusicAdapter extends CloudMusicRecyclerAdapter<HistoryMusic> {

    /**
     * The four view types are named after the buttons each row shows. onCreatePresenterHolder
     * compares them only by equality, and any value other than 1, 2 or 4 gets the three-button
     * layout of VIEW_TYPE_FAVORITE_DELETE_SCISSORS.
     */
    public static final int VIEW_TYPE_SCISSORS_DELETE = 1;

    public static final int VIEW_TYPE_OFFLINE_DELETE = 2;

    public static final int VIEW_TYPE_FAVORITE_DELETE_SCISSORS = 3;

    public static final int VIEW_TYPE_FAVORITE_DELETE = 4;

    public HistoryMusicAdapter(@NonNull CloudMusicHelper helper) {
        super(helper);
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks sets precedence: an offline item gets VIEW_TYPE_OFFLINE_DELETE
        // even when it is LIP or LOCAL. For example, an offline LOCAL song yields 2, not 1.
        HistoryMusic historyMusic = getItem(position);
        if (null != historyMusic && null != historyMusic.mMusic) {
            if (historyMusic.mMusic.isOffline()) {
                return VIEW_TYPE_OFFLINE_DELETE;
            }

            if (historyMusic.mMusic.mType == MusicType.LIP) {
                return VIEW_TYPE_FAVORITE_DELETE;
            }

            // Any music that is not offline, not LIP and not LOCAL gets all three buttons.
            return historyMusic.mMusic.mType == MusicType.LOCAL ?
                    VIEW_TYPE_SCISSORS_DELETE : VIEW_TYPE_FAVORITE_DELETE_SCISSORS;
        }
        // A null item, or one with no Music, falls through to the base class's view type.
        return super.getItemViewType(position);
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // A single PresenterV2 gathers all of the row's presenters and is paired with the view in
        // the returned PresenterHolder.
        PresenterV2 presenter = new PresenterV2();
        // The created view has three stub slots, stub_view_1 to stub_view_3, which each branch
        // fills with button elements.
        View view = CloudMusicViewFactory.createView(parent, viewType);

        if (viewType == VIEW_TYPE_OFFLINE_DELETE) {
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.OFFLINE);
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.DELETE);
            // The two-button layouts set the third slot to GONE so that it takes no space.
            view.findViewById(R.id.stub_view_3).setVisibility(View.GONE);

            // Unlike the other three branches, this one adds MusicOfflinePresenter and no
            // PlayHistoryMusicPresenterV2.
            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new FillContentPresenter());
            presenter.add(new MusicCoverPresenter());
            // Each button presenter is added with the id of the element inflated into a stub
            // above, so delete_btn goes with the DELETE element.
            presenter.addForDuplicateView(R.id.delete_btn,
                    new HistoryMusicDeletePresenter());
            presenter.add(new MusicOfflinePresenter());
        } else if (viewType == VIEW_TYPE_FAVORITE_DELETE) {
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.FAVORITE);
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.DELETE);
            view.findViewById(R.id.stub_view_3).setVisibility(View.GONE);

            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new FillContentPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.addForDuplicateView(R.id.delete_btn,
                    new HistoryMusicDeletePresenter());
            // The favorite_btn presenter goes with the FAVORITE element inflated into the first
            // slot.
            presenter.addForDuplicateView(R.id.favorite_btn,
                    new MusicFavoritePresenter());
            presenter.add(new PlayHistoryMusicPresenterV2());
        } else if (viewType == VIEW_TYPE_SCISSORS_DELETE) {
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.SCISSORS);
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.DELETE);
            view.findViewById(R.id.stub_view_3).setVisibility(View.GONE);

            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new FillContentPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.addForDuplicateView(R.id.delete_btn,
                    new HistoryMusicDeletePresenter());
            // The scissor_btn presenter goes with the SCISSORS element inflated into the first
            // slot.
            presenter.addForDuplicateView(R.id.scissor_btn,
                    new HistoryMusicScissorPresenter());
            presenter.add(new PlayHistoryMusicPresenterV2());
        } else {
            // This branch is reached by VIEW_TYPE_FAVORITE_DELETE_SCISSORS and by any other value,
            // including whatever the base class returns for a null item.
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_1),
                    CloudMusicViewFactory.ElementType.FAVORITE);
            CloudMusicViewFactory.inflateElementView(
                    (ViewGroup) view.findViewById(R.id.stub_view_2),
                    CloudMusicViewFactory.ElementType.DELETE);
            // Only this branch uses the third slot: it inflates SCISSORS there with a divider and
            // sets the slot VISIBLE.
            CloudMusicViewFactory.inflateElementViewWithDivider(
                    (ViewGroup) view.findViewById(R.id.stub_view_3),
                    CloudMusicViewFactory.ElementType.SCISSORS);
            view.findViewById(R.id.stub_view_3).setVisibility(View.VISIBLE);

            presenter.add(new ViewAdapterPositionInjectPresenter());
            presenter.add(new FillContentPresenter());
            presenter.add(new MusicCoverPresenter());
            presenter.addForDuplicateView(R.id.delete_btn,
                    new HistoryMusicDeletePresenter());
            presenter.addForDuplicateView(R.id.favorite_btn,
                    new MusicFavoritePresenter());
            presenter.addForDuplicateView(R.id.scissor_btn,
                    new HistoryMusicScissorPresenter());
            presenter.add(new PlayHistoryMusicPresenterV2());
        }

        return new PresenterHolder(view, presenter);
    }
}
