/*
 * Turns a user's uploaded music list into rows of three layouts, chosen from each track's audit
 * status and local upload status. getItemViewType maps each Music to a view type.
 * onCreatePresenterHolder then builds the row view, fills its stubs with retry, delete or scissors
 * elements, and attaches the presenters that drive those elements. Every row also gets presenters
 * for adapter position, cover, content and upload state, whatever its type.
 */
package com.velbeno.gifshow.music.cloudmusic.works;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.UploadedMusicAuditStatus;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerAdapter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicCoverPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.MusicScissorPresenter;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.PlayMusicPresenterV2;
import com.velbeno.gifshow.music.cloudmusic.common.presenters.ViewAdapterPositionInjectPresenter;
import com.velbeno.gifshow.music.cloudmusic.works.presenters.MusicUploadStateMaintainPresenter;
import com.velbeno.gifshow.music.cloudmusic.works.presenters.WorksMusicDeletePresenter;
import com.velbeno.gifshow.music.cloudmusic.works.presenters.WorksMusicFillContentPresenter;
import com.velbeno.gifshow.music.cloudmusic.works.presenters.WorksMusicReUploadPresenter;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.CloudMusicViewFactory;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.upload.IUploadInfo;
import com.velbeno.gifshow.upload.LocalMusicUploadController;
import com.velbeno.utility.singleton.Singleton;

public class WorksMusicAdapter extends CloudMusicRecyclerAdapter<Music> {

    /**
     * Row with retry and delete, for a track with no audit status whose local upload failed.
     */
    public static final int VIEW_TYPE_RETRY_DELETE = 1;

    /**
     * Row with scissors and delete, for a track whose audit was denied.
     */
    public static final int VIEW_TYPE_SCISSORS_DELETE = 2;

    /**
     * Fallback row, showing only scissors.
     */
    public static final int VIEW_TYPE_SCISSORS = 3;

    public WorksMusicAdapter(CloudMusicHelper helper) {
        super(helper);
    }

    /**
     * Looks up the local upload state by the track's file id, not its music id, through the shared
     * upload controller.
     */
    private IUploadInfo.Status getUploadStatus(Music music) {
        return Singleton.get(LocalMusicUploadController.class).getUploadStatus(music.mFileId);
    }

    @Override
    public int getItemViewType(int position) {
        final Music music = getItem(position);
        // Null items use the base class's view type.
        if (music == null) {
            return super.getItemViewType(position);
        }
        // The failed-upload check runs only when the audit status is null. A denied track
        // therefore gets scissors and delete even if a failed local record exists, and an audited
        // track that is not denied gets the scissors row.
        if (music.mAuditStatus == null && getUploadStatus(music) == IUploadInfo.Status.FAILED) {
            return VIEW_TYPE_RETRY_DELETE;
        } else if (music.mAuditStatus == UploadedMusicAuditStatus.DENIED) {
            return VIEW_TYPE_SCISSORS_DELETE;
        }
        return VIEW_TYPE_SCISSORS;
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        View view = CloudMusicViewFactory.createView(parent, viewType);
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new ViewAdapterPositionInjectPresenter());
        presenter.add(new MusicCoverPresenter());
        presenter.add(new WorksMusicFillContentPresenter());

        // Each branch inflates the stub elements whose button ids (delete_btn, scissor_btn) the
        // presenters registered after it refer to. A view type and its presenter list must be
        // changed together.
        if (viewType == VIEW_TYPE_RETRY_DELETE) {
            CloudMusicViewFactory.inflateElementView(
                    ((ViewGroup) view.findViewById(R.id.stub_view_1)),
                    CloudMusicViewFactory.ElementType.RETRY);
            CloudMusicViewFactory.inflateElementView(
                    ((ViewGroup) view.findViewById(R.id.stub_view_2)),
                    CloudMusicViewFactory.ElementType.DELETE);
            // Retry rows get no play presenter, unlike the other two types.
            presenter.add(new WorksMusicReUploadPresenter());
            presenter.addForDuplicateView(R.id.delete_btn, new WorksMusicDeletePresenter());

        } else if (viewType == VIEW_TYPE_SCISSORS_DELETE) {
            CloudMusicViewFactory.inflateElementView(
                    ((ViewGroup) view.findViewById(R.id.stub_view_1)),
                    CloudMusicViewFactory.ElementType.SCISSORS);
            CloudMusicViewFactory.inflateElementView(
                    ((ViewGroup) view.findViewById(R.id.stub_view_2)),
                    CloudMusicViewFactory.ElementType.DELETE);
            presenter.add(new PlayMusicPresenterV2());
            presenter.addForDuplicateView(R.id.scissor_btn,
                    new MusicScissorPresenter());
            presenter.addForDuplicateView(R.id.delete_btn, new WorksMusicDeletePresenter());

        } else { // default
            // The fallback row fills only stub_view_2 and leaves stub_view_1 untouched.
            CloudMusicViewFactory.inflateElementView(
                    ((ViewGroup) view.findViewById(R.id.stub_view_2)),
                    CloudMusicViewFactory.ElementType.SCISSORS);
            presenter.add(new PlayMusicPresenterV2());
            presenter.addForDuplicateView(R.id.scissor_btn,
                    new MusicScissorPresenter());
        }
        // Added after the type-specific presenters, for every view type.
        presenter.add(new MusicUploadStateMaintainPresenter());
        return new PresenterHolder(view, presenter);
    }

}
