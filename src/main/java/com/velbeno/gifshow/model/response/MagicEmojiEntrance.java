package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.List;

/**
 * The magic entrance of the camera: the icon it shows and the effect it opens, the time window it shows in, and
 * how often it may show and be used directly.
 */
public class MagicEmojiEntrance implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("magicFaceId")
    public long mEvdeLiaId;

    @SerializedName("magicFace")
    public MagicEmoji.EvdeLia mEvdeLiaInfo;

    @SerializedName("entranceIconId")
    public String mEntranceIconId;

    @SerializedName("entranceIconUrl")
    public List<CDNUrl> mEntranceIconUrl;

    /** Start and end of the time it shows in, in milliseconds. */
    @SerializedName("beginShowTime")
    public long mBeginShowTime;

    @SerializedName("endShowTime")
    public long mEndShowTime;

    @SerializedName("maxCount")
    public int mMaxCount;

    @SerializedName("directlyUseMaxCount")
    public int mDirectlyUseMaxCount;
}
