/*
 * Gson-mapped group record whose identity is its id: equals and hashCode look only at mId, so two
 * instances with id "a" match however their names, users or counts differ.
 */
package app.group;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupModel {
    /**
     * Transient, so Gson leaves it out when serializing and parsing.
     */
    public transient boolean loaded;

    /**
     * 群组id
     */
    @SerializedName("id")
    public String mId;
    /**
     * 群组名称
     */
    @SerializedName("name")
    public String mName;
    /**
     * 群组描述
     */
    @SerializedName("desc")
    public String mDesc;
    /**
     * 群组成员列表
     */
    @SerializedName("users")
    public List<User> mUsers;
    /**
     * 群内用户数量
     */
    @SerializedName("userCount")
    public int mUserCount;
    /**
     * 群内照片数量
     */
    @SerializedName("photoCount")
    public int mPhotoCount;
    /**
     * 群组背景图
     */
    @SerializedName("bgImageUrl")
    public CDNUrl[] mBgImageUrl;

    /**
     * 用户加入状态
     */
    @SerializedName("joined")
    public boolean mJoined;

    /**
     * 城市
     */
    @SerializedName("city")
    public String mCity;


    /**
     * Requires the exact GroupModel class, so a subclass instance never equals a GroupModel; then
     * compares ids with mId.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GroupModel.class != obj.getClass()) {
            return false;
        }
        return mId.equals(((GroupModel) obj).mId);
    }

    /**
     * Guava's Objects.hashCode accepts a null id, and equal ids give equal hashes, matching
     * equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }
}
