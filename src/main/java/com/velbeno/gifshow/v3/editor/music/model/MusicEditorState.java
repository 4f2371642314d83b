/*
 * Holds the mutable state of the music editing panel: which audio is in use (original voice,
 * recording or chosen music), their volumes, where the music came from, the tab shown, and several
 * one-shot flags. Most fields are public and also have a plain getter and setter pair, so callers
 * may go either way, with no checks or locking. The one derived value is isOriginSoundEnabled,
 * which combines three flags. Being Serializable, the state can be written out and read back as a
 * whole.
 */
package com.velbeno.gifshow.v3.editor.music.model;

import com.velbeno.gifshow.model.MusicSource;

import java.io.Serializable;

public class MusicEditorState implements Serializable {

    /**
     * 自动应用音乐，操作后如果取消上次自动应用的音乐需要恢复
     */
    public boolean mShouldRestoreAutoApplyMusic = false;

    /**
     * 是否打开了面板
     */
    public boolean mIsPanelOpened = false;

    /**
     * Has only a setter. isOriginSoundEnabled reads it as a second way, besides
     * mForegroundEnabled, for original sound to count as on.
     */
    public boolean mHasOriginVoiceAudioAsset = false;

    /**
     * true = use origin voice audio
     */
    public boolean mIsUseOriginSound = false;

    /**
     * 是否有声音
     */
    public boolean mForegroundEnabled = true;

    public boolean mIsRecordAudioUsed = false;

    public boolean mIsNowMusicFromPhotoMovie = false;

    //原声或录音音量
    public float mVoiceVolume;

    //选择音乐的音量
    public float mMusicVolume;

    //保存原声音量
    public float mRestoreVoiceVolume = 1;

    /**
     * Stays null until set. toString prints it in quotes, so an unset value shows as 'null'.
     */
    public String mBackgroundImagePath;

    public String mDeliverVideoProjectKey;

    // 发布面板中的id
    public String mKsThemeId;

    /**
     * Starts as UNKNOWN rather than null, so getMusicSource returns a value even before any caller
     * sets one.
     */
    public MusicSource mMusicSource = MusicSource.UNKNOWN;

    //音乐是否被替换
    public boolean mIsMusicReplaced = false;

    // 是否第一次打开音乐面板
    public boolean mIsFirstOpenMusicPanel = true;

    /**
     * Holds one of the MUSIC_TAB_TYPE values (0 to 2) and starts on RECOMMEND_TAB (0).
     */
    @MUSIC_TAB_TYPE
    public int mCurrentTab = MUSIC_TAB_TYPE.RECOMMEND_TAB;

    public boolean isClipping() {
        return mIsClipping;
    }

    public void setClipping(boolean isClipping) {
        this.mIsClipping = isClipping;
    }

    /**
     * Read and written through isClipping and setClipping above. It is false until set.
     */
    public boolean mIsClipping = false;

    //收藏音乐面板来源类型，来源于候选音乐库里的收藏面板、来源于选择音乐的收藏面板
    public int mCollectMusicSource = 0;

    /**
     * AI剪辑是否有修改音乐
     */
    public boolean mIsDordaRexMusicChanged = false;

    /**
     * 原声是否有修改
     */
    public boolean mVoiceVolumeChanged = false;

    //音乐tab类型
    public @interface MUSIC_TAB_TYPE {

        /**
         * Fields declared in an annotation type are implicitly public static final, so these three
         * ints act as the tab ids for mCurrentTab.
         */
        int RECOMMEND_TAB = 0;     //推荐
        int COLLECTION_TAB = 1;    //收藏
        int VOICE_TAB = 2;     //人声
    }

    public boolean isVoiceVolumeChanged() {
        return mVoiceVolumeChanged;
    }

    public void setVoiceVolumeChanged(boolean voiceVolumeChanged) {
        this.mVoiceVolumeChanged = voiceVolumeChanged;
    }

    public boolean isDordaRexMusicChanged() {
        return mIsDordaRexMusicChanged;
    }

    public void setIsDordaRexMusicChanged(boolean dordaRexMusicChanged) {
        this.mIsDordaRexMusicChanged = dordaRexMusicChanged;
    }

    public int getCollectMusicSource() {
        return mCollectMusicSource;
    }

    /**
     * Accepts any int, since no constants are defined for it here. It starts at 0.
     */
    public void setCollectMusicSource(int collectMusicSource) {
        this.mCollectMusicSource = collectMusicSource;
    }

    public boolean isUseOriginSound() {
        return mIsUseOriginSound;
    }

    public void setUseOriginSound(boolean useOriginSound) {
        this.mIsUseOriginSound = useOriginSound;
    }

    public boolean isForegroundEnabled() {
        return mForegroundEnabled;
    }

    public void setForegroundEnabled(boolean foregroundEnabled) {
        this.mForegroundEnabled = foregroundEnabled;
    }

    public boolean isShouldRestoreAutoApplyMusic() {
        return mShouldRestoreAutoApplyMusic;
    }

    public void setShouldRestoreAutoApplyMusic(boolean shouldRestoreAutoApplyMusic) {
        this.mShouldRestoreAutoApplyMusic = shouldRestoreAutoApplyMusic;
    }

    public boolean isPanelOpened() {
        return mIsPanelOpened;
    }

    public void setPanelOpened(boolean panelOpened) {
        this.mIsPanelOpened = panelOpened;
    }

    public boolean isRecordAudioUsed() {
        return mIsRecordAudioUsed;
    }

    public void setRecordAudioUsed(boolean recordAudioUsed) {
        this.mIsRecordAudioUsed = recordAudioUsed;
    }

    public boolean isNowMusicFromPhotoMovie() {
        return mIsNowMusicFromPhotoMovie;
    }

    public void setNowMusicFromPhotoMovie(boolean nowMusicFromPhotoMovie) {
        this.mIsNowMusicFromPhotoMovie = nowMusicFromPhotoMovie;
    }

    public float getVoiceVolume() {
        return mVoiceVolume;
    }

    public void setVoiceVolume(float voiceVolume) {
        this.mVoiceVolume = voiceVolume;
    }

    public float getMusicVolume() {
        return mMusicVolume;
    }

    public void setMusicVolume(float musicVolume) {
        this.mMusicVolume = musicVolume;
    }

    public String getBackgroundImagePath() {
        return mBackgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.mBackgroundImagePath = backgroundImagePath;
    }

    public String getDeliverVideoProjectKey() {
        return mDeliverVideoProjectKey;
    }

    public void setDeliverVideoProjectKey(String deliverVideoProjectKey) {
        this.mDeliverVideoProjectKey = deliverVideoProjectKey;
    }

    public void clear() {
    }

    public String getKsThemeId() {
        return mKsThemeId;
    }

    public void setKsThemeId(String ksThemeId) {
        this.mKsThemeId = ksThemeId;
    }

    public MusicSource getMusicSource() {
        return mMusicSource;
    }

    public void setMusicSource(MusicSource musicSource) {
        this.mMusicSource = musicSource;
    }

    public boolean isMusicReplaced() {
        return mIsMusicReplaced;
    }

    public void setMusicReplaced(boolean musicReplaced) {
        this.mIsMusicReplaced = musicReplaced;
    }

    public boolean isFirstOpenMusicPanel() {
        return mIsFirstOpenMusicPanel;
    }

    public void setFirstOpenMusicPanel(boolean firstOpenMusicPanel) {
        this.mIsFirstOpenMusicPanel = firstOpenMusicPanel;
    }

    /**
     * No getter exists for this flag. Outside direct field access, its only reader is
     * isOriginSoundEnabled.
     */
    public void setHasOriginVoiceAudioAsset(boolean hasOriginVoiceAudioAsset) {
        this.mHasOriginVoiceAudioAsset = hasOriginVoiceAudioAsset;
    }

    /**
     * Defaults to 1, while mVoiceVolume and mMusicVolume start at 0.0f, so reading this before any
     * set yields 1.
     */
    public float getRestoreVoiceVolume() {
        return mRestoreVoiceVolume;
    }

    public void setRestoreVoiceVolume(float restoreVoiceVolume) {
        this.mRestoreVoiceVolume = restoreVoiceVolume;
    }

    /**
     * True only when use-origin-sound is set and sound is enabled or an origin voice asset exists.
     * For example, use=true, foreground=false and asset=true gives true, while use=false gives
     * false whatever the other two are.
     */
    public boolean isOriginSoundEnabled() {
        return isUseOriginSound() && (mForegroundEnabled || mHasOriginVoiceAudioAsset);
    }

    @MUSIC_TAB_TYPE
    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(@MUSIC_TAB_TYPE int currentTab) {
        mCurrentTab = currentTab;
    }

    @Override
    public String toString() {
        // Prints twelve fields. The panel, tab, clipping, auto-apply restore, collection-source
        // and change flags, the theme id and the restore volume do not appear, so logs built from
        // this will not show them.
        return "MusicEditorState{" +
                "mHasOriginVoiceAudioAsset=" + mHasOriginVoiceAudioAsset +
                ", mIsUseOriginSound=" + mIsUseOriginSound +
                ", mForegroundEnabled=" + mForegroundEnabled +
                ", mIsRecordAudioUsed=" + mIsRecordAudioUsed +
                ", mIsNowMusicFromPhotoMovie=" + mIsNowMusicFromPhotoMovie +
                ", mVoiceVolume=" + mVoiceVolume +
                ", mMusicVolume=" + mMusicVolume +
                ", mBackgroundImagePath='" + mBackgroundImagePath + '\'' +
                ", mDeliverVideoProjectKey='" + mDeliverVideoProjectKey + '\'' +
                ", mMusicSource=" + mMusicSource +
                ", mIsMusicReplaced=" + mIsMusicReplaced +
                ", mIsFirstOpenMusicPanel=" + mIsFirstOpenMusicPanel +
                '}';
    }
}
