/*
 * Holds the magic-emoji responses for five scenes plus user info, all parsed by Gson from one JSON
 * object. getResponseList gathers the five scene responses in a fixed order. getAllMultiMagicFaces
 * runs each of them through getMultiMagicFaces and merges the results into one map from sub-face
 * id to the face that contains it. clone makes a shallow copy, then replaces each non-null scene
 * response with that response's own clone().
 */
package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicEmojiUnionResponse implements Serializable, Cloneable {
    public static final String DEBUG_TAG = "MagicEmojiUnionResponse";
    public static final String KEY_VIDEO = "video";
    public static final String KEY_LIVEAUTHOR = "liveAuthor";
    public static final String KEY_KARAOKE = "karaoke";
    public static final String KEY_DATA = "data";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String KEY_ENTRANCE = "entrance";
    public static final String KEY_STORY = "story";
    public static final String KEY_LOCAL_CHAT = "localChat";
    public static final long serialVersionUID = -3467331091255739567L;
    @SerializedName(KEY_VIDEO)
    public MagicEmojiResponse mMagicEmojiResponse;
    @SerializedName(KEY_LIVEAUTHOR)
    public MagicEmojiResponse mLiveMagicEmojiResponse;

    @SerializedName(KEY_KARAOKE)
    public MagicEmojiResponse mKaraokeMagicEmojiResponse;

    @SerializedName(KEY_STORY)
    public MagicEmojiResponse mStoryMagicEmojiResponse;

    @SerializedName(KEY_LOCAL_CHAT)
    public MagicEmojiResponse mLocalChatEmojiResponse;

    @SerializedName(KEY_USER_INFO)
    public MagicEmojiUserInfo mUserInfo;

    /**
     * Being transient, this flag is left out of Java serialization and, by Gson's default, out of
     * JSON. An instance restored by Java deserialization therefore sees false, because field
     * initializers are not rerun.
     */
    public transient boolean mIsFromNetwork = true;

    /**
     * Returns an empty map, never null, when the response or its emoji list is null or empty. For
     * each multi face with a non-empty sub-list, every sub-face id maps to the outer face, and the
     * outer face's mGroupId is set to the owning emoji's id. Example: emoji G holding face F with
     * list [A, B] yields {A.mId→F, B.mId→F} and F.mGroupId = G.mId.
     */
    private Map<String, MagicEmoji.EvdeLia> getMultiMagicFaces(MagicEmojiResponse response) {
        Map<String, MagicEmoji.EvdeLia> magicFacesMap = new HashMap<>();
        if (response == null || CollectionUtils.isEmpty(response.mMagicEmojis)) {
            Log.i(DEBUG_TAG, "getMultiMagicFaces MagicEmojiResponse is null");
            return magicFacesMap;
        }

        for (MagicEmoji magicEmoji : response.mMagicEmojis) {
            if (CollectionUtils.isEmpty(magicEmoji.mMagicFaces)) {
                continue;
            }
            for (MagicEmoji.EvdeLia face : magicEmoji.mMagicFaces) {
                if (MagicEmoji.EvdeLia.isMultiEvdeLia(face) && !CollectionUtils.isEmpty(face.mEvdeLiaList)) {
                    for (MagicEmoji.EvdeLia multiFace : face.mEvdeLiaList) {
                        // This writes into the parsed face object itself, so the change is visible
                        // through the response as well as through the returned map.
                        face.mGroupId = magicEmoji.mId;
                        magicFacesMap.put(multiFace.mId, face);
                    }
                }
            }
        }

        return magicFacesMap;
    }

    /**
     * Maps are merged in getResponseList order, so when two scenes share a sub-face id the later
     * scene's face replaces the earlier one (localChat over video, for instance). Null scene
     * responses add nothing.
     */
    public Map<String, MagicEmoji.EvdeLia> getAllMultiMagicFaces() {
        Map<String, MagicEmoji.EvdeLia> magicFacesMap = new HashMap<>();
        for (MagicEmojiResponse response : getResponseList()) {
            magicFacesMap.putAll(getMultiMagicFaces(response));
        }
        return magicFacesMap;
    }



    /**
     * The list always has five entries in this order. Any entry may be null when the JSON lacked
     * that key, so callers must allow for null elements.
     */
    public List<MagicEmojiResponse> getResponseList(){
        List<MagicEmojiResponse> responseList = new ArrayList<>();
        responseList.add(mMagicEmojiResponse);
        responseList.add(mLiveMagicEmojiResponse);
        responseList.add(mKaraokeMagicEmojiResponse);
        responseList.add(mStoryMagicEmojiResponse);
        responseList.add(mLocalChatEmojiResponse);
        return responseList;
    }

    public MagicEmojiUnionResponse clone() {
        MagicEmojiUnionResponse response = null;
        // The class implements Cloneable, so super.clone returns a shallow copy here. The catch
        // only satisfies the checked exception and would start from a fresh default instance.
        try {
            response = (MagicEmojiUnionResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            response = new MagicEmojiUnionResponse();
        }
       // Null scene responses are not cloned; they stay null through the shallow copy.
       if (mMagicEmojiResponse != null) {
            response.mMagicEmojiResponse = mMagicEmojiResponse.clone();
        }
        if (mKaraokeMagicEmojiResponse != null) {
            response.mKaraokeMagicEmojiResponse = mKaraokeMagicEmojiResponse.clone();
        }
        if (mLiveMagicEmojiResponse != null) {
            response.mLiveMagicEmojiResponse = mLiveMagicEmojiResponse.clone();
        }
        if (mStoryMagicEmojiResponse != null) {
            response.mStoryMagicEmojiResponse = mStoryMagicEmojiResponse.clone();
        }
        if (mLocalChatEmojiResponse != null) {
            response.mLocalChatEmojiResponse = mLocalChatEmojiResponse.clone();
        }
        // The user info is assigned by reference rather than cloned, so the original and the copy
        // share one object.
        if (mUserInfo != null) {
            response.mUserInfo = mUserInfo;
        }
       return response;
    }
}
