/*
 * Static helpers that copy user data between the in-memory User, the server-shaped UserProfile and
 * UserInfo, and the signed-in QCurrentUser, and that answer naming and permission questions about
 * a User. Data flows two ways: fromProfile, fromUserInfo and the sync methods write profile data
 * onto a User, and also onto QCurrentUser when that User is the signed-in one, while toProfile,
 * toUserInfo and getSettingOption build fresh transfer objects from a User. Permission checks pair
 * a per-user deny flag with the global restriction switch in PermissionHelper. The mutating
 * setters change a User, usually call notifyChanged only on a real change, and then call fireSync.
 */
package com.velbeno.gifshow.entity.helper;

import androidx.annotation.NonNull;

import com.kwai.framework.model.user.User;
import com.kwai.framework.model.user.UserInfo;
import com.kuaishou.android.model.user.UserProfileMissUInfo;
import com.kuaishou.android.model.user.UserVerifiedDetail;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.entity.UserSettingOption;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.KwaiLocalContactManager;
import com.velbeno.gifshow.util.KwaiRelationAliasHelper;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.BirthUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import app.shared.common.model.user.UserProfile;
import app.permission.PermissionHelper;

public class UserExt {

    public static final String AT = "@";

    /**
     * Only the exact codes "M" and "F" count as a known gender; null, "U" or any other value is
     * unknown to these three checks.
     */
    public static boolean isMale(String sex) {
        return TextUtils.equals(sex, "M");
    }

    public static boolean isFemale(String sex) {
        return TextUtils.equals(sex, "F");
    }

    public static boolean isKnowGender(String sex) {
        return isFemale(sex) || isMale(sex);
    }

    /**
     * Both id-based alias lookups go to the shared relation alias helper singleton, so they
     * reflect whatever aliases it currently holds.
     */
    public static boolean hasAliasName(@NonNull String id) {
        return Singleton.get(KwaiRelationAliasHelper.class).containerUserId(id);
    }

    public static String getAliasName(@NonNull String id, String defaultName) {
        return Singleton.get(KwaiRelationAliasHelper.class).getAliasByUserId(id, defaultName);
    }

    /**
     * When no alias exists the caller's default is returned directly; when one exists the helper
     * is still given the default as its fallback.
     */
    public static String getAliasNameOrUserName(@NonNull String id, String defaultName) {
        return hasAliasName(id) ? getAliasName(id, defaultName) : defaultName;
    }

    /**
     * A user counts as banned if either the ban text is non-empty or the banned flag is set, so a
     * ban text alone is enough; profile must not be null.
     */
    public static boolean isUserBanned(UserInfo profile) {
        return !TextUtils.isEmpty(profile.mBanText) || profile.mUserBanned;
    }

    /**
     * The constructor sets only the identity fields; syncWithProfile then fills follow state, age,
     * settings and the UserInfo fields, and also updates QCurrentUser when the profile is the
     * signed-in user's.
     */
    public static User fromProfile(UserProfile profile) {
        User newUser =
                new User(profile.mProfile.mId, profile.mProfile.mName, profile.mProfile.mSex, profile.mProfile.mHeadUrl,
                        profile.mProfile.mHeadUrls);
        syncWithProfile(profile, newUser);
        return newUser;
    }

    public static User fromUserInfo(UserInfo info) {
        User user = new User(info.mId, info.mName, info.mSex, info.mHeadUrl, info.mHeadUrls);
        syncWithUserInfo(info, user);
        return user;
    }

    public static UserProfile toProfile(QCurrentUser user) {
        return toProfile(user.toUser());
    }

    public static UserInfo toUserInfo(QCurrentUser user) {
        return toUserInfo(user.toUser());
    }

    /**
     * Only null is replaced; an empty string or any other code is returned unchanged, e.g. null
     * becomes "U" but "" stays "".
     */
    public static String normalizeSex(String sex) {
        if (sex == null) {
            sex = "U";
        }
        return sex;
    }

    /**
     * These checks return false only when the user's deny flag is set and restriction is enabled;
     * with restriction disabled every user is allowed regardless of the flag.
     */
    public static boolean isAllowComment(@NonNull User user) {
        return !user.mCommentDeny || !PermissionHelper.isRestrictionEnabled();
    }

    public static boolean isAllowSave(@NonNull User user) {
        return !user.mDownloadDeny || !PermissionHelper.isRestrictionEnabled();
    }

    public static boolean isAllowMsg(@NonNull User user) {
        return !user.mMessageDeny || !PermissionHelper.isRestrictionEnabled();
    }

    public static boolean isAllowMissU(@NonNull User user) {
        return !user.mMissUDeny || !PermissionHelper.isRestrictionEnabled();
    }

    /**
     * A null name is stored as an empty string; listeners are notified only when the name differs,
     * but fireSync runs on every call.
     */
    public static void setName(@NonNull User user, String name) {
        if (name == null) {
            name = "";
        }
        if (!name.equals(user.mName)) {
            user.mName = name;
            user.notifyChanged();
        }
        user.fireSync();
    }

    @Deprecated
    public static void syncWithProfile(UserProfile profile, User user) {
        // The signed-in user's QCurrentUser is updated first, so it stays in step with any User
        // object that represents the same account.
        QCurrentUser me = QCurrentUser.me();
        if (me.isMe(user)) {
            syncWithProfile(profile, me);
        }
        user.mBlacked = profile.isBlocked;
        user.mUserMessageDeny = !profile.canSendMessage;
        user.mOwnerCount = profile.mOwnerCount;
        user.mFollowReason = profile.mFollowReason;
        user.mIsDefaultHead = profile.mIsDefaultHead;
        // Following takes priority over requesting: if both flags are true the status becomes
        // FOLLOWING.
        if (profile.isFollowing) {
            user.mFollowStatus = User.FollowStatus.FOLLOWING;
        } else {
            if (profile.isFollowRequesting) {
                user.mFollowStatus = User.FollowStatus.FOLLOW_REQUESTING;
            } else {
                user.mFollowStatus = User.FollowStatus.UNFOLLOW;
            }
        }
        user.mAge = BirthUtil.getAgeByBirth(profile.mBirthday);
        user.mFavorited = profile.mIsFavorite;
        // The mobile hash is copied only when the relation is present and the hash is non-empty,
        // so an earlier hash is not erased by a blank one.
        if (profile.mUserFollowerRelation != null) {
            user.mFollowerRelation = profile.mUserFollowerRelation;
            if (!TextUtils.isEmpty(profile.mUserFollowerRelation.mMobileHash)) {
                user.mMobileHash = profile.mUserFollowerRelation.mMobileHash;
            }
        }
        // Runs after the profile-level fields, so the UserInfo values such as name and avatar are
        // applied last; the setting option must be non-null because updateSettingOption requires
        // it.
        syncWithUserInfo(profile.mProfile, user);
        updateSettingOption(profile.mUserSettingOption, user);
    }

    @Deprecated
    public static void syncWithProfile(UserProfile profile, QCurrentUser me) {
        me.setBlocked(profile.isBlocked);
        me.setUserMsgDeny(!profile.canSendMessage);
        me.setAge(BirthUtil.getAgeByBirth(profile.mBirthday));
        me.setEnableMoment(profile.mEnableMomentTab);
        me.setDefaultHead(profile.mIsDefaultHead);
        updateSettingOption(profile.mUserSettingOption, me);
        syncWithUserInfo(profile.mProfile, me);
    }

    @Deprecated
    public static void syncWithUserInfo(UserInfo info, User user) {
        // Most fields are overwritten even with null, but sex is normalized to "U" and the avatar
        // URL is kept when the incoming one is null.
        user.mBanned = isUserBanned(info);
        user.mAccountCanceled = info.mUserCanceled;
        user.mVerified = info.isVerified;
        user.mBackgroundUrl = info.mProfileBgUrl;
        user.mBackgroundUrls = info.mProfileBgUrls;
        user.mPendants = info.mAvatarPendants;
        user.mPendantType = info.mPendantType;
        user.mText = info.mText;
        user.mName = info.mName;
        user.mSex = normalizeSex(info.mSex);
        if (info.mHeadUrl != null) {
            user.mAvatar = info.mHeadUrl;
        }
        user.mAvatars = info.mHeadUrls;
        user.mKwaiId = info.mKwaiId;
        user.mVerifiedDetail = info.mVerifiedDetail;
        user.mProfilePageInfo = info.mProfilePageInfo;
        user.mOpenFriendName = info.mOpenFriendName;
    }

    @Deprecated
    public static void syncWithUserInfo(UserInfo info, QCurrentUser me) {
        me.setBanned(isUserBanned(info));
        me.setVerified(info.isVerified);
        me.setBackground(info.mProfileBgUrl);
        me.setBackgrounds(info.mProfileBgUrls);
        me.setPendants(info.mAvatarPendants);
        me.setPendantType(info.mPendantType);
        me.setText(info.mText);
        me.setName(info.mName);
        // Unlike the User variant, sex and avatar are passed through without normalization or null
        // checks.
        me.setSex(info.mSex);
        me.setAvatar(info.mHeadUrl);
        me.setAvatars(info.mHeadUrls);
        me.setKwaiId(info.mKwaiId);
        me.setUserType(info.mProfilePageInfo.mUserType);
    }

    public static String getAtIdWithAt(@NonNull User user) {
        return AT + getAtId(user);
    }

    /**
     * Worked example for name "Ann" and id "123": platform 0 gives "Ann(O123)", platform 1 gives
     * "Ann(123)", platform 4 gives "Ann (O123)", and 2, 3 or any other value gives just "123";
     * getAtIdWithAt prefixes "@".
     */
    public static String getAtId(@NonNull User user) {
        final String atId;
        switch (user.mPlatform) {
            case 0:
                atId = user.mName + "(O" + user.mId + ")";
                break;
            case 1:
                atId = user.mName + "(" + user.mId + ")";
                break;
            case 4:
                atId = user.mName + " (O" + user.mId + ")";
                break;
            case 2:
            case 3:
            default:
                atId = user.mId;
                break;
        }
        return atId;
    }

    /**
     * Precedence is alias first, then a non-empty third-party name, then the plain user name.
     */
    public static String getDisplayName(@NonNull User user) {
        if (hasAliasName(user)) {
            return getAliasName(user);
        } else {
            String thirdName = getThirdName(user);
            if (!TextUtils.isEmpty(thirdName)) {
                return thirdName;
            }
            return user.mName;
        }
    }

    public static String getAliasNameOrUserName(@NonNull User user) {
        return hasAliasName(user) ? getAliasName(user) : user.mName;
    }

    public static String getAliasName(@NonNull User user) {
        return Singleton.get(KwaiRelationAliasHelper.class).getAliasByUserId(user.mId, user.mName);
    }

    public static boolean hasAliasName(@NonNull User user) {
        return Singleton.get(KwaiRelationAliasHelper.class).containerUserId(user.mId);
    }

    public static boolean hasContactName(@NonNull User user) {
        return Singleton.get(KwaiLocalContactManager.class).containUserId(user.mId);
    }

    public static String getContactName(@NonNull User user) {
        return Singleton.get(KwaiLocalContactManager.class).getContactName(user.mId, user.mName);
    }

    /**
     * Returns 0 when no third-party name record is attached.
     */
    public static int getThirdPartyType(@NonNull User user) {
        return user.mOpenFriendName == null ? 0 : user.mOpenFriendName.mType;
    }

    public static String getThirdName(@NonNull User user) {
        return user.mOpenFriendName != null ? user.mOpenFriendName.mThirdPartyName : null;
    }

    public static boolean isUserMsgable(@NonNull User user) {
        return !user.mUserMessageDeny || !PermissionHelper.isRestrictionEnabled();
    }

    /**
     * canSendMessage comes from isUserMsgable, so it is true whenever restriction is disabled even
     * if the user's message-deny flag is set.
     */
    public static UserProfile toProfile(User user) {
        UserProfile userProfile = new UserProfile();
        userProfile.mIsFavorite = user.mFavorited;
        userProfile.isFollowing = (user.mFollowStatus == User.FollowStatus.FOLLOWING);
        userProfile.isFollowRequesting = (user.mFollowStatus == User.FollowStatus.FOLLOW_REQUESTING);
        userProfile.isBlocked = user.mBlacked;
        userProfile.canSendMessage = isUserMsgable(user);
        userProfile.mProfile = toUserInfo(user);
        userProfile.mUserSettingOption = getSettingOption(user);
        userProfile.mOwnerCount = user.mOwnerCount;
        return userProfile;
    }

    public static UserInfo toUserInfo(User user) {
        UserInfo info = new UserInfo();
        info.mId = user.mId;
        info.mName = user.mName;
        info.mSex = user.mSex;
        info.isVerified = user.mVerified;
        info.mText = user.mText;
        info.mHeadUrl = user.mAvatar;
        info.mProfileBgUrl = user.mBackgroundUrl;
        info.mExtraInfo = user.mExtraInfo;
        // Each URL array is copied into a new array holding the same element references; a null or
        // empty source leaves the UserInfo field unset.
        if (!ArrayUtil.isEmpty(user.mAvatars)) {
            int len = user.mAvatars.length;
            info.mHeadUrls = new CDNUrl[len];
            System.arraycopy(user.mAvatars, 0, info.mHeadUrls, 0, len);
        }
        if (!ArrayUtil.isEmpty(user.mBackgroundUrls)) {
            int len = user.mBackgroundUrls.length;
            info.mProfileBgUrls = new CDNUrl[len];
            System.arraycopy(user.mBackgroundUrls, 0, info.mProfileBgUrls, 0, len);
        }
        info.mOpenFriendName = user.mOpenFriendName;
        return info;
    }

    /**
     * Denial flags are derived through the isAllow checks, so they all read false while
     * restriction is disabled; auto-save is filled in only for the signed-in user and otherwise
     * keeps its default.
     */
    public static UserSettingOption getSettingOption(@NonNull User user) {
        UserSettingOption option = new UserSettingOption();
        option.isPrivacyUser = user.mPrivate;
        option.isCommentDenied = !isAllowComment(user);
        option.isMessageDenied = !isAllowMsg(user);
        option.isDownloadDenied = !isAllowSave(user);

        final QCurrentUser qCurrentUser = QCurrentUser.me();
        if (qCurrentUser.isMe(user)) {
            option.mShouldAutoSaveToLocal = qCurrentUser.isAutoSaveToLocal();
        }
        return option;
    }

    public static UserSettingOption getSettingOption(@NonNull QCurrentUser me) {
        UserSettingOption option = new UserSettingOption();
        option.isPrivacyUser = me.isPrivateUser();
        option.isCommentDenied = !me.isAllowComment();
        option.isMessageDenied = !me.isAllowMsg();
        option.isDownloadDenied = !me.isAllowSave();
        option.mShouldAutoSaveToLocal = me.isAutoSaveToLocal();
        return option;
    }

    /**
     * Copies only the privacy and three deny flags; auto-save and miss-you settings on the User
     * are left as they were.
     */
    public static void updateSettingOption(@NonNull UserSettingOption option, @NonNull User user) {
        user.mPrivate = option.isPrivacyUser;
        user.mMessageDeny = option.isMessageDenied;
        user.mCommentDeny = option.isCommentDenied;
        user.mDownloadDeny = option.isDownloadDenied;
    }

    public static void updateSettingOption(@NonNull UserSettingOption option, @NonNull QCurrentUser me) {
        me.setPrivate(option.isPrivacyUser);
        // QCurrentUser stores permissions as allow flags, so each deny flag is inverted before
        // being set.
        me.setAllowMsg(!option.isMessageDenied);
        me.setAllowComment(!option.isCommentDenied);
        me.setAllowSave(!option.isDownloadDenied);
    }

    /**
     * Both verified-type checks treat a missing detail as unverified; type 1 is yellow, types 2
     * and 3 are blue.
     */
    public static boolean isYellowVerifiedType(@NonNull User user) {
        if (user.mVerifiedDetail == null) {
            return false;
        }
        return user.mVerifiedDetail.mType == 1;
    }

    public static boolean isBlueVerifiedType(@NonNull User user) {
        return isBlueVerifiedType(user.mVerifiedDetail);
    }

    public static boolean isBlueVerifiedType(UserVerifiedDetail detail) {
        if (detail == null) {
            return false;
        }
        return detail.mType == 2 || detail.mType == 3;
    }

    public static boolean isFollowingOrFollowRequesting(@NonNull User user) {
        return user.mFollowStatus == User.FollowStatus.FOLLOWING || user.mFollowStatus == User.FollowStatus.FOLLOW_REQUESTING;
    }

    /**
     * 更新followRequesting用这个方法
     */
    public static void setFollowStatus(@NonNull User user, User.FollowStatus status, boolean followRequesting) {
        // Notification fires if either the requesting flag or the status changed; favorite is
        // cleared whenever the resulting status is neither following nor requesting.
        boolean notifyChange = false;
        if (user.mFollowRequesting != followRequesting) {
            user.mFollowRequesting = followRequesting;
            notifyChange = true;
        }
        if (user.mFollowStatus != status) {
            user.mFollowStatus = status;
            notifyChange = true;
        }
        if (!isFollowingOrFollowRequesting(user)) {
            user.mFavorited = false;
        }
        if (notifyChange) {
            user.notifyChanged();
        }
        user.fireSync();
    }

    /**
     * 更新followStatus用这个方法
     */
    public static void setFollowStatus(@NonNull User user, User.FollowStatus status) {
        if (user.mFollowStatus != status) {
            user.mFollowStatus = status;
            user.notifyChanged();
        }
        // Clearing the favorite here does not trigger notifyChanged on its own; only a status
        // change does.
        if (!isFollowingOrFollowRequesting(user)) {
            user.mFavorited = false;
        }
        user.fireSync();
    }

    /**
     * 更新特别关注用这个方法
     */
    public static void setSpecialFocusStatus(@NonNull User user, boolean isFavorite) {
        // Listeners are notified only when the favorite flag flips, but fireSync always runs.
        boolean notifyFlag = false;
        if (user.mFavorited != isFavorite) {
            user.mFavorited = isFavorite;
            notifyFlag = true;
        }
        if (notifyFlag) {
            user.notifyChanged();
        }
        user.fireSync();
    }


    public static void setMissUStatus(@NonNull User user, boolean missUButtonClicked) {
        UserProfileMissUInfo userProfileMissUInfo = user.mMissUInfo;
        // Returns without notifying or syncing when there is no miss-you info or the state is
        // unchanged.
        if (userProfileMissUInfo == null) {
            return;
        }
        if (missUButtonClicked == userProfileMissUInfo.mShowAlreadyMissUStatus) {
            return;
        }
        userProfileMissUInfo.mShowAlreadyMissUStatus = missUButtonClicked;
        // Marking as clicked also hides the miss-you button; un-clicking leaves the button flag as
        // it is.
        if (missUButtonClicked) {
            user.mShowMissYouButton = false;
        }
        user.notifyChanged();
        user.fireSync();
    }

    /**
     * Notifies and syncs on every call, even when the value is unchanged.
     */
    public static void setShowMissButton(@NonNull User user, boolean showMissButton) {
        user.mShowMissYouButton = showMissButton;
        user.notifyChanged();
        user.fireSync();
    }

}
