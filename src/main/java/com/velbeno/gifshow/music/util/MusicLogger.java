/*
 * Turns user actions on music screens (clicks, list impressions, playback, downloads) into
 * analytics event packages and sends them. Most methods fill an ElementPackage and a
 * ContentPackage, often via the shared builders buildTagPackage, buildSearchResultPackage and
 * getTabElementParams, and then pass them to Logger. Many of them first call
 * Logger.setCurrentParams with a query string from getUrlParams, so each such call replaces the
 * params left by the previous one. The show-log methods instead serialize a ShowLogRequest, encode
 * its bytes to a string and post it through MusicService without waiting on the reply. The
 * billboard impression goes through the ILogManager singleton. All members are static and no
 * fields beyond constants are kept.
 */
package com.velbeno.gifshow.music.util;

import static com.velbeno.utility.TextUtils.emptyIfNull;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContent.BatchMusicDetailPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.EffectPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.MusicDetailPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.SingerDetailPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.TagPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.TagShowPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContent.UserPackage;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper.ContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage;
import com.kuaishou.client.log.event.packages.nano.ClientEvent.ShowEvent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage;
import com.kuaishou.client.log.stat.packages.nano.ClientStat.CdnResourceLoadStatEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat.StatPackage;
import com.kwai.framework.model.user.UserInfo;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.log.CdnResourceLoadStatEventBuilder;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.log.model.LogEventBuilder.SearchEventBuilder;
import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.music.cloudmusic.billboard.model.BillboardMusic;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import infra.core.util.encoding.BytesEncoder;
import app.music.model.MusicDetailPackageConverter;
import infra.core.proto.music.nano.ShowLogRequest;
import infra.core.proto.music.nano.ShowMusicEntry;
import infra.core.proto.music.nano.ShowMusicItem;
import infra.core.proto.music.nano.ShowMusicList;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public final class MusicLogger {

    public static final String TAG = "MusicLogger";
    public static final int AUDITION_TYPE_MUSIC = 1;
    public static final int AUDITION_TYPE_VIDEO = 2;

    public static final int TAG_HIERARCHY_1 = 1;
    public static final int TAG_HIERARCHY_2 = 2;

    /**
     * Joins the three values into a fixed query string, with null turned into empty text; for
     * example ("hot", null, "42") gives "task_id=hot&name=&id=42".
     */
    public static String getUrlParams(String categoryId, String categoryName, String identity) {
        return "task_id=" + emptyIfNull(categoryId) +
                "&name=" + emptyIfNull(categoryName) +
                "&id=" + emptyIfNull(identity);
    }

    // Falls back to the short form when there is no query id; the keyword is only appended when present.
    public static String getUrlParams(String categoryId, String categoryName, String musicId, String queryId, String keyword) {
        // An empty or null query id gives exactly the three-field form, so keyword is dropped too
        // in that case.
        if (TextUtils.isEmpty(queryId)) {
            return getUrlParams(categoryId, categoryName, musicId);
        }
        // Unlike the other fields, queryId and keyword are appended as given; e.g. ("hot", "Pop",
        // "42", "q1", "") gives "task_id=hot&name=Pop&id=42&query_id=q1".
        String params = "task_id=" + emptyIfNull(categoryId) +
                "&name=" + emptyIfNull(categoryName) +
                "&id=" + emptyIfNull(musicId) +
                "&query_id=" + queryId;
        if (!TextUtils.isEmpty(keyword)) {
            params += "&keyword=" + keyword;
        }
        return params;
    }

    /**
     * Maps one Music to a search-result package: type is 1 for recommended, 2 for
     * search-dispatched, 0 otherwise, checked in that order.
     */
    public static SearchResultPackage buildSearchResultPackage(Music music) {
        SearchResultPackage srp = new SearchResultPackage();
        srp.contentType = 6;
        srp.contentId = emptyIfNull(music.mId);
        if (music.isRecommendMusic()) {
            srp.type = 1;
        } else if (music.isSearchDispatchMusic()) {
            srp.type = 2;
        } else {
            srp.type = 0;
        }
        srp.name = emptyIfNull(music.mName);
        srp.musicType = Integer.toString(music.mType.mValue);
        srp.llsid = emptyIfNull(music.mLlsid);
        srp.expTag = emptyIfNull(music.mExpTag);
        // Adapter positions are zero-based, so the logged position is one-based: adapter position
        // 0 is logged as 1.
        srp.position = music.mViewAdapterPosition + 1;
        // The keyword field carries the music's category id from getCategoryId(), not a typed
        // search keyword.
        srp.keyword = emptyIfNull(music.getCategoryId());
        srp.contentId = emptyIfNull(music.mId);
        // Collecting is flagged as allowed only for a positive numeric category id; 0 or negative
        // gives false.
        srp.allowToCollect = music.mCategoryId > 0;
        return srp;
    }

    /**
     * Builds the tag package that most click and show events in this class attach for a single
     * music.
     */
    public static TagPackage buildTagPackage(Music music) {
        TagPackage tp = new TagPackage();
        tp.name = emptyIfNull(music.getDisplayName());
        tp.identity = emptyIfNull(music.mId);
        tp.expTag = emptyIfNull(music.mExpTag);
        // Magic-recommend music is always logged at index 1 whatever its list slot; other music
        // uses its one-based adapter position, so slot 4 becomes 5.
        tp.index = music.mIsMagicRecommend ? 1 : music.mViewAdapterPosition + 1;
        tp.llsid = emptyIfNull(music.mLlsid);
        tp.secondaryType = String.valueOf(music.mType.mValue);
        tp.type = 1;
        return tp;
    }

    /**
     * Returns a JSON object string; the tab keys are added only when both id and name are
     * non-empty, and magic_recommend only when music is non-null. For example (null, "t1", "")
     * gives "{}", while a magic-recommend music with empty tabs gives {"magic_recommend":true}.
     */
    public static String getTabElementParams(Music music, String tabId, String tabName) {
        JsonObject params = new JsonObject();
        if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(tabName)) {
            params.addProperty("tab_id", tabId);
            params.addProperty("tab_name", tabName);
        }
        if (music != null) {
            params.addProperty("magic_recommend", music.mIsMagicRecommend);
        }
        return params.toString();
    }

    /**
     * Logs a cut on the given music; the tab name fills task_id while the music's category name
     * and id fill name and id.
     */
    public static void logMusicCut(Music music, String tabName) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "cut_music";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 1043;

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);

        // Current params are replaced here, before the click is logged.
        Logger.setCurrentParams(getUrlParams(tabName, music.mCategoryName, music.getCategoryId()));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    public static void logRetryButtonClick() {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.type = 1;
        elementPackage.name = "retry_uploading";

        Logger.logClickEvent(1, elementPackage, null);
    }

    public static void logDeleteMusic(Music music) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "delete_music";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 988;
        SearchResultPackage srp = buildSearchResultPackage(music);

        ContentPackage cp = new ContentPackage();
        cp.searchResultPackage = srp;

        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Logs focusing the search box, with a fixed category name and the fixed id 9999 in the url
     * params.
     */
    public static void logFocusSearchBox(String categoryId) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "focus_search_box";
        elementPackage.type = 8;
        elementPackage.status = 1;
        elementPackage.action = 987;

        Logger.setCurrentParams(getUrlParams(categoryId, "搜索", String.valueOf(9999)));
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Music with an empty id is logged as a cancelled upload, any other as a deletion; no content
     * package is attached.
     */
    public static void logMineMusicDeleteClick(Music music) {
        ElementPackage elementPackage = new ElementPackage();
        if (TextUtils.isEmpty(music.mId)) {
            elementPackage.name = "cancel_uploading";
        } else {
            elementPackage.name = "delete_music";
        }
        elementPackage.type = 1;
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Passing empty tab values means the params JSON can only hold magic_recommend.
     */
    public static void logCancelCollectMusic(Music music, String tabId) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "cancel_collect_music";
        elementPackage.type = 1;
        elementPackage.status = 7;
        elementPackage.action = 1166;
        elementPackage.params = getTabElementParams(music, "", "");

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);
        // The music's ussid serves as query id, so without a ussid the url params fall back to
        // task_id, name and id only.
        Logger.setCurrentParams(getUrlParams(tabId, music.mCategoryName, music.getCategoryId(), music.mUssid, music.mSearchKeyWord));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    public static void logCollectMusic(Music music, String tabId) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "collect_music";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 1044;
        // The tab name argument is empty, so getTabElementParams never adds tab keys here; only
        // magic_recommend can appear.
        elementPackage.params = getTabElementParams(music, tabId, "");

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);
        Logger.setCurrentParams(getUrlParams(tabId, music.mCategoryName, music.getCategoryId(), music.mUssid, music.mSearchKeyWord));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Sends a bare show event with no content and no url params set.
     */
    public static void logCollectTabShow() {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "show_collect_tab";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 1161;
        ShowEvent showEvent = new ShowEvent();
        showEvent.elementPackage = elementPackage;
        Logger.logEvent(showEvent);
    }

    // Reports to the music service; search results are keyed by ussid, recommendations by llsid.
    public static void logMusicPlayTime(@NonNull Music music, int pageType, int playIndex) {
        // Builds a one-entry show request for the music service; entry type is fixed at 6 and the
        // position is the caller's play index.
        ShowLogRequest showRequest = new ShowLogRequest();
        ShowMusicEntry entry = new ShowMusicEntry();
        entry.type = 6;
        entry.position = playIndex;
        ShowMusicItem item = new ShowMusicItem();
        item.musicId = music.mId;
        item.musicType = music.mType.mValue;
        entry.musicItem = item;
        // Search dispatch is checked first, so music flagged both ways goes into the search list
        // with its ussid. Music that is neither adds no entry, and the request then carries only
        // pageType.
        if (music.isSearchDispatchMusic()) {
            entry.llsid = music.mUssid;
            showRequest.addSearch(entry);
        } else if (music.isRecommendMusic()) {
            entry.llsid = music.mLlsid;
            showRequest.addRecommend(entry);
        }
        showRequest.pageType = pageType;
        // The request is serialized to protobuf bytes and encoded into a string because the API
        // takes the log as text.
        String logInfo = BytesEncoder.getInstance().encode(MessageNano.toByteArray(showRequest));
        // Fire-and-forget: both the success and the error consumer are empty, so failures are
        // dropped and nothing waits on the response.
        MusicService.api().logMusicRealShow(logInfo).map(new ResponseFunction<>()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Same request shape as logMusicPlayTime, but entry type is the caller's action and no
     * position is set; music that is neither search nor recommended sends a request with only
     * pageType.
     */
    public static void logMusicSearchAction(Music music, int action, int pageType) {
        ShowLogRequest showRequest = new ShowLogRequest();
        ShowMusicEntry entry = new ShowMusicEntry();
        if (music.isSearchDispatchMusic()) {
            entry.llsid = music.mUssid;
            entry.type = action;
            ShowMusicItem item = new ShowMusicItem();
            item.musicId = music.mId;
            item.musicType = music.mType.mValue;
            entry.musicItem = item;
            showRequest.addSearch(entry);
        } else if (music.isRecommendMusic()) {
            entry.llsid = music.mLlsid;
            entry.type = action;
            ShowMusicItem item = new ShowMusicItem();
            item.musicId = music.mId;
            item.musicType = music.mType.mValue;
            entry.musicItem = item;
            showRequest.addRecommend(entry);
        }
        showRequest.pageType = pageType;
        String logInfo = BytesEncoder.getInstance().encode(MessageNano.toByteArray(showRequest));
        MusicService.api().logMusicRealShow(logInfo).map(new ResponseFunction<>()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    // The first music of the list decides whether the whole list is reported as search or recommendation.
    public static void logMusicSearchRealShow(List<Music> musics, int pageType) {
        // A null or empty list sends nothing.
        if (musics == null || musics.isEmpty()) {
            return;
        }
        ShowLogRequest showRequest = new ShowLogRequest();
        ShowMusicList showMusicList = new ShowMusicList();
        Music firstMusic = musics.get(0);
        // Only the first music is checked, so every item of the list is logged under that music's
        // ussid or llsid even if later items differ. If the first music is neither kind, no list
        // is added and only pageType is sent.
        if (firstMusic.isSearchDispatchMusic()) {
            showMusicList.llsid = firstMusic.mUssid;
            // The item array is sized to the whole list, so the nth music fills slot n.
            showMusicList.musicItems = new ShowMusicItem[musics.size()];
            for (int index = 0; index < musics.size(); index++) {
                ShowMusicItem item = new ShowMusicItem();
                item.musicId = musics.get(index).mId;
                item.musicType = musics.get(index).mType.mValue;
                showMusicList.musicItems[index] = item;
            }
            showRequest.addSearch(showMusicList);

        } else if (firstMusic.isRecommendMusic()) {
            showMusicList.llsid = firstMusic.mLlsid;
            showMusicList.musicItems = new ShowMusicItem[musics.size()];
            for (int index = 0; index < musics.size(); index++) {
                ShowMusicItem item = new ShowMusicItem();
                item.musicId = musics.get(index).mId;
                item.musicType = musics.get(index).mType.mValue;
                showMusicList.musicItems[index] = item;
            }
            showRequest.addRecommend(showMusicList);
        }
        showRequest.pageType = pageType;
        String logInfo = BytesEncoder.getInstance().encode(MessageNano.toByteArray(showRequest));
        MusicService.api().logMusicRealShow(logInfo).map(new ResponseFunction<>()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /**
     * Element index 2 marks a secondary tab, against 1 in logSwitchTab; the element name doubles
     * as the id in the url params.
     */
    public static void logSwitchSecondaryTab(String tabId, String tabName, String name) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = name;
        elementPackage.type = 7;
        elementPackage.status = 1;
        elementPackage.action = 803;
        elementPackage.index = 2;
        Logger.setCurrentParams(getUrlParams(tabId, tabName, name));
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * The params argument lands in task_id and tabId in id, e.g. ("t9", "Hot", "c3", 1) gives
     * "task_id=c3&name=Hot&id=t9"; action is the first argument to logClickEvent.
     */
    public static void logSwitchTab(String tabId, String tabName, String params, int action) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = emptyIfNull(tabId);
        elementPackage.type = 7;
        elementPackage.status = 1;
        elementPackage.action = 803;
        elementPackage.index = 1;
        Logger.setCurrentParams(getUrlParams(params, tabName, tabId));
        Logger.logClickEvent(action, elementPackage, null);
    }

    /**
     * Short form with the music's own category and no secondary tab values, so the params JSON
     * holds only magic_recommend.
     */
    public static void logMusicConfirm(Music music, String tabId) {
        logMusicConfirm(music, music.getCategoryId(), music.mCategoryName, tabId, null, null);
    }

    public static void logMusicConfirm(Music music, String categoryId, String categoryName, String tabId, String tabKsId, String tabKsName) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "confirm";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 828;
        elementPackage.params = getTabElementParams(music, tabKsId, tabKsName);

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);

        // Keyword is passed as null, so the url params never include a keyword here.
        Logger.setCurrentParams(getUrlParams(tabId, categoryName, categoryId, music.mUssid, null));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Logs through logShowEvent with a url package built here, so the current url params are not
     * touched.
     */
    public static void logMusicianPlanShow() {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.type = 2;
        elementPackage.status = 1;
        elementPackage.action = 1556;
        ShowEvent showEvent = new ShowEvent();
        showEvent.elementPackage = elementPackage;

        UrlPackage urlPackage = new UrlPackage();
        urlPackage.category = 4;
        urlPackage.page = 50;
        Logger.logShowEvent(urlPackage, 6, elementPackage, null);
    }

    public static void logMusicianPlanClick() {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.type = 2;
        elementPackage.status = 1;
        elementPackage.action = 1557;
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Logs a play-photo click for the music; the url params are left as the previous call set
     * them.
     */
    public static void logPlayPhotoClick(Music music) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "play_photo";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 805;

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);

        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Progress and play time are stored as decimal strings in the effect package, next to both a
     * detail and a search-result package for the same music.
     */
    public static void logClickClip(long progress, Music music, long playTime) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "clip";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 828;

        EffectPackage effectPackage = new EffectPackage();
        effectPackage.location = String.valueOf(progress);
        effectPackage.duration = String.valueOf(playTime);
        SearchResultPackage srp = buildSearchResultPackage(music);
        MusicDetailPackage musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(music);

        ContentPackage cp = new ContentPackage();
        cp.effectPackage = effectPackage;
        cp.musicDetailPackage = musicDetailPackage;
        cp.searchResultPackage = srp;

        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Magic lists log action2 SHOW_RECOMMEND_MUSIC with action 0 and an empty query id, so the url
     * params take the three-field form; an empty or null list logs nothing.
     */
    public static void logMagicMusicListShow(List<Music> musicList, String tabName, String tabId, String categoryId, int showAction) {
        if (CollectionUtils.isEmpty(musicList)) {
            return;
        }
        logMusicListShow(musicList, tabName, "SHOW_RECOMMEND_MUSIC", 0, tabId, categoryId, showAction, null, null, "", null);
    }

    /**
     * Overloads that end in the full form with action 1095, empty action2 and a null keyword.
     */
    public static void logMusicListShow(List<Music> list, String tabName, String tabId, String categoryId, int showAction) {
        logMusicListShow(list, tabName, tabId, categoryId, showAction, null, null);
    }

    public static void logMusicListShow(List<Music> list, String tabName, String tabId, String categoryId, int showAction, String tabKsId, String tabKsName) {
        logMusicListShow(list, tabName, tabId, categoryId, showAction, tabKsId, tabKsName, "");
    }

    public static void logMusicListShow(List<Music> list, String tabName, String tabId, String categoryId, int showAction, String tabKsId, String tabKsName,
                                        String queryId) {
        logMusicListShow(list, tabName, "", 1095, tabId, categoryId, showAction, tabKsId, tabKsName, queryId, null);
    }

    // action2 takes precedence over action; group title placeholders are left out of the tag list.
    public static void logMusicListShow(List<Music> list, String tabName, String action2, int action, String tabId, String categoryId, int index,
                                        String tabKsId, String tabKsName, String queryId, String category) {

        // The list must be non-null here; only the magic wrapper checks for empty.
        int size = list.size();
        TagShowPackage showPackage = new TagShowPackage();
        // The array length equals the list size so indices line up; slots for group-title
        // placeholders are skipped and stay null.
        showPackage.tagPackage = new TagPackage[size];
        for (int position = 0; position < size; position++) {
            if (list.get(position).mIsMockForGroupTitle) {
                continue;
            }
            showPackage.tagPackage[position] = buildTagPackage(list.get(position));
        }

        ContentPackage cp = new ContentPackage();
        cp.tagShowPackage = showPackage;
        ElementPackage elementPackage = new ElementPackage();
        // The secondary tab name wins over tabId as element name when it is non-empty.
        elementPackage.name = TextUtils.isEmpty(tabKsName) ? tabId : tabKsName;
        elementPackage.index = index;
        // Only one of action2 and action is set; action 0 with empty action2 leaves both unset.
        if (!TextUtils.isEmpty(action2)) {
            elementPackage.action2 = action2;
        } else if (action != 0) {
            elementPackage.action = action;
        }
        elementPackage.params = getTabElementParams(null, tabKsId, tabKsName);
        ShowEvent showEvent = new ShowEvent();
        showEvent.contentPackage = cp;
        showEvent.elementPackage = elementPackage;
        // Arguments shift slots: categoryId fills task_id, tabId fills name, tabName fills id, and
        // category fills keyword; an empty queryId falls back to the three-field form.
        Logger.setCurrentParams(getUrlParams(categoryId, tabId, tabName, queryId, category));
        Logger.logEvent(showEvent);
    }

    /**
     * Logs an avatar click with the identity in a user package; the identity is not null-guarded.
     */
    public static void logCLickSingerAvatar(String identity) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "CLICK_HEAD";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 810;

        UserPackage userPackage = new UserPackage();
        userPackage.identity = identity;
        ContentPackage cp = new ContentPackage();
        cp.userPackage = userPackage;

        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * The follow state is logged as the element name text, "true" or "false".
     */
    public static void logClickArtistAvatar(String singerId, boolean isFollow) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = String.valueOf(isFollow);
        elementPackage.action = 902;
        elementPackage.type = 1;
        ContentPackage cp = new ContentPackage();
        SingerDetailPackage detailPackage = new SingerDetailPackage();
        detailPackage.identity = TextUtils.emptyIfNull(singerId);
        cp.singerDetailPackage = detailPackage;


        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Show and click variants of the singer column share the same payload and differ in element
     * name and action, 901 against 902.
     */
    public static void logShowSoundTrackOriginPhoto(String singerId, String singerName, String musicId, String musicName) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "show_singer_column";
        elementPackage.action = 901;
        elementPackage.type = 1;
        SingerDetailPackage detailPackage = new SingerDetailPackage();
        detailPackage.identity = TextUtils.emptyIfNull(singerId);
        detailPackage.name = TextUtils.emptyIfNull(singerName);
        MusicDetailPackage musicDetailPackage = new MusicDetailPackage();
        musicDetailPackage.identity = TextUtils.emptyIfNull(musicId);
        musicDetailPackage.name = TextUtils.emptyIfNull(musicName);
        ContentPackage contentPackage = new ContentPackage();
        contentPackage.singerDetailPackage = detailPackage;
        contentPackage.musicDetailPackage = musicDetailPackage;

        ShowEvent showEvent = new ShowEvent();
        showEvent.contentPackage = contentPackage;
        showEvent.elementPackage = elementPackage;

        Logger.logEvent(showEvent);
    }

    public static void logClickSoundTrackOriginPhoto(String singerId, String singerName, String musicId, String musicName) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "enter_singer_column";
        elementPackage.action = 902;
        elementPackage.type = 1;
        SingerDetailPackage detailPackage = new SingerDetailPackage();
        detailPackage.identity = TextUtils.emptyIfNull(singerId);
        detailPackage.name = TextUtils.emptyIfNull(singerName);
        MusicDetailPackage musicDetailPackage = new MusicDetailPackage();
        musicDetailPackage.identity = TextUtils.emptyIfNull(musicId);
        musicDetailPackage.name = TextUtils.emptyIfNull(musicName);
        ContentPackage contentPackage = new ContentPackage();
        contentPackage.singerDetailPackage = detailPackage;
        contentPackage.musicDetailPackage = musicDetailPackage;

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * The trigger always goes into params; sugg_index is added only for a non-negative index and
     * made one-based, so 0 becomes 1.
     */
    public static void logClickMusicSearch(String trigger, int suggIndex, String tabId, String tabName, String queryId) {
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.action2 = "CLICK_SEARCH_MUSIC";
        JsonObject params = new JsonObject();
        params.addProperty("trigger", trigger);
        if (suggIndex >= 0) {
            params.addProperty("sugg_index", suggIndex + 1);
        }
        elementPackage.params = params.toString();

        // Values are concatenated as given, without emptyIfNull, so a null is written as the text
        // "null".
        Logger.setCurrentParams("task_id=" + tabId + "&query_id=" + queryId + "&keyword=" + tabName);
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Builds a CDN load stat for a music download; startTimestamp must come from
     * SystemClock.elapsedRealtime() for the cost to make sense.
     */
    public static void logMusicDownload(DownloadTask task, Throwable exception, long startTimestamp, int loadStatus, Music music) {
        // One elapsed time is used as both network and total cost, e.g. start 10000 and now 10450
        // give 450 for each.
        long cost = SystemClock.elapsedRealtime() - startTimestamp;
        // Expected and total file size both come from the task's total byte count.
        CdnResourceLoadStatEvent cdnStat =
                new CdnResourceLoadStatEventBuilder()
                        .id(task.getId())
                        .resourceType(5)
                        .downloadedSize(task.getSmallFileSoFarBytes())
                        .expectedSize(task.getSmallFileTotalBytes())
                        .totalFileSize(task.getSmallFileTotalBytes())
                        .url(emptyIfNull(task.getUrl()))
                        .loadStatus(loadStatus)
                        .networkCost(cost)
                        .totalCost(cost)
                        .urlPackage(Logger.getCurrentUrl())
                        .musicDetailPackage(MusicDetailPackageConverter.toDetailPackage(music))
                        .exception(exception)
                        .build();

        StatPackage statPackage = new StatPackage();
        statPackage.cdnResourceLoadStatEvent = cdnStat;
        Logger.logEvent(statPackage);
    }

    /**
     * Success is load status 1 with no exception; failure below uses status 3 and passes the
     * exception through.
     */
    public static void logMusicDownLoadSucceed(DownloadTask task, long startTimestamp, Music music) {
        logMusicDownload(task, null, startTimestamp, 1, music);
    }

    public static void logMusicDownLoadFailed(DownloadTask task, Throwable exception, long startTimestamp, Music music) {
        logMusicDownload(task, exception, startTimestamp, 3, music);
    }

    /**
     * Logs every song of all billboards as one search event of type 2, sent through the
     * ILogManager singleton rather than Logger. The list itself must be non-null; null boards or
     * boards without songs are skipped.
     */
    public static void logShowBillboardMusicList(List<BillboardMusic> billboardMusicList) {
        List<SearchResultPackage> spList = new ArrayList<>();
        for (BillboardMusic billboardMusic : billboardMusicList) {
            if (null == billboardMusic || null == billboardMusic.mMusic) {
                continue;
            }
            // Positions restart at 1 for each board, so boards of 3 and 2 songs give positions 1,
            // 2, 3, 1, 2 in five packages.
            int index = 1;
            for (Music music : billboardMusic.mMusic) {
                SearchResultPackage srp = new SearchResultPackage();
                srp.contentId = emptyIfNull(music.mId);
                srp.position = index;
                srp.contentType = 6;
                // The keyword field carries the board type as text.
                srp.keyword = String.valueOf(billboardMusic.mType);
                srp.type = 1;
                srp.name = music.mName;
                srp.musicType = Integer.toString(music.mType.mValue);
                spList.add(srp);
                ++index;
            }
        }

        SearchEventBuilder builder = SearchEventBuilder.newBuilder();
        SearchResultPackage[] resultPackages = new SearchResultPackage[spList.size()];
        builder.setType(2)
                .setSearchResultPackages(spList.toArray(resultPackages));

        Singleton.get(ILogManager.class).logEvent(builder);
    }

    /**
     * A null board or song list logs nothing.
     */
    public static void logClickBillboardMusic(BillboardMusic billboardMusic) {
        if (billboardMusic == null || billboardMusic.mMusic == null) {
            return;
        }
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = "SELECT_MUSIC_LIST";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 903;

        int size = billboardMusic.mMusic.size();
        BatchMusicDetailPackage batchPackage = new BatchMusicDetailPackage();
        batchPackage.musicDetailPackage = new MusicDetailPackage[billboardMusic.mMusic.size()];
        // Each song's detail package gets a one-based index, so the first song is 1.
        for (int index = 0; index < size; index++) {
            MusicDetailPackage musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(billboardMusic.mMusic.get(index));
            musicDetailPackage.index = index + 1;
            batchPackage.musicDetailPackage[index] = musicDetailPackage;
        }

        ContentPackage cp = new ContentPackage();
        cp.batchMusicDetailPackage = batchPackage;

        // The url params here use only name and id, built directly from the board's name and type.
        Logger.setCurrentParams("name=" + billboardMusic.mName + "&id=" + billboardMusic.mType);
        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * Logs channel impressions with page info taken from the fragment; channels and fragment must
     * be non-null.
     */
    public static void logMusicChannelsShow(List<Channel> channels, int pageIndex, BaseFragment fragment) {

        ElementPackage elementPackage = new ElementPackage();

        elementPackage.type = 11;
        elementPackage.status = 1;
        elementPackage.action = 1889;

        ContentPackage cp = new ContentPackage();
        TagShowPackage showPackage = new TagShowPackage();
        showPackage.tagPackage = new TagPackage[channels.size()];
        for (int channelIndex = 0; channelIndex < channels.size(); channelIndex++) {
            final Channel channel = channels.get(channelIndex);
            // Null channels are skipped, leaving their slot in the tag array null so other
            // channels keep their positions.
            if (null == channel) {
                continue;
            }
            showPackage.tagPackage[channelIndex] = new TagPackage();
            showPackage.tagPackage[channelIndex].name = emptyIfNull(channel.mName);
            showPackage.tagPackage[channelIndex].identity = String.valueOf(channel.mId);
            // The index is offset by pageIndex, so with pageIndex 20 the first channel is logged
            // as 21.
            showPackage.tagPackage[channelIndex].index = channelIndex + 1 + pageIndex;
        }
        cp.tagShowPackage = showPackage;

        ShowEvent showEvent = new ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.contentPackage = cp;

        UrlPackage pageInfo = new UrlPackage();
        pageInfo.category = fragment.getCategory();
        pageInfo.page = fragment.getPage();
        pageInfo.subPages = fragment.getSubPages();
        pageInfo.params = emptyIfNull(fragment.getPageParams());

        Logger.logShowEvent(pageInfo, showEvent);
    }

    public static void logClickUploadMusic() {
        ElementPackage v2ElementPackage = new ElementPackage();

        v2ElementPackage.name = "upload_music";
        v2ElementPackage.type = 1;
        v2ElementPackage.status = 1;
        v2ElementPackage.action = 606;

        Logger.logClickEvent(1, v2ElementPackage, null);
    }

    /**
     * Short forms of the audition start and pause logs take category values from the music and
     * leave the secondary tab unset.
     */
    public static void logAuditionMusicStart(Music music, int type, String tabId) {
        logAuditionMusicStart(music, type, music.getCategoryId(), music.mCategoryName, tabId, null, null);
    }

    public static void logAuditionMusicStart(Music music, int type,
                                             String categoryId, String categoryName,
                                             String tabId, String tabKsId, String tabKsName) {
        ElementPackage elementPackage = new ElementPackage();
        // The audition type is logged as the element name text, e.g. AUDITION_TYPE_MUSIC becomes
        // "1".
        elementPackage.name = String.valueOf(type);
        elementPackage.type = 1;
        elementPackage.action = 904;
        elementPackage.params = getTabElementParams(music, tabKsId, tabKsName);

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);
        // ussid goes in as query id, so the url params gain query_id only when the music has a
        // ussid.
        Logger.setCurrentParams(getUrlParams(tabId, categoryName, categoryId, music.mUssid, null));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    public static void logAuditionMusicPause(Music music, int type, String tabId) {
        logAuditionMusicPause(music, type, music.getCategoryId(), music.mCategoryName, tabId, null, null);
    }

    public static void logAuditionMusicPause(Music music, int type,
                                             String categoryId, String categoryName,
                                             String tabId, String tabKsId, String tabKsName) {
        // Same payload as the start event; only action 906 differs.
        ElementPackage elementPackage = new ElementPackage();
        elementPackage.name = String.valueOf(type);
        elementPackage.type = 1;
        elementPackage.action = 906;
        elementPackage.params = getTabElementParams(music, tabKsId, tabKsName);

        ContentPackage cp = new ContentPackage();
        cp.tagPackage = buildTagPackage(music);

        Logger.setCurrentParams(getUrlParams(tabId, categoryName, categoryId, music.mUssid, null));
        Logger.logClickEvent(1, elementPackage, cp);
    }

    /**
     * A null music logs nothing; the event is a task event built with (10, 0) and carries play
     * mode 2, the value logMusicStatus uses for audition.
     */
    public static void logAuditionMusicEnd(Music music, long playedDuration, String categoryId, String categoryName, String queryId) {
        if (music == null) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PLAY_MUSIC_ENDED";

        ClientContent.MusicPlayStatPackageV2 musicPackage = new ClientContent.MusicPlayStatPackageV2();
        musicPackage.musicPlayMode = 2;
        musicPackage.musicId = music.mId;
        musicPackage.musicName = music.mName;
        musicPackage.musicType = String.valueOf(music.mType.mValue);
        musicPackage.playedDuration = playedDuration;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.musicPlayStatPackage = musicPackage;
        // Values are concatenated without emptyIfNull, so a null category or query id appears as
        // the text "null".
        Logger.setCurrentParams("task_id=" + categoryId + "&query_id=" + queryId + "&keyword=" + categoryName);
        Logger.logEvent(LogEventBuilder.TaskEventBuilder.newBuilder(10, 0)
                .setContentPackage(contentPackage)
                .setElementPackage(elementPackage));

    }

    /**
     * Logs a play status with mode 2 when the play came from audition and 1 otherwise, through a
     * content wrapper on a task event built with (10, 904).
     */
    public static void logMusicStatus(boolean fromAudition, Music music, long playedDuration, UrlPackage urlPackage) {

        ClientContentWrapper.MusicPlayStatPackage musicPackage = new ClientContentWrapper.MusicPlayStatPackage();

        musicPackage.musicPlayMode = fromAudition ? 2 : 1;
        musicPackage.musicId = emptyIfNull(music.mId);
        musicPackage.musicName = emptyIfNull(music.getDisplayName());
        musicPackage.musicType = String.valueOf(music.mType.mValue);
        musicPackage.musicIndex = music.mViewAdapterPosition;
        UserInfo userInfo = music.mUserProfile;
        // The profile's user id wins; the musician uid is used only when the music has no user
        // profile.
        musicPackage.singerUserId = emptyIfNull(null != userInfo ? userInfo.mId : music.mMusicianUid);
        // The music duration is scaled by 1000 before storing, so 30 becomes 30000.
        musicPackage.musicDuration = music.mDuration * 1000;
        musicPackage.playedDuration = playedDuration;
        ContentWrapper contentWrapper = new ContentWrapper();
        contentWrapper.musicPlayStatPackage = musicPackage;
        LogEventBuilder.TaskEventBuilder builder = LogEventBuilder.TaskEventBuilder.newBuilder(10, 904);
        // The url package is optional; with null the builder's own url package is left as is.
        if (urlPackage != null) {
            builder.setUrlPackage(urlPackage);
        }
        builder.setContentWrapper(contentWrapper);
        Logger.logEvent(builder);
    }
}
