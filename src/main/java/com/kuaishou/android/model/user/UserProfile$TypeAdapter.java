package com.kuaishou.android.model.user;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.entity.CourseInfo;
import com.velbeno.gifshow.entity.FriendFollow;
import com.velbeno.gifshow.entity.UserOwnerCount;
import com.velbeno.gifshow.entity.UserSameFollow;
import com.velbeno.gifshow.entity.UserSettingOption;

import g.o.e.c.TypeToken;
import g.o.e.d.JsonReader;
import g.o.e.d.JsonToken;
import g.o.e.d.JsonWriter;
import g.o.e.TypeAdapter;
import g.app.common.model.profile.ProfileTab;
import g.app.common.model.user.AdBusinessInfo;
import g.app.common.model.user.BirthdayConfig;
import g.app.common.model.user.MessageGroupMemberInfo;
import g.app.common.model.user.ProfileShopInfo;
import g.app.common.model.user.UserProfile;

import java.util.List;

/**
 * Converts UserProfile to and from a JSON object, one key per field. Several keys differ from the
 * field they fill ("nameRemarks" to mUserRemark, "extraLink" to mProfileShopInfo,
 * "showFansTopFlag" to mShowDataAssistantEntrance). The key strings, not the field names, fix the
 * JSON shape, and they must stay identical in read and write.
 */
public final class UserProfile$TypeAdapter
  extends TypeAdapter<UserProfile>
{
  /**
   * Shared token for UserProfile, in the same form as UserInfo$TypeAdapter.TYPE_TOKEN, which the
   * constructor hands to the Gson instance for the nested profile.
   */
  public static final TypeToken<UserProfile> TYPE_TOKEN = TypeToken.get(UserProfile.class);
  /**
   * Set at declaration because, unlike most adapters here, it takes nothing from the Gson
   * instance. Field initializers run before the constructor body, so it is ready before the
   * constructor starts.
   */
  public final TypeAdapter<List<String>> collectTabsAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.A, new KnownTypeAdapters.b_2());
  public final Gson gson;
  public final TypeAdapter<BirthdayConfig> mBirthdayConfig_adapter;
  public final TypeAdapter<CourseInfo> mCourse_adapter;
  public final TypeAdapter<UserOwnerCount> ownerCountAdapter;
  public final TypeAdapter<UserProfileMissUInfo> mProfileMissUInfo_adapter;
  public final TypeAdapter<ProfileShopInfo> mProfileShopInfo_adapter;
  public final TypeAdapter<AdBusinessInfo> ad_business_info_adapter;
  public final TypeAdapter<List<Integer>> enable_batch_share_tab_adapter;
  public final TypeAdapter<FriendFollow> friend_follow_adapter;
  public final TypeAdapter<MessageGroupMemberInfo> message_group_member_info_content_adapter;
  public final TypeAdapter<ProfileRelationModel> reco_text_info_adapter;
  public final TypeAdapter<UserFollowerRelation> relation_recommend_adapter;
  public final TypeAdapter<UserSameFollow> same_follow_adapter;
  public final TypeAdapter<ProfileTab> tab_adapter;
  public final TypeAdapter<List<ProfileTab>> tab_list_adapter;
  public final TypeAdapter<UserInfo> userInfoAdapter;
  public final TypeAdapter<UserRemark> userRemarkAdapter;
  public final TypeAdapter<UserSettingOption> userSettingOptionAdapter;
  
  /**
   * Every nested adapter is obtained once here and kept in a final field, so read and write do no
   * lookup per call. The tokens are built first and then handed to the Gson instance. The order of
   * those lookups only matters for the two tab adapters.
   */
  public UserProfile$TypeAdapter(Gson paramGson)
  {
    this.gson = paramGson;
    TypeToken localSettingOptionToken = TypeToken.get(UserSettingOption.class);
    TypeToken localRemarkToken = TypeToken.get(UserRemark.class);
    TypeToken localOwnerCountToken = TypeToken.get(UserOwnerCount.class);
    TypeToken localAdBusinessInfoToken = TypeToken.get(AdBusinessInfo.class);
    TypeToken localFriendFollowToken = TypeToken.get(FriendFollow.class);
    TypeToken localRelationModelToken = TypeToken.get(ProfileRelationModel.class);
    TypeToken localCourseToken = TypeToken.get(CourseInfo.class);
    TypeToken localShopInfoToken = TypeToken.get(ProfileShopInfo.class);
    TypeToken localMissUInfoToken = TypeToken.get(UserProfileMissUInfo.class);
    TypeToken localFollowerRelationToken = TypeToken.get(UserFollowerRelation.class);
    TypeToken localSameFollowToken = TypeToken.get(UserSameFollow.class);
    TypeToken localBirthdayConfigToken = TypeToken.get(BirthdayConfig.class);
    TypeToken localGroupMemberInfoToken = TypeToken.get(MessageGroupMemberInfo.class);
    TypeToken localTabToken = TypeToken.get(ProfileTab.class);
    this.userSettingOptionAdapter = paramGson.a(localSettingOptionToken);
    this.userRemarkAdapter = paramGson.a(localRemarkToken);
    this.ownerCountAdapter = paramGson.a(localOwnerCountToken);
    this.userInfoAdapter = paramGson.a(UserInfo$TypeAdapter.TYPE_TOKEN);
    this.ad_business_info_adapter = paramGson.a(localAdBusinessInfoToken);
    this.friend_follow_adapter = paramGson.a(localFriendFollowToken);
    this.reco_text_info_adapter = paramGson.a(localRelationModelToken);
    this.mCourse_adapter = paramGson.a(localCourseToken);
    this.mProfileShopInfo_adapter = paramGson.a(localShopInfoToken);
    this.mProfileMissUInfo_adapter = paramGson.a(localMissUInfoToken);
    this.relation_recommend_adapter = paramGson.a(localFollowerRelationToken);
    // Built directly from KnownTypeAdapters rather than from the Gson instance, like
    // collectTabsAdapter. Adapters configured on that Gson are therefore not consulted for
    // enableBatchShareTab.
    this.enable_batch_share_tab_adapter = new KnownTypeAdapters.ListTypeAdapter(KnownTypeAdapters.c, new KnownTypeAdapters.b_2());
    this.same_follow_adapter = paramGson.a(localSameFollowToken);
    this.mBirthdayConfig_adapter = paramGson.a(localBirthdayConfigToken);
    this.message_group_member_info_content_adapter = paramGson.a(localGroupMemberInfoToken);
    this.tab_adapter = paramGson.a(localTabToken);
    // Wraps tab_adapter, so it cannot be built before that field is assigned.
    this.tab_list_adapter = new KnownTypeAdapters.ListTypeAdapter(this.tab_adapter, new KnownTypeAdapters.b_2());
  }
  
  /**
   * Inside the object, keys may come in any order. A repeated key overwrites the earlier value,
   * and a missing key leaves the field as new UserProfile() set it.
   */
  @Override
  public UserProfile read(JsonReader paramJsonReader)
  {
    if (JsonToken.NULL == paramJsonReader.peek())
    {
      paramJsonReader.A();
      return null;
    }
    // A value that is not an object, such as a string or array, also yields null instead of an
    // error.
    if (JsonToken.BEGIN_OBJECT != paramJsonReader.peek())
    {
      paramJsonReader.I();
      return null;
    }
    paramJsonReader.m();
    // Created only once an object is confirmed, so neither null path allocates a profile.
    UserProfile localUserProfile = new UserProfile();
    while (paramJsonReader.s())
    {
      String localName = paramJsonReader.z();
      switch (localName)
      {
      case "collectTabs":
        localUserProfile.mCollectTabs = this.collectTabsAdapter.read(paramJsonReader);
        break;
      case "userSettingOption":
        localUserProfile.mUserSettingOption = this.userSettingOptionAdapter.read(paramJsonReader);
        break;
      // Key and field names differ here. Write uses the same "nameRemarks" string, so both must
      // change together.
      case "nameRemarks":
        localUserProfile.mUserRemark = this.userRemarkAdapter.read(paramJsonReader);
        break;
      case "ownerCount":
        localUserProfile.mOwnerCount = this.ownerCountAdapter.read(paramJsonReader);
        break;
      case "profile":
        localUserProfile.mProfile = this.userInfoAdapter.read(paramJsonReader);
        break;
      case "adBusinessInfo":
        localUserProfile.mAdBusinessInfo = this.ad_business_info_adapter.read(paramJsonReader);
        break;
      case "isFollowing":
        localUserProfile.isFollowing = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.isFollowing);
        break;
      case "isBlocked":
        localUserProfile.isBlocked = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.isBlocked);
        break;
      // Key "isolated" fills mIsolated. Keys and fields follow different naming here, as with
      // "followRequesting" and "isFavorited" below.
      case "isolated":
        localUserProfile.mIsolated = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsolated);
        break;
      case "followRequesting":
        localUserProfile.isFollowRequesting = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.isFollowRequesting);
        break;
      case "isFans":
        localUserProfile.isFans = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.isFans);
        break;
      case "isFriend":
        localUserProfile.isFriend = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.isFriend);
        break;
      case "isFavorited":
        localUserProfile.mIsFavorite = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsFavorite);
        break;
      case "canSendMessage":
        localUserProfile.canSendMessage = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.canSendMessage);
        break;
      case "followReason":
        localUserProfile.mFollowReason = TypeAdapters.A.read(paramJsonReader);
        break;
      case "frozen":
        localUserProfile.mFrozen = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mFrozen);
        break;
      case "frozenMsg":
        localUserProfile.mFrozenMessage = TypeAdapters.A.read(paramJsonReader);
        break;
      // "birthdayTs" fills mBirthday; only the key name appears in the JSON.
      case "birthdayTs":
        localUserProfile.mBirthday = TypeAdapters.A.read(paramJsonReader);
        break;
      case "constellation":
        localUserProfile.mConstellation = TypeAdapters.A.read(paramJsonReader);
        break;
      case "cityCode":
        localUserProfile.mCityCode = TypeAdapters.A.read(paramJsonReader);
        break;
      case "cityName":
        localUserProfile.mCityName = TypeAdapters.A.read(paramJsonReader);
        break;
      case "isBlockedByOwner":
        localUserProfile.mIsBlockedByOwner = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsBlockedByOwner);
        break;
      case "friendFollow":
        localUserProfile.mFriendFollow = this.friend_follow_adapter.read(paramJsonReader);
        break;
      case "recoTextInfo":
        localUserProfile.mRecoTextInfo = this.reco_text_info_adapter.read(paramJsonReader);
        break;
      case "courseInfo":
        localUserProfile.mCourse = this.mCourse_adapter.read(paramJsonReader);
        break;
      // "extraLink" carries the shop info object; the key does not follow the field name.
      case "extraLink":
        localUserProfile.mProfileShopInfo = this.mProfileShopInfo_adapter.read(paramJsonReader);
        break;
      case "missUInfo":
        localUserProfile.mMissUInfo = this.mProfileMissUInfo_adapter.read(paramJsonReader);
        break;
      // "showFansTopFlag" sets mShowDataAssistantEntrance. Renaming either side alone breaks the
      // mapping.
      case "showFansTopFlag":
        localUserProfile.mShowDataAssistantEntrance = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mShowDataAssistantEntrance);
        break;
      case "enableMoment":
        localUserProfile.mEnableMomentTab = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mEnableMomentTab);
        break;
      case "relationRecommend":
        localUserProfile.mUserFollowerRelation = this.relation_recommend_adapter.read(paramJsonReader);
        break;
      // "autoSelectedTab" sets mSelectedTabId.
      case "autoSelectedTab":
        localUserProfile.mSelectedTabId = KnownTypeAdapters.h_2.a(paramJsonReader, localUserProfile.mSelectedTabId);
        break;
      case "enableBatchShareTab":
        localUserProfile.mEnableBatchShareTab = this.enable_batch_share_tab_adapter.read(paramJsonReader);
        break;
      case "sameFollow":
        localUserProfile.mSameFollow = this.same_follow_adapter.read(paramJsonReader);
        break;
      case "isDefaultHead":
        localUserProfile.mIsDefaultHead = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsDefaultHead);
        break;
      case "isDefaultName":
        localUserProfile.mIsDefaultName = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsDefaultName);
        break;
      case "isDefaultBackground":
        localUserProfile.mIsDefaultBackground = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mIsDefaultBackground);
        break;
      case "age":
        localUserProfile.mAge = TypeAdapters.A.read(paramJsonReader);
        break;
      case "agePrivacy":
        localUserProfile.mAgePrivacy = TypeAdapters.A.read(paramJsonReader);
        break;
      case "latestVisitCount":
        localUserProfile.mLatestVisitCount = KnownTypeAdapters.i_2.a(paramJsonReader, localUserProfile.mLatestVisitCount);
        break;
      case "displayProfileIntegrityDynamicEffect":
        localUserProfile.mDisplayProfileIntegrityDynamicEffect = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mDisplayProfileIntegrityDynamicEffect);
        break;
      case "birthdayConfig":
        localUserProfile.mBirthdayConfig = this.mBirthdayConfig_adapter.read(paramJsonReader);
        break;
      case "messageGroupMemberInfo":
        localUserProfile.mMessageGroupMemberInfo = this.message_group_member_info_content_adapter.read(paramJsonReader);
        break;
      case "wealthGrade":
        localUserProfile.mWealthGrade = KnownTypeAdapters.h_2.a(paramJsonReader, localUserProfile.mWealthGrade);
        break;
      case "tabList":
        localUserProfile.mTabList = this.tab_list_adapter.read(paramJsonReader);
        break;
      case "showCount":
        localUserProfile.mShowCount = KnownTypeAdapters.e_2.a(paramJsonReader, localUserProfile.mShowCount);
        break;
      default:
        // unknown keys are skipped
        paramJsonReader.I();
        break;
      }
    }
    paramJsonReader.r();
    return localUserProfile;
  }
  
  /**
   * A null profile gets the same writer call that null object fields get below. Otherwise every
   * key string is passed to the writer on each call, in the order of the read switch. Read accepts
   * any order, so this order is not load-bearing for this adapter. Each key string must still
   * match its read case, or on the way back the value falls into the default branch and the field
   * keeps its default.
   */
  @Override
  public void write(JsonWriter paramJsonWriter, UserProfile paramUserProfile)
  {
    if (paramUserProfile == null)
    {
      paramJsonWriter.v();
      return;
    }
    paramJsonWriter.o();
    paramJsonWriter.c("collectTabs");
    // Null-checked before delegating, so the nested adapters never receive a null value from here.
    if (paramUserProfile.mCollectTabs != null) {
      this.collectTabsAdapter.write(paramJsonWriter, paramUserProfile.mCollectTabs);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("userSettingOption");
    if (paramUserProfile.mUserSettingOption != null) {
      this.userSettingOptionAdapter.write(paramJsonWriter, paramUserProfile.mUserSettingOption);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("nameRemarks");
    if (paramUserProfile.mUserRemark != null) {
      this.userRemarkAdapter.write(paramJsonWriter, paramUserProfile.mUserRemark);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("ownerCount");
    if (paramUserProfile.mOwnerCount != null) {
      this.ownerCountAdapter.write(paramJsonWriter, paramUserProfile.mOwnerCount);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("profile");
    if (paramUserProfile.mProfile != null) {
      this.userInfoAdapter.write(paramJsonWriter, paramUserProfile.mProfile);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("adBusinessInfo");
    if (paramUserProfile.mAdBusinessInfo != null) {
      this.ad_business_info_adapter.write(paramJsonWriter, paramUserProfile.mAdBusinessInfo);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("isFollowing");
    // Primitive fields have no null branch and are always written.
    paramJsonWriter.d(paramUserProfile.isFollowing);
    paramJsonWriter.c("isBlocked");
    paramJsonWriter.d(paramUserProfile.isBlocked);
    paramJsonWriter.c("isolated");
    paramJsonWriter.d(paramUserProfile.mIsolated);
    paramJsonWriter.c("followRequesting");
    paramJsonWriter.d(paramUserProfile.isFollowRequesting);
    paramJsonWriter.c("isFans");
    paramJsonWriter.d(paramUserProfile.isFans);
    paramJsonWriter.c("isFriend");
    paramJsonWriter.d(paramUserProfile.isFriend);
    paramJsonWriter.c("isFavorited");
    paramJsonWriter.d(paramUserProfile.mIsFavorite);
    paramJsonWriter.c("canSendMessage");
    paramJsonWriter.d(paramUserProfile.canSendMessage);
    paramJsonWriter.c("followReason");
    if (paramUserProfile.mFollowReason != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mFollowReason);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("frozen");
    paramJsonWriter.d(paramUserProfile.mFrozen);
    paramJsonWriter.c("frozenMsg");
    if (paramUserProfile.mFrozenMessage != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mFrozenMessage);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("birthdayTs");
    if (paramUserProfile.mBirthday != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mBirthday);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("constellation");
    if (paramUserProfile.mConstellation != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mConstellation);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("cityCode");
    if (paramUserProfile.mCityCode != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mCityCode);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("cityName");
    if (paramUserProfile.mCityName != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mCityName);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("isBlockedByOwner");
    paramJsonWriter.d(paramUserProfile.mIsBlockedByOwner);
    paramJsonWriter.c("friendFollow");
    if (paramUserProfile.mFriendFollow != null) {
      this.friend_follow_adapter.write(paramJsonWriter, paramUserProfile.mFriendFollow);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("recoTextInfo");
    if (paramUserProfile.mRecoTextInfo != null) {
      this.reco_text_info_adapter.write(paramJsonWriter, paramUserProfile.mRecoTextInfo);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("courseInfo");
    if (paramUserProfile.mCourse != null) {
      this.mCourse_adapter.write(paramJsonWriter, paramUserProfile.mCourse);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("extraLink");
    if (paramUserProfile.mProfileShopInfo != null) {
      this.mProfileShopInfo_adapter.write(paramJsonWriter, paramUserProfile.mProfileShopInfo);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("missUInfo");
    if (paramUserProfile.mMissUInfo != null) {
      this.mProfileMissUInfo_adapter.write(paramJsonWriter, paramUserProfile.mMissUInfo);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("showFansTopFlag");
    paramJsonWriter.d(paramUserProfile.mShowDataAssistantEntrance);
    paramJsonWriter.c("enableMoment");
    paramJsonWriter.d(paramUserProfile.mEnableMomentTab);
    paramJsonWriter.c("relationRecommend");
    if (paramUserProfile.mUserFollowerRelation != null) {
      this.relation_recommend_adapter.write(paramJsonWriter, paramUserProfile.mUserFollowerRelation);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("autoSelectedTab");
    paramJsonWriter.h(paramUserProfile.mSelectedTabId);
    paramJsonWriter.c("enableBatchShareTab");
    if (paramUserProfile.mEnableBatchShareTab != null) {
      this.enable_batch_share_tab_adapter.write(paramJsonWriter, paramUserProfile.mEnableBatchShareTab);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("sameFollow");
    if (paramUserProfile.mSameFollow != null) {
      this.same_follow_adapter.write(paramJsonWriter, paramUserProfile.mSameFollow);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("isDefaultHead");
    paramJsonWriter.d(paramUserProfile.mIsDefaultHead);
    paramJsonWriter.c("isDefaultName");
    paramJsonWriter.d(paramUserProfile.mIsDefaultName);
    paramJsonWriter.c("isDefaultBackground");
    paramJsonWriter.d(paramUserProfile.mIsDefaultBackground);
    paramJsonWriter.c("age");
    if (paramUserProfile.mAge != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mAge);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("agePrivacy");
    if (paramUserProfile.mAgePrivacy != null) {
      TypeAdapters.A.write(paramJsonWriter, paramUserProfile.mAgePrivacy);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("latestVisitCount");
    paramJsonWriter.h(paramUserProfile.mLatestVisitCount);
    paramJsonWriter.c("displayProfileIntegrityDynamicEffect");
    paramJsonWriter.d(paramUserProfile.mDisplayProfileIntegrityDynamicEffect);
    paramJsonWriter.c("birthdayConfig");
    if (paramUserProfile.mBirthdayConfig != null) {
      this.mBirthdayConfig_adapter.write(paramJsonWriter, paramUserProfile.mBirthdayConfig);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("messageGroupMemberInfo");
    if (paramUserProfile.mMessageGroupMemberInfo != null) {
      this.message_group_member_info_content_adapter.write(paramJsonWriter, paramUserProfile.mMessageGroupMemberInfo);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("wealthGrade");
    paramJsonWriter.h(paramUserProfile.mWealthGrade);
    paramJsonWriter.c("tabList");
    if (paramUserProfile.mTabList != null) {
      this.tab_list_adapter.write(paramJsonWriter, paramUserProfile.mTabList);
    } else {
      paramJsonWriter.v();
    }
    paramJsonWriter.c("showCount");
    paramJsonWriter.d(paramUserProfile.mShowCount);
    paramJsonWriter.q();
  }
}
