/*
 * Adapts the MusicControllerPlugin interface to the music player by forwarding almost every call
 * to the shared MusicPlayerController.INSTANCE, so every caller of the plugin reads and changes
 * the same play list, current item and playback state. The class keeps no fields of its own, so
 * any number of instances behave alike. Only a few methods do more than pass a call through: clear
 * is expressed as an update with an empty list, registerDataListChanged listens on RxBus rather
 * than the controller, registerCurrentChanged recasts the stream type, and isAvailable answers
 * without asking the controller.
 */
package com.velbeno.gifshow.music;

import android.app.Activity;

import com.velbeno.gifshow.music.data.DataListChanged;
import com.velbeno.gifshow.music.data.PlayItem;
import com.velbeno.gifshow.music.data.PlayListChanged;
import com.velbeno.gifshow.music.data.PlayerStateChanged;
import com.velbeno.gifshow.music.player.MusicPlayerController;
import com.velbeno.gifshow.plugin.impl.music.MusicControllerPlugin;
import com.velbeno.gifshow.util.rx.RxBus;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MusicControllerPluginImpl implements MusicControllerPlugin {
    @Override
    public void addToBottom(@NonNull List<PlayItem> musics) {
        MusicPlayerController.INSTANCE.addToBottom(musics);
    }

    @Override
    public void addToMusicWhiteList(Activity activity) {
        // The activity goes to the whitelist object the controller hands out, not to the
        // controller itself, so the whitelist is kept wherever that object keeps it.
        MusicPlayerController.INSTANCE.getMusicPageWhitelistPlugin().addToWhiteList(activity);
    }

    @Override
    public void addToNext(@NonNull List<PlayItem> musics) {
        MusicPlayerController.INSTANCE.addToNext(musics);
    }

    @Override
    public void clear() {
        // Clearing reuses the list-replacing update with an empty list and start index 0, so it
        // takes the same path as update(List, int) below rather than a separate reset.
        MusicPlayerController.INSTANCE.update(new ArrayList<>(), 0);
    }

    @Override
    @NonNull
    public List<PlayItem> getAllMusics() {
        return MusicPlayerController.INSTANCE.getAllMusics();
    }

    @Override
    public CountDownLatch getCountDownLatch(@NonNull String musicId) {
        // The latch is looked up by music id in the controller; this method creates none and
        // returns whatever the controller returns for that id.
        return MusicPlayerController.INSTANCE.getCountDownLatch(musicId);
    }

    @Override
    public PlayItem getCurrent() {
        return MusicPlayerController.INSTANCE.getCurrent();
    }

    @Override
    public long getCurrentDuration() {
        return MusicPlayerController.INSTANCE.getCurrentDuration();
    }

    @Override
    public long getCurrentPosition() {
        return MusicPlayerController.INSTANCE.getCurrentPosition();
    }

    @Override
    public int getCurrentStatus(@NonNull PlayItem musicInfo) {
        return MusicPlayerController.INSTANCE.getCurrentStatus(musicInfo);
    }

    @Override
    public PlayItem getNext() {
        return MusicPlayerController.INSTANCE.getNext();
    }

    @Override
    public PlayItem getPrevious() {
        return MusicPlayerController.INSTANCE.getPrevious();
    }

    @Override
    public boolean hasNext() {
        return MusicPlayerController.INSTANCE.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return MusicPlayerController.INSTANCE.hasPrevious();
    }

    @Override
    public boolean isChorusStart() {
        return MusicPlayerController.INSTANCE.isChorusStart();
    }

    @Override
    public boolean isPlaying() {
        return MusicPlayerController.INSTANCE.isPlaying();
    }

    @Override
    public boolean next() {
        // next and previous hand back the controller's boolean unchanged, so callers see its own
        // success or failure result.
        return MusicPlayerController.INSTANCE.next();
    }

    @Override
    public void pause() {
        MusicPlayerController.INSTANCE.pause();
    }

    @Override
    public boolean previous() {
        return MusicPlayerController.INSTANCE.previous();
    }

    @Override
    @NonNull
    public Observable<PlayListChanged<PlayItem>> registerCurrentChanged() {
        // The cast through the raw Observable only changes the static generic type; because of
        // erasure nothing is checked at run time, so an event of another element type would fail
        // only where a subscriber uses it, as a ClassCastException.
        return (Observable<PlayListChanged<PlayItem>>) (Observable) MusicPlayerController.INSTANCE.registerCurrentChanged();
    }

    @Override
    @NonNull
    public Observable<DataListChanged> registerDataListChanged() {
        // Data-list events come from the app-wide RxBus, filtered by the DataListChanged class, so
        // this stream sees every such event posted on the bus, not only ones raised by the
        // controller.
        return RxBus.INSTANCE.toObservable(DataListChanged.class);
    }

    @Override
    @NonNull
    public Observable<PlayerStateChanged> registerPlayerStateChanged() {
        return MusicPlayerController.INSTANCE.registerPlayerStateChanged();
    }

    @Override
    public void release() {
        MusicPlayerController.INSTANCE.release();
    }

    @Override
    public boolean isAvailable() {
        // Always true: this implementation reports itself usable without checking the controller's
        // state.
        return true;
    }

    @Override
    public void seekTo(long position) {
        MusicPlayerController.INSTANCE.seekTo(position);
    }

    @Override
    public void setChorusStart(boolean isChorusStart) {
        MusicPlayerController.INSTANCE.setChorusStart(isChorusStart);
    }

    @Override
    public void setCurrent(@NonNull String musicId) {
        MusicPlayerController.INSTANCE.setCurrent(musicId);
    }

    @Override
    public void start() {
        MusicPlayerController.INSTANCE.start();
    }

    @Override
    public void update(@NonNull List<PlayItem> musics, int startIndex) {
        // Replaces the whole list and picks the start position by index, while the overload below
        // takes a single PlayItem and no index.
        MusicPlayerController.INSTANCE.update(musics, startIndex);
    }

    @Override
    public void update(@NonNull PlayItem current) {
        MusicPlayerController.INSTANCE.update(current);
    }
}
