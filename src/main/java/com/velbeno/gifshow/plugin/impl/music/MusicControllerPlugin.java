/*
 * Plugin contract for a playlist music player: it exposes the PlayItem list and the current item,
 * moves and edits the list, controls playback, and publishes data-list, current-item and
 * player-state changes as RxJava Observables.
 */
package com.velbeno.gifshow.plugin.impl.music;

import android.app.Activity;

import com.velbeno.gifshow.music.data.DataListChanged;
import com.velbeno.gifshow.music.data.PlayItem;
import com.velbeno.gifshow.music.data.PlayListChanged;
import com.velbeno.gifshow.music.data.PlayerStateChanged;
import com.velbeno.utility.plugin.Plugin;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public interface MusicControllerPlugin extends Plugin {
    void clear();
    /**
     * A CountDownLatch looked up by string key, which callers can await.
     */
    CountDownLatch getCountDownLatch(String key);

    //获取所有数据
    List<PlayItem> getAllMusics();

    //获取当前数据
    PlayItem getCurrent();

    //获取下一首
    PlayItem getNext();

    //有没有下一首
    boolean hasNext();

    //播放下一首
    boolean next();

    //获取上一首
    PlayItem getPrevious();

    //是否有上一首
    boolean hasPrevious();

    //播放上一首
    boolean previous();

    //添加到播放列表尾部
    void addToBottom(List<PlayItem> list);

    //添加到下一首播放
    void addToNext(List<PlayItem> list);

    //更新单个播放项位置
    void update(List<PlayItem> list, int newCurrent);

    //更新单个播放项
    void update(PlayItem playItem);

    //获取曲目当前播放状态
    int getCurrentStatus(PlayItem playItem);

    /**
     * Selects the current item by its id rather than by position.
     */
    void setCurrent(String itemId);

    boolean isPlaying();

    void start();

    void pause();

    void seekTo(long seek);

    long getCurrentPosition();

    long getCurrentDuration();

    boolean isChorusStart();

    void setChorusStart(boolean isStart);

    /**
     * Each register method returns an Observable whose subscribers receive change events of that
     * type.
     */
    Observable<DataListChanged> registerDataListChanged();

    Observable<PlayListChanged<PlayItem>> registerCurrentChanged();

    Observable<PlayerStateChanged> registerPlayerStateChanged();

    void addToMusicWhiteList(Activity activity);

    void release();
}
