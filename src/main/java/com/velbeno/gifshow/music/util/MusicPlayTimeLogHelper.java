/*
 * Measures how long a single recommended or search-dispatched Music plays and logs that time
 * through MusicLogger when it stops. Play-state changes from a bound CloudMusicHelper are mapped
 * onto start, pause and stop, and a private Timer accumulates running time across pauses.
 * mCurrentMusic is the shared state: it is set on a successful start and cleared on each stop, and
 * any pause, resume or stop without it only logs and returns. bindFragment ties measurement to a
 * fragment, so playback is stopped and logged when that fragment is destroyed, or when it is
 * stopped while its activity is not the current one.
 */
package com.velbeno.gifshow.music.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

public class MusicPlayTimeLogHelper implements CloudMusicHelper.MusicStatusListener, MusicPlayTimeLog {
    public static String TAG = "MusicPlayTimeLogHelper";

    /**
     * Stopwatch that starts paused at zero, while reset starts it running from zero; running 3000
     * ms, pausing, restoring and running another 2000 ms reads 5000.
     */
    private static class Timer {
        public boolean mIsPause = true;
        public long mAccumulatedTime;
        public long mTimeStamp;

        public Timer() {

        }

        public void reset() {
            mIsPause = false;
            mAccumulatedTime = 0;
            mTimeStamp = System.currentTimeMillis();
        }

        public long getMilliseconds() {
            // While running, adds the time CommonUtil.since reports for mTimeStamp to what was
            // accumulated before the last pause.
            return mIsPause ? mAccumulatedTime : mAccumulatedTime + CommonUtil.since(mTimeStamp);
        }

        public void pause() {
            if (mIsPause) {
                return;
            }
            mAccumulatedTime = getMilliseconds();
            mIsPause = true;
        }

        /**
         * The stamp is reset only when paused, because resetting it on a running timer would lose
         * the time elapsed so far.
         */
        public void restore() {
            if (mIsPause) {
                mIsPause = false;
                mTimeStamp = System.currentTimeMillis();
            }
        }
    }

    public CloudMusicHelper mCloudMusicHelper;
    public Music mCurrentMusic;
    public Timer mTimer = new Timer();
    /**
     * Music whose STOP or NONE status should end its measurement; the next such status consumes
     * it.
     */
    public Music mTerminatedMusic;

    /**
     * -1 means no explicit type, so onStopMusic derives one from the music.
     */
    public int mBusinessType = -1;

    @Override
    public void bindFragment(final Fragment fragment) {
        if(fragment == null || fragment.getFragmentManager() == null){
            return;
        }
        // false limits the callbacks to this fragment manager and not its children, and each
        // callback compares identity with the bound fragment.
        fragment.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                Log.d(TAG, "onFragmentDestroyed");
                if (f != fragment) {
                    return;
                }
                // Unregisters first so this runs only once, then logs any running music and
                // detaches from the helper.
                fm.unregisterFragmentLifecycleCallbacks(this);
                if (mCurrentMusic != null) {
                    MusicPlayTimeLogHelper.this.onStopMusic();
                }
                unBindCloudMusicHelper();
            }

            @Override
            public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
                Log.d(TAG, "onFragmentStopped");
                if (f != fragment) {
                    return;
                }
                FragmentActivity activity = fragment.getActivity();
                // Stops only when music is being measured and the fragment's activity differs from
                // the current activity reported by ActivityContext.
                if (mCurrentMusic == null || activity == null || activity == ActivityContext.getInstance().getCurrentActivity()) {
                    return;
                }
                MusicPlayTimeLogHelper.this.onStopMusic();
            }
        }, false);
    }

    public void setTerminatedMusic(Music music) {
        mTerminatedMusic = music;
    }

    @Override
    public void setBusinessType(int businessType) {
        mBusinessType = businessType;
    }

    public void bindCloudMusicHelper(@NonNull CloudMusicHelper cloudMusicHelper) {
        mCloudMusicHelper = cloudMusicHelper;
        mCloudMusicHelper.addMusicStatusListener(this);
    }

    public void unBindCloudMusicHelper() {
        if (mCloudMusicHelper != null) {
            mCloudMusicHelper.removeMusicStatusListener(this);
            mCloudMusicHelper = null;
        }
    }

    @Override
    public void onMusicStatusChanged(int musicStatus) {
        // Needs a bound helper; the listener is only added by bindCloudMusicHelper and is removed
        // by unBindCloudMusicHelper.
        CloudMusicHelper.MusicState status = mCloudMusicHelper.getMusicState(musicStatus);
        Log.d(TAG, "music status changed name: "
                + " status: " + status);
        switch (status) {
            case PLAYING:
                onStartMusic(mCloudMusicHelper.getPlayingMusic());
                break;
            case PAUSE:
                onPauseMusic();
                break;
            case NONE:
            case STOP:
                // STOP or NONE ends and logs the measurement only when it matches the terminated
                // music; otherwise it acts as a pause. The terminated music is cleared in both
                // cases.
                if (mTerminatedMusic != null) {
                    if (mTerminatedMusic.equals(mCurrentMusic)) {
                        mTerminatedMusic = null;
                        onStopMusic();
                    } else {
                        mTerminatedMusic = null;
                        onPauseMusic();
                    }
                } else {
                    onPauseMusic();
                }
                break;
        }
    }

    @Override
    public void onStartMusic(Music music) {
        if (music == null) {
            Log.e(TAG, "start music error");
            return;
        }
        // Starting the same music again resumes its timer instead of resetting it, while a
        // different music first stops and logs the previous one.
        if (mCurrentMusic != null) {
            if (mCurrentMusic.equals(music)) {
                restoreMusic(music);
                return;
            } else {
                onStopMusic();
            }
        }
        // Music that is neither recommended nor from search dispatch is not tracked, and
        // mCurrentMusic stays null.
        if (!music.isRecommendMusic() && !music.isSearchDispatchMusic()) {
            Log.i(TAG, "start new music error: no session id");
            return;
        }
        mCurrentMusic = music;
        mTimer.reset();

        Log.d(TAG, "start music success, music name:" + (mCurrentMusic.mName == null ? "" : mCurrentMusic.mName));
    }

    @Override
    public void onPauseMusic() {
        if (mCurrentMusic == null) {
            Log.d(TAG, "pause music but current music is null");
            return;
        }
        mTimer.pause();

        Log.d(TAG, "pause music success, music name:" + (mCurrentMusic.mName == null ? "" : mCurrentMusic.mName) + " duration: " + mTimer.getMilliseconds());
    }

    @Override
    public void onResumeMusic() {
        if (mCurrentMusic == null) {
            Log.d(TAG, "resume music but current music is null");
            return;
        }
        mTimer.restore();

        Log.d(TAG, "resume music success, music name:" + (mCurrentMusic.mName == null ? "" : mCurrentMusic.mName) + " duration: " + mTimer.getMilliseconds());
    }

    @Override
    public void onStopMusic() {
        if (mCurrentMusic == null) {
            Log.d(TAG, "stop music but current music is null");
            return;
        }
        // Without an explicit business type, derive it from where the music came from
        int businessType = mBusinessType != -1 ?
                mBusinessType : mCurrentMusic.isSearchDispatchMusic() ? 4 :
                mCurrentMusic.isRecommendMusic() ? 0 :
                        -1;

        onStopMusic(businessType);
    }

    private void onStopMusic(int businessType) {
        if (mCurrentMusic == null) {
            Log.d(TAG, "stop music but current music is null");
            return;
        }
        // Only business types 0, 4 and 11 are logged; with mBusinessType set to 2, for example,
        // the current music is dropped with no log.
        if (businessType == -1 || (
                businessType != 0
                        && businessType != 4
                        && businessType != 11)) {
            Log.d(TAG, "stop music but businessType error");
            mCurrentMusic = null;
            return;
        }
        // Reads the timer without pausing it; the next tracked start resets it.
        int currentDuration = (int) mTimer.getMilliseconds();

        Log.d(TAG, "stop music success, music name:"
                + (mCurrentMusic.mName == null ? "" : mCurrentMusic.mName)
                + " currentDuration: " + currentDuration + " BusinessType： " + businessType);

        MusicLogger.logMusicPlayTime(mCurrentMusic, businessType, currentDuration);
        mCurrentMusic = null;
    }

    /**
     * Replaces the stored reference with the newly reported equal music and resumes the timer,
     * keeping the time accumulated so far.
     */
    private void restoreMusic(Music music) {
        mCurrentMusic = music;
        if (mCurrentMusic == null) {
            Log.e(TAG, "restore music error");
            return;
        }
        mTimer.restore();

        Log.d(TAG, "restore music success, music name:" + (mCurrentMusic.mName == null ? "" : mCurrentMusic.mName));
    }
}
