/*
 * Shows the current user's uploaded music and merges in tracks that the shared local upload
 * controller still lists as uploading or transcoding. Each page load first drops local records
 * whose ids the server list already contains. On the first page it then puts the remaining local
 * tracks at the top, or refreshes matching items by file id. Presenters call updateUploadedMusic
 * and deleteUploadedMusic to keep the controller, page list and adapter in step, while exposure
 * logging reports each Music object once.
 */
package com.velbeno.gifshow.music.cloudmusic.works;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.log.period.PeriodLogUploader;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerFragment;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.upload.LocalMusicUploadController;
import com.velbeno.utility.singleton.Singleton;

import app.resources.strings.inject.core.BindingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorksMusicFragment extends CloudMusicRecyclerFragment<Music> implements BindingCallback {

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(WorksMusicFragment.class, null);
        return map;
    }

    @Override
    public RetrofitPageList<?, Music> onCreatePageList() {
        // The page list is keyed to the logged-in user's id and this fragment's category.
        return new PersonalMusicPageList(QCurrentUser.ME.getId(), mCategoryId, mCategoryName);
    }

    @Override
    public RecyclerAdapter<Music> onCreateAdapter() {
        return new WorksMusicAdapter(getCloudMusicHelper());
    }

    @Override
    public void onFinishLoading(boolean firstPage, boolean empty) {
        // Cleanup runs on every page before merging, so a track the server now returns stops being
        // tracked locally. Merging runs only for the first page and passes false, so it neither
        // resets the adapter nor scrolls; super.onFinishLoading runs afterwards.
        deleteLocalUploadedSuccessData();
        if (firstPage) {
            addLocalUploadData(false);
        }
        super.onFinishLoading(firstPage, empty);
    }

    /**
     * Ids are collected first and deleted only after both loops end. Example: server items a and
     * b, plus local uploads b and one with an empty id, delete only b, because empty ids never
     * match.
     */
    private void deleteLocalUploadedSuccessData() {
        List<Music> uploadingMusicList = Singleton.get(LocalMusicUploadController.class)
                .getUploadingOrTranscodingList();
        List<String> deleteMusicIds = new ArrayList<>();
        if (uploadingMusicList != null) {
            for (Music music : getPageList().getItems()) {
                for (Music uploadingMusic : uploadingMusicList) {
                    if (!TextUtils.isEmpty(uploadingMusic.mId) && TextUtils.equals(uploadingMusic.mId, music.mId)) {
                        deleteMusicIds.add(uploadingMusic.mId);
                    }
                }
            }
        }

        for (String id : deleteMusicIds) {
            Singleton.get(LocalMusicUploadController.class).deleteWorkByMusicId(id);
        }
    }

    /**
     * For each local upload, a page item with the same non-empty id means it is already listed. A
     * page item with the same non-empty file id has the local data copied in through resetData.
     * Otherwise the upload is inserted at index count. Example: unmatched uploads U1 and U2 land
     * at positions 0 and 1, keeping the controller's order at the top.
     */
    public void addLocalUploadData(boolean refreshFlag) {
        List<Music> uploadingMusicList = Singleton.get(LocalMusicUploadController.class)
                .getUploadingOrTranscodingList();

        boolean notified = false;
        if (uploadingMusicList != null) {
            int count = 0;
            for (Music uploadingMusic : uploadingMusicList) {
                boolean hasInsert = false;
                for (Music music : getPageList().getItems()) {
                    if (TextUtils.equals(music.mId, uploadingMusic.mId)
                            && !TextUtils.isEmpty(uploadingMusic.mId)) {
                        hasInsert = true;
                        // continue skips only the file-id check for this item; the scan goes on,
                        // so another item can still match by file id.
                        continue;
                    }
                    if (!TextUtils.isEmpty(music.mFileId)
                            && TextUtils.equals(music.mFileId, uploadingMusic.mFileId)) {
                        music.resetData(uploadingMusic);
                        notified = true;
                        hasInsert = true;
                    }
                }
                if (!hasInsert) {
                    getPageList().add(count, uploadingMusic);
                    count++;
                    notified = true;
                }
            }
        }

        // The adapter is reset from the page list and scrolled to the top only when something
        // changed and the caller asked for a refresh.
        if (notified && refreshFlag) {
            getOriginAdapter().setList(getPageList().getItems());
            getOriginAdapter().notifyDataSetChanged();
            getRecyclerView().scrollToPosition(0);
        }

    }

    /**
     * The controller is updated first, then every page item with the same id is reset from
     * currentMusic. If any matched, the base onFinishLoading is called directly as a later,
     * non-empty page, which bypasses this class's override, so no cleanup or merge runs.
     */
    public void updateUploadedMusic(Music currentMusic) {
        Singleton.get(LocalMusicUploadController.class).updateUploadedMusic(currentMusic);
        boolean update = false;
        for (Music music : getPageList().getItems()) {
            if (TextUtils.equals(music.mId, currentMusic.mId)) {
                update = true;
                music.resetData(currentMusic);
            }
        }
        if (update) {
            super.onFinishLoading(false, false);
        }
    }

    public void deleteUploadedMusic(Music currentMusic) {
        // A track without a music id is removed from the controller by file id, and any other
        // track by music id.
        if (TextUtils.isEmpty(currentMusic.mId)) {
            Singleton.get(LocalMusicUploadController.class).deleteWorkByFileId(currentMusic.mFileId);
        } else {
            Singleton.get(LocalMusicUploadController.class).deleteWorkByMusicId(currentMusic.mId);
        }

        // The track is removed from both the page list and the adapter, and the empty tip is shown
        // once the adapter has nothing left.
        getPageList().remove(currentMusic);
        getOriginAdapter().remove(currentMusic);
        if (getOriginAdapter().isEmpty()) {
            getTipsHelper().showEmpty();
        }
        getOriginAdapter().notifyDataSetChanged();
    }

    /**
     * Reports the batch of newly shown tracks with this fragment's category id and name and the
     * task id from the intent fetcher.
     */
    private void uploadExposureData(List<Music> musicList) {
        MusicLogger.logMusicListShow(musicList, String.valueOf(mCategoryId), mCategoryName,
                mIntentFetcher.getTaskId(), 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPeriodLogger.setExposureUploader(new PeriodLogUploader<Music>() {
            @Override
            public void uploadLog(List<Music> list) {
                uploadExposureData(list);
            }

            @Override
            public boolean notAdded(Music element) {
                // Returns true only the first time an element is seen, setting mShowed. Each Music
                // object is therefore reported for exposure at most once.
                if (element.mShowed) {
                    return false;
                }
                element.mShowed = true;
                return true;
            }
        });
    }
}
