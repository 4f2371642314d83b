/*
 * Turns an edit project's audio into subtitles: it picks out the audio that should be recognized,
 * exports it to a local file, uploads it to the subtitle service and polls until recognition ends.
 * Both flows read the same source project and workspace draft given to the constructor. Callers
 * run exportAudioFromProject first, then pass the paths it emits and the text from getMusicJson to
 * uploadAudio. The edit session id recorded by uploadAudio is only set once the upload response
 * arrives. For music results on sped-up tracks, subtitle times are mapped back from the output
 * timeline to the source timeline.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.common.collect.Iterables;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Song;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.EncodedSegmentInfo;
import com.kwai.video.editorsdk2.ExportEventListenerV2;
import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.ExportTaskNoQueueing;
import com.kwai.video.editorsdk2.ExportedPipelineTempFilesState;
import com.kwai.video.editorsdk2.Mp4RemuxerEventListener;
import com.kwai.video.editorsdk2.Mp4RemuxerException;
import com.kwai.video.editorsdk2.RemuxTask;
import com.kwai.video.editorsdk2.RemuxTaskInputParams;
import com.kwai.video.editorsdk2.RemuxTaskInputParamsBuilder;
import com.kwai.video.editorsdk2.RemuxTaskInputStreamType;
import com.kwai.video.editorsdk2.RemuxTaskMode;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.EditTextApiServiceManager;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils;
import com.velbeno.gifshow.v3.editor.text.subtitle.model.SubtitleInfoResponse;
import com.velbeno.retrofit.multipart.MultipartFactory;
import com.velbeno.utility.Log;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.thread.ThreadSchedulers;
import app.gson.config.GsonHolder;
import common.utility.app.context.AppContextHolder;

import io.reactivex.Observable;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.MultipartBody;

/**
 * 多轨字幕上传音频资源
 */
public class SubtitleAudioAssetUploadHelper {
    public static final String TAG = "SubtitleAudioAssetUploadHelper";
    /**
     * Source project, read for its track and audio assets and its display duration; the export
     * paths build a separate project instead of editing this one.
     */
    @NonNull
    public EditorSdk2.VideoEditorProject mOriginVideoEditorProject;
    @NonNull
    public WorkspaceDraft mWorkspaceDraft;
    /**
     * Null until the upload response in uploadAudio arrives; it is then overwritten on each
     * upload.
     */
    public String mEditSessionId;
    public VideoContext mVideoContext;

    /**
     * Multipart field name for the exported track audio; RECORD_AUDIO_FILE is the field for the
     * separate audio file.
     */
    public static final String ORIGIN_AUDIO_FILE = "origin";
    public static final String RECORD_AUDIO_FILE = "record";
    /**
     * Poll status values: 1 means the subtitle list is ready and 20 means still working;
     * uploadAudio treats any other status as a failure.
     */
    public static final int SUBTITLE_RECOGNIZE_SUCCESS = 1;
    public static final int SUBTITLE_RECOGNIZING = 20;
    public static final int SUBTITLE_RECOGNIZED_FAILED = 11;
    public static final int SUBTITLE_RECOGNIZED_NOT_RESULT = 12;
    public static final int SUBTITLE_RECOGNIZED_SUCCESS = 10;

    /**
     * First element of the Pair emitted by the export methods; the inner Pair holds the exported
     * track audio path and the separate audio path, either of which may be null.
     */
    public static final int SUBTITLE_EXPORTED_CANCELED = 17;
    public static final int SUBTITLE_EXPORTED_COMPLETED = 15;
    public static final int SUBTITLE_EXPORTED_EMPTY = 16;

    //识别结果类型
    public static final int RESULT_TYPE_MUSIC = 1;   // 音乐

    /**
     * Retention is SOURCE, so this marker is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubtitleRecognizedStatus {
    }

    /**
     * The edit session id is not set here; it comes from the first upload response.
     */
    public SubtitleAudioAssetUploadHelper(@NonNull WorkspaceDraft workspaceDraft, @NonNull EditorSdk2.VideoEditorProject videoEditorProject, @NonNull VideoContext videoContext) {
        mWorkspaceDraft = workspaceDraft;
        mOriginVideoEditorProject = videoEditorProject;
        mVideoContext = videoContext;
    }

    /**
     * 上传音频片段（音乐、录音）和起始时间
     *
     * @param audioFilePath  导出的音轨
     * @param recordFilePath 原先的录音
     */
    public Observable<ArrayList<SubtitleInfoResponse.SubtitleInfo>> uploadAudio(String audioFilePath, String recordFilePath, String musicJson) {
        Log.d(TAG, "uploadAudio: " + audioFilePath);
        // A part stays null when its path is null or empty, so the service may get only one file,
        // or neither.
        MultipartBody.Part audioFile = null, recordFile = null;
        if (!TextUtils.isEmpty(audioFilePath)) {
            audioFile = MultipartFactory.createFileRequestBody(ORIGIN_AUDIO_FILE, new File(audioFilePath));
        }
        if (!TextUtils.isEmpty(recordFilePath)) {
            recordFile = MultipartFactory.createFileRequestBody(RECORD_AUDIO_FILE, new File(recordFilePath));
        }

        return EditTextApiServiceManager.
                getApiService()
                .audioUpload(audioFile, recordFile, musicJson)
                .subscribeOn(ThreadSchedulers.apiScheduler)
                .flatMap(response -> {
                    Log.d(TAG, "upload audio complete");
                    // The server's delay is used twice: as the wait before the first query and as
                    // the gap between later polls.
                    long delayMs = response.body().getDelayMs();
                    mEditSessionId = response.body().getEditSessionId();
                    return Observable.just(response)
                            .delay(delayMs, TimeUnit.MILLISECONDS)
                            .flatMap(subtitleInfoResponse -> {
                                Log.d(TAG, "audio upload res");
                                // repeatWhen re-subscribes to the query after each completion,
                                // delayed by delayMs; takeUntil ends the chain with the first
                                // non-20 status, and that response is still emitted.
                                return EditTextApiServiceManager.getApiService()
                                        .querySubtitle(subtitleInfoResponse.body().getEditSessionId())
                                        .repeatWhen(subtitleInfoObservable -> subtitleInfoObservable.delay(delayMs, TimeUnit.MILLISECONDS))
                                        .takeUntil(subtitleInfoResponse1 -> {
                                            Log.d(TAG, "takeUntil: status " + subtitleInfoResponse1.body().getStatus());
                                            return subtitleInfoResponse1.body().getStatus() != SUBTITLE_RECOGNIZING;
                                        });
                            });
                }).filter(subtitleInfoResponse -> {
                    // Status 20 responses from earlier polls are dropped here, and any status
                    // besides 1 and 20 fails the stream with an error. So at most one list reaches
                    // map, unless the server reports status 1 more than once.
                    int status = subtitleInfoResponse.body().getStatus();
                    if (status == SUBTITLE_RECOGNIZE_SUCCESS) {
                        return true;
                    } else if (status == SUBTITLE_RECOGNIZING) {
                        return false;
                    } else {
                        throw new RuntimeException("识别出错");
                    }
                }).map(subtitleInfoResponse -> {
                    ArrayList<SubtitleInfoResponse.SubtitleInfo> subtitleList = subtitleInfoResponse.body().getSubtitleList();
                    // Only music results on a project with a track whose speed is not 1 are
                    // adjusted; the list is edited in place before it is returned.
                    if (subtitleInfoResponse.body().getResultType() == RESULT_TYPE_MUSIC && hasSpeedTrack()) {
                        Log.i(TAG, "start adjust music  subtitle list");
                        adjustMusicSpeedSubtitleList(subtitleList);
                    }
                    return subtitleList;
                });
    }

    /**
     * True as soon as any track's assetSpeed differs from 1; false for a null or empty track
     * array.
     */
    private boolean hasSpeedTrack() {
        EditorSdk2.TrackAsset[] trackAssets = mOriginVideoEditorProject.trackAssets;
        if (trackAssets != null) {
            for (EditorSdk2.TrackAsset trackAsset : trackAssets) {
                if (trackAsset.assetSpeed != 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 调整起点、终点时间调整
     * 目前只支持【音乐】 变速后起点终点偏移支持
     */
    private void adjustMusicSpeedSubtitleList(ArrayList<SubtitleInfoResponse.SubtitleInfo> subtitleInfoList) {
        // Null or empty lists pass through unchanged.
        if (subtitleInfoList == null || subtitleInfoList.isEmpty()) {
            return;
        }

        EditorSdk2.TrackAsset[] trackAssets = mOriginVideoEditorProject.trackAssets;
        if (trackAssets != null) {
            // Both arrays lay the tracks end to end, with index i meaning the same track in each:
            // one uses the clipped durations, the other those durations divided by speed. Example:
            // tracks of 10 s at speed 2 and 6 s at speed 1 give [0,10],[10,16] and [0,5],[5,11].
            EditorSdk2.TimeRange[] timeRangeBeforeSpeed = new EditorSdk2.TimeRange[trackAssets.length];
            EditorSdk2.TimeRange[] timeRangeAfterSpeed = new EditorSdk2.TimeRange[trackAssets.length];
            double beforeSpeedOffset = 0;
            double afterSpeedOffset = 0;
            for (int i = 0; i < mOriginVideoEditorProject.trackAssets.length; i++) {
                EditorSdk2.TrackAsset trackAsset = mOriginVideoEditorProject.trackAssets[i];
                // A single track with no clipped range stops the whole adjustment, leaving every
                // subtitle time as the server sent it.
                if (trackAsset.clippedRange == null) {
                    Log.e(TAG, "track asset clipped range is null");
                    return;
                }
                timeRangeBeforeSpeed[i] = new EditorSdk2.TimeRange();
                timeRangeBeforeSpeed[i].start = beforeSpeedOffset;
                timeRangeBeforeSpeed[i].duration = trackAsset.clippedRange.duration;
                beforeSpeedOffset += timeRangeBeforeSpeed[i].duration;

                timeRangeAfterSpeed[i] = new EditorSdk2.TimeRange();
                timeRangeAfterSpeed[i].start = afterSpeedOffset;
                timeRangeAfterSpeed[i].duration = trackAsset.clippedRange.duration / trackAsset.assetSpeed;
                afterSpeedOffset += timeRangeAfterSpeed[i].duration;
            }

            // The after-speed array is passed first, so the search runs over output-timeline
            // ranges and the result is mapped onto the source ranges.
            for (SubtitleInfoResponse.SubtitleInfo subtitleInfo : subtitleInfoList) {
                double fixedStartTime = getOriginalTime(subtitleInfo.getStartTime(), timeRangeAfterSpeed, timeRangeBeforeSpeed);
                // setStartTime and setEndTime take float, so the double result is narrowed.
                subtitleInfo.setStartTime((float) fixedStartTime);
                double fixedEndTime = getOriginalTime(subtitleInfo.getEndTime(), timeRangeAfterSpeed, timeRangeBeforeSpeed);
                subtitleInfo.setEndTime((float) fixedEndTime);
                Log.i(TAG, "fixed subtitle info: " + subtitleInfo.toString());
            }
        }
    }

    /**
     * 根据变速后时间范围获取变速前对应的时间
     */
    private double getOriginalTime(double recognizeTime, @NonNull EditorSdk2.TimeRange[] timeRangeBeforeSpeed, @NonNull EditorSdk2.TimeRange[] timeRangeAfterSpeed) {
        // The first range whose closed interval holds the time wins, so a time exactly on a shared
        // boundary maps through the earlier track. With the earlier example and the after-speed
        // ranges first, time 7 falls in [5,11]: 10 + (7-5)/6*6 = 12. Time 3 falls in [0,5]: 0 +
        // 3/5*10 = 6.
        for (int i = 0; i < timeRangeBeforeSpeed.length; i++) {
            EditorSdk2.TimeRange timeRange = timeRangeBeforeSpeed[i];
            if (recognizeTime >= timeRange.start && recognizeTime <= (timeRange.start + timeRange.duration)) {
                // Maps the time linearly within one track. A track with zero duration that
                // contains the time makes this divide by zero.
                return timeRangeAfterSpeed[i].start + (recognizeTime - timeRange.start) / (timeRange.duration) * timeRangeAfterSpeed[i].duration;
            }
        }
        // Times past every range come back unchanged.
        Log.e(TAG, "speed time is beyond max");
        return recognizeTime;
    }

    /**
     * 多轨根据type过滤需要上传到服务器分析的音轨
     * <p>
     * 如果音轨只有一条就不导出，不然导出
     */
    public Observable<Pair<Integer, Pair<String, String>>> exportAudioFromProject() {
        //音频
        EditorSdk2.AudioAsset[] audioAssets = mOriginVideoEditorProject.audioAssets;
        // Keeps audio assets whose assetAudioFlag has its low bit set, plus the record audio
        // asset.
        List<EditorSdk2.AudioAsset> targetAudioAssets = new ArrayList<>();
        // Stays true only if every kept audio asset and every copied track has volume 0. Either
        // export method then emits SUBTITLE_EXPORTED_EMPTY without exporting.
        boolean mute = true;
        for (EditorSdk2.AudioAsset audioAsset : audioAssets) {
            if ((audioAsset.assetAudioFlag & 1) == 1 || audioAsset.assetId == EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET)) {
                targetAudioAssets.add(audioAsset);
                if (audioAsset.volume != 0) {
                    mute = false;
                }
            }
        }

        //视频
        EditorSdk2.TrackAsset[] trackAssets = mOriginVideoEditorProject.trackAssets;
        List<EditorSdk2.TrackAsset> newTrackAssets = new ArrayList<>();
        for (EditorSdk2.TrackAsset trackAsset : trackAssets) {
            try {
                // Round-trips through protobuf bytes to get an independent copy, so clearing the
                // filter and speed below leaves the source project as it is.
                EditorSdk2.TrackAsset newTrackAsset = EditorSdk2.TrackAsset.parseFrom(MessageNano.toByteArray(trackAsset));
                newTrackAsset.audioFilterParam = null; // 过滤音频参数
                // Speed is reset to 1 so the exported audio follows source time; a track that
                // fails to parse is left out.
                newTrackAsset.assetSpeed = 1;
                newTrackAssets.add(newTrackAsset);
                if (newTrackAsset.volume != 0) {
                    mute = false;
                }
            } catch (InvalidProtocolBufferNanoException e) {
                Log.e(TAG, "exceptionInExportAudioFromProject: ");
                e.printStackTrace();
            }
        }

        // With at most one track and at most one kept audio asset, the audio is remuxed instead of
        // re-encoded. The single audio asset's path is passed through unchanged as the second
        // path.
        if (newTrackAssets.size() <= 1 && targetAudioAssets.size() <= 1) {
            if (targetAudioAssets.size() == 1) {
                return exportAudioUsingRemux(targetAudioAssets.get(0).assetPath, newTrackAssets, mute);
            }
            return exportAudioUsingRemux(null, newTrackAssets, mute);
        } else {
            // Two or more tracks or audio assets need a full export that mixes them into one file.
            return exportAudio(targetAudioAssets, newTrackAssets, mute);
        }
    }

    private Observable<Pair<Integer, Pair<String, String>>> exportAudio(List<EditorSdk2.AudioAsset> targetAudioAssets, List<EditorSdk2.TrackAsset> newTrackAssets, boolean mute) {
        if (mute) {
            Log.d(TAG, "all mute");
            return Observable.just(new Pair<>(SUBTITLE_EXPORTED_EMPTY, new Pair<>(null, null)));
        }
        // Runs the export on defaultScheduler and turns each listener callback into exactly one
        // emission followed by completion.
        return Observable.<Pair<Integer, Pair<String, String>>>create(emitter -> {
            final EditorSdk2.VideoEditorProject videoEditorProject = new EditorSdk2.VideoEditorProject();
            // The new project holds the copied tracks, no deleted ranges and the kept audio assets
            // themselves, not copies.
            videoEditorProject.trackAssets = Iterables.toArray(newTrackAssets, EditorSdk2.TrackAsset.class);
            videoEditorProject.deletedRanges = EditorSdk2.TimeRange.emptyArray();

            videoEditorProject.audioAssets = Iterables.toArray(targetAudioAssets, EditorSdk2.AudioAsset.class);

            EditorSdk2.ExportOptions mExportOptions = EditorSdk2Utils.createDefaultExportOptions();
            mExportOptions.x264Preset = "veryfast";
            mExportOptions.x264Params = "crf=23";
            // Drops the video track from the output, so the .mp4 carries only the mixed audio.
            mExportOptions.discardVideoTrackInMediaFile = true;
            mExportOptions.videoFrameRate = EditorSdk2Utils.createRational(30, 1);

            File appDir = Singleton.get(AppDirManager.class).getGdataSubDir(".video_cache");
            // File names come from the current time in milliseconds, so two exports started in the
            // same millisecond would use the same path.
            String outPath = new File(appDir, "" + System.currentTimeMillis() + ".mp4").toString();
            final ExportTaskNoQueueing mExport = new ExportTaskNoQueueing(AppContextHolder.get().getAppContext(), videoEditorProject, outPath, mExportOptions);
            mExport.setExportEventListener(new ExportEventListenerV2() {
                @Override
                public void onCancelled(ExportTask task) {
                    Log.d(TAG, "onCancelled");
                    emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_CANCELED, new Pair<>(null, null)));
                    emitter.onComplete();
                }

                @Override
                public void onSegmentEncoded(ExportTask task, EncodedSegmentInfo encodSegmentsInfo) {
                }

                @Override
                public void onError(ExportTask task) {
                    Log.e(TAG, "onError: " + task.getError().toString());
                    // A failed export is reported as EMPTY, not as an error, so the stream still
                    // completes normally.
                    emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_EMPTY, new Pair<>(null, null)));
                    emitter.onComplete();
                    task.release();
                }

                @Override
                public void onFinished(ExportTask task, EditorSdk2.RenderRange[] renderRanges) {
                    Log.d(TAG, "onFinished");
                    String outPutPath = task.getFilePath();
                    // Only the first path is set, because the separate audio is already mixed into
                    // this file.
                    emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_COMPLETED, new Pair<>(outPutPath, null)));
                    emitter.onComplete();
                    task.release();
                }

                @Override
                public void onProgress(ExportTask task, double v) {
                    Log.d(TAG, "onProgress: " + v);
                }

                @Override
                public void onPipelineTemporaryFileParsed(ExportTask task, ExportedPipelineTempFilesState result) {
                    ExportEventListenerV2.super.onPipelineTemporaryFileParsed(task, result);
                }
            });
            mExport.run();
        }).subscribeOn(ThreadSchedulers.defaultScheduler);
    }

    /**
     * singleRecordAudio is the path of the lone kept audio asset, or null when there is none.
     * Every success-type emission carries it as the second path.
     */
    private Observable<Pair<Integer, Pair<String, String>>> exportAudioUsingRemux(String singleRecordAudio, List<EditorSdk2.TrackAsset> newTrackAssets, boolean mute) {
        if (mute) {
            Log.d(TAG, "all mute");
            return Observable.just(new Pair<>(SUBTITLE_EXPORTED_EMPTY, new Pair<>(null, null)));
        }
        return Observable.<Pair<Integer, Pair<String, String>>>create(emitter -> {
            // With no tracks there is nothing to remux, so only the separate audio path is
            // reported.
            if (newTrackAssets.size() == 0) {
                emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_COMPLETED, new Pair<>(null, singleRecordAudio)));
                emitter.onComplete();
            } else {
                File appDir = Singleton.get(AppDirManager.class).getGdataSubDir(".video_cache");
                String outPath = new File(appDir, "" + System.currentTimeMillis() + ".mp4").toString();

                List<RemuxTaskInputParams> inputParams = new ArrayList<>();
                RemuxTask newRemuxTask = EditorSdk2Utils.newRemuxTask(AppContextHolder.get().getAppContext());
                RemuxTaskInputParamsBuilder builder = newRemuxTask.newRemuxInputParamsBuilder();
                // Only the first track is used, since this path is chosen only when there is at
                // most one track.
                EditorSdk2.TrackAsset trackAsset = newTrackAssets.get(0);
                String assetPath;
                // KUAISHAN workspaces keep the track's audio in assetAudioPath; other workspaces
                // read it from assetPath.
                if (mWorkspaceDraft.getType() == Workspace.Type.KUAISHAN) {
                    assetPath = trackAsset.assetAudioPath;
                } else {
                    assetPath = trackAsset.assetPath;
                }
                // A silent track or a single-image asset has no audio to extract. That goes to the
                // else branch, which reports only the separate audio.
                if (trackAsset.volume != 0 && !EditorSdk2Utils.isSingleImagePath(assetPath)) {
                    // Takes just the audio stream over the clipped range, in the units of
                    // clippedRange.
                    RemuxTaskInputParams param = builder
                            .setPath(assetPath)
                            .setStartTime(trackAsset.clippedRange.start)
                            .setDuration(trackAsset.clippedRange.duration)
                            .setType(RemuxTaskInputStreamType.AUDIO)
                            .build();
                    inputParams.add(param);

                    newRemuxTask.startRemuxAsync(newRemuxTask.newRemuxParamsBuilder().setInputParams(inputParams).setOutputPath(outPath).setRemuxTaskMode(RemuxTaskMode.STREAM_COMBINE).build(), new Mp4RemuxerEventListener() {
                        @Override
                        public void onCancelled() {
                            Log.d(TAG, "exportAudioUsingRemux OnCancelled");
                            emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_CANCELED, new Pair<>(null, null)));
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Mp4RemuxerException exception) {
                            Log.e(TAG, "exportAudioUsingRemux OnError: " + exception);
                            // A remux error falls back to uploading only the separate audio, with
                            // COMPLETED rather than a failure status.
                            emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_COMPLETED, new Pair<>(null, singleRecordAudio)));
                            emitter.onComplete();
                        }

                        @Override
                        public void onFinished() {
                            Log.d(TAG, "exportAudioUsingRemux OnFinished");
                            emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_COMPLETED, new Pair<>(outPath, singleRecordAudio)));
                            emitter.onComplete();
                        }

                        @Override
                        public void onProgress(double v) {
                            Log.d(TAG, "exportAudioUsingRemux OnProgress: " + v);
                        }
                    });
                } else {
                    emitter.onNext(new Pair<>(SUBTITLE_EXPORTED_COMPLETED, new Pair<>(null, singleRecordAudio)));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(ThreadSchedulers.defaultScheduler);
    }

    /**
     * Null until uploadAudio's upload response has arrived.
     */
    public String getEditSessionId() {
        return mEditSessionId;
    }

    /**
     * 根据音乐配置和多轨信息生成服务端需要的音轨参数
     */
    public String getMusicJson() {
        // Returns null when there is no music draft, no music, zero music volume, or a missing or
        // zero-length range, so the upload then carries no music description.
        if (mWorkspaceDraft.getMusicDraft() == null) {
            return null;
        }
        Music music = DraftUtils.getMusicFromDraftByType(mWorkspaceDraft.getMusicDraft(), false);
        if (music == null) {
            Log.i(TAG, "music is null");
            return null;
        }
        if (music.getVolume() == 0) {
            Log.i(TAG, "music volume is 0");
            return null;
        }

        // Display duration of the source project, the timeline the music entries are laid out on.
        double videoTotalDuration = EditorSdk2Utils.getDisplayDuration(mOriginVideoEditorProject);

        TimeRange fixedMusicTimeRange = getFixedMusicTimeRange(music, videoTotalDuration);
        if (fixedMusicTimeRange == null) {
            Log.i(TAG, "time range is null: " + music.getType());
            return null;
        }
        double musicDuration = fixedMusicTimeRange.getDuration();
        if (musicDuration == 0) {
            Log.i(TAG, "music duration is 0");
            return null;
        }
        List<SubtitleMusicInfo> subtitleMusicInfoList = new ArrayList<>();
        double timeOffset = 0;
        // Loops the music range back to back while a whole copy still fits before the video ends.
        // Example: a 25 s video with a range starting at 2 s lasting 10 s gives entries at 0 s and
        // 10 s, and the loop stops at 20 s because 20+10 is not below 25.
        while (timeOffset + musicDuration < videoTotalDuration) {
            SubtitleMusicInfo musicInfo = createMusicInfo(music, fixedMusicTimeRange, timeOffset);
            subtitleMusicInfoList.add(musicInfo);
            timeOffset = timeOffset + musicDuration;
        }
        // 最后一段音乐，截止到视频结束
        SubtitleMusicInfo subtitleMusicInfo = createMusicInfo(music, fixedMusicTimeRange, timeOffset);
        // The tail entry is cut at the video end: (2 + 25 - 20) * 1000 = 7000 ms in the example.
        // If copies fit exactly, such as a 20 s video, the tail gets the full end 2+20-10 = 12 s.
        subtitleMusicInfo.musicEndTime = (int) ((fixedMusicTimeRange.getStart() + videoTotalDuration - timeOffset) * 1000);
        subtitleMusicInfoList.add(subtitleMusicInfo);

        // Serializes the list of SubtitleMusicInfo with times in whole milliseconds, the musicJson
        // form uploadAudio sends.
        String s = GsonHolder.GSON.toJson(subtitleMusicInfoList);
        Log.i(TAG, s);
        return s;
    }

    /**
     * A stored duration of 0 is replaced with the probed music file length after the start,
     * clamped to [0, video duration]. Example: probed 30 s, start 5 s and video 12 s give min(12,
     * 25) = 12 s. Without a matching probed asset the zero stays and getMusicJson returns null.
     */
    private TimeRange getFixedMusicTimeRange(Music music, double videoTotalDuration) {
        TimeRange timeRange = DraftUtils.getRangeFromMusic(music);
        if (timeRange == null) {
            return null;
        }
        if (timeRange.getDuration() == 0) {
            EditorSdk2.AudioAsset[] audioAssets = mOriginVideoEditorProject.audioAssets;
            EditorSdk2.AudioAsset musicAsset = null;
            // Uses the first audio asset whose id matches the music asset id.
            for (EditorSdk2.AudioAsset audioAsset : audioAssets) {
                if (audioAsset.assetId == EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.MUSIC_AUDIO_ASSET)) {
                    musicAsset = audioAsset;
                    break;
                }
            }
            if (musicAsset != null && musicAsset.probedAssetFile != null) {
                timeRange = timeRange.toBuilder().setDuration(Math.max(0, Math.min(videoTotalDuration, musicAsset.probedAssetFile.duration - timeRange.getStart()))).build();
                Log.i(TAG, "fix music duration: " + videoTotalDuration + "-" + musicAsset.probedAssetFile.duration);
            }
        }
        return timeRange;
    }

    @NonNull
    private SubtitleMusicInfo createMusicInfo(@NonNull Music music, @NonNull TimeRange timeRange, double startTimeInVideo) {
        SubtitleMusicInfo subtitleMusicInfo = new SubtitleMusicInfo();
        // Times are seconds from the draft converted to milliseconds and truncated to int.
        subtitleMusicInfo.musicId = music.getFeatureId().getExternal();
        int musicType = getMusicType(music);
        subtitleMusicInfo.musicType = musicType;
        subtitleMusicInfo.musicStartTime = (int) (timeRange.getStart() * 1000);
        subtitleMusicInfo.musicEndTime = (int) ((timeRange.getStart() + timeRange.getDuration()) * 1000);
        subtitleMusicInfo.startTimeInVideo = (int) (startTimeInVideo * 1000);
        return subtitleMusicInfo;
    }

    /**
     * @return 音乐类型
     */
    private int getMusicType(@NonNull Music music) {
        // 0 means unresolved. The song's type value is tried first, then the video context's
        // online music meta, which is used only when its "id" equals the music's external feature
        // id.
        int type = 0;
        Song song = DraftUtils.getSongFromMusic(music);
        if (song != null) {
            type = song.getTypeValue();
        }
        if (type == 0) {
            if (mVideoContext != null) {
                JSONObject musicJson = mVideoContext.getOnlineMusicMeta();
                if (musicJson != null) {
                    Log.i(TAG, "musicJson in videoContext: " + musicJson.toString());
                    // optString gives an empty string when "id" is absent, so a missing id counts
                    // as a mismatch unless the external feature id is also empty.
                    String musicId = musicJson.optString("id");
                    String musicIdInWorkspace = music.getFeatureId().getExternal();
                    if (musicId != null && musicId.equals(musicIdInWorkspace)) {
                        type = musicJson.optInt("type");
                    } else {
                        Log.e(TAG, "musicId is different:" + musicId + "-" + musicIdInWorkspace);
                    }
                }
            }
        }

        if (type == 0) {
            Log.e(TAG, "music type is 0");
        }
        // May still return 0; the caller sends it as is.
        return type;
    }
}
