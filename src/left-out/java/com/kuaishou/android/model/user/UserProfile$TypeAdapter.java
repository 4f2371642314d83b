/*
 * Converts UserProfile objects to and from JSON through Gson's streaming reader and writer. The
 * constructor gets a delegate adapter for each nested object type from the given Gson and builds
 * list adapters for strings, integers and profile tabs, so read and write only dispatch per key.
 * read fills a fresh UserProfile key by key, skips unknown keys, and turns a JSON null or any
 * non-object value into null. write emits every field in one fixed order, with absent references
 * written as null. Each JSON key is spelled once in read and once in write, and both spellings
 * must match for a field to survive a round trip.
 */
package com.kuaishou.android.model.user;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.entity.CourseInfo;
import com.velbeno.gifshow.entity.FriendFollow;
import com.velbeno.gifshow.entity.UserOwnerCount;
import com.velbeno.gifshow.entity.UserSameFollow;
import com.velbeno.gifshow.entity.UserSettingOption;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import g.app.common.model.profile.ProfileTab;
import g.app.common.model.user.AdBusinessInfo;
import g.app.common.model.user.BirthdayConfig;
import g.app.common.model.user.MessageGroupMemberInfo;
import g.app.common.model.user.ProfileShopInfo;
import g.app.common.model.user.UserProfile;

import java.util.List;

public final class UserProfile$TypeAdapter
  extends TypeAdapter<UserProfile>
{
  /**
   * Token for UserProfile itself, in the same form as UserInfo$TypeAdapter.TYPE_TOKEN, which the
   * constructor passes to Gson.getAdapter to find that nested adapter.
   */
  public static final TypeToken<UserProfile> TYPE_TOKEN = TypeToken.get(UserProfile.class);
  /**
   * Built when the field is initialized, without Gson: it reads a JSON array into a list made by
   * ListInstantiator, and each element goes through Gson's STRING adapter.
   */
  public final TypeAdapter<List<String>> collectTabsAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator());
  public final Gson gson;
  public final TypeAdapter<BirthdayConfig> mBirthdayConfig_adapter;
  public final TypeAdapter<CourseInfo> mCourse_adapter;
  public final TypeAdapter<UserOwnerCount> ownerCountAdapter;
  public final TypeAdapter<UserProfileMissUInfo> mProfileMissUInfo_adapter;
  public final TypeAdapter<ProfileShopInfo> mProfileShopInfo_adapter;
  public final TypeAdapter<AdBusinessInfo> ad_business_info_adapter;
  /**
   * Like collectTabsAdapter, this is built directly rather than taken from Gson, with
   * KnownTypeAdapters.INTEGER handling each array element.
   */
  public final TypeAdapter<List<Integer>> enable_batch_share_tab_adapter;
  public final TypeAdapter<FriendFollow> friend_follow_adapter;
  public final TypeAdapter<MessageGroupMemberInfo> message_group_member_info_content_adapter;
  public final TypeAdapter<ProfileRelationModel> reco_text_info_adapter;
  public final TypeAdapter<UserFollowerRelation> relation_recommend_adapter;
  public final TypeAdapter<UserSameFollow> same_follow_adapter;
  public final TypeAdapter<ProfileTab> tab_adapter;
  /**
   * Applies tab_adapter to every element of a JSON array, so Gson's adapter for ProfileTab decides
   * how each tab in tabList is read and written.
   */
  public final TypeAdapter<List<ProfileTab>> tab_list_adapter;
  public final TypeAdapter<UserInfo> userInfoAdapter;
  public final TypeAdapter<UserRemark> userRemarkAdapter;
  public final TypeAdapter<UserSettingOption> userSettingOptionAdapter;
  
  /**
   * Gets every delegate once here, so read and write never query Gson per call. Each nested type
   * uses whatever adapter this Gson has for it, so adapters registered on it also apply inside
   * profiles.
   */
  public UserProfile$TypeAdapter(Gson paramGson)
  {
    this.gson = paramGson;
    // Each raw TypeToken local is used only by its matching getAdapter call below.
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
    this.userSettingOptionAdapter = paramGson.getAdapter(localSettingOptionToken);
    this.userRemarkAdapter = paramGson.getAdapter(localRemarkToken);
    this.ownerCountAdapter = paramGson.getAdapter(localOwnerCountToken);
    // UserInfo is the one nested type looked up through a token published by its own adapter class
    // rather than a local token.
    this.userInfoAdapter = paramGson.getAdapter(UserInfo$TypeAdapter.TYPE_TOKEN);
    this.ad_business_info_adapter = paramGson.getAdapter(localAdBusinessInfoToken);
    this.friend_follow_adapter = paramGson.getAdapter(localFriendFollowToken);
    this.reco_text_info_adapter = paramGson.getAdapter(localRelationModelToken);
    this.mCourse_adapter = paramGson.getAdapter(localCourseToken);
    this.mProfileShopInfo_adapter = paramGson.getAdapter(localShopInfoToken);
    this.mProfileMissUInfo_adapter = paramGson.getAdapter(localMissUInfoToken);
    this.relation_recommend_adapter = paramGson.getAdapter(localFollowerRelationToken);
    this.enable_batch_share_tab_adapter = new KnownTypeAdapters.ListTypeAdapter(KnownTypeAdapters.INTEGER, new KnownTypeAdapters.ListInstantiator());
    this.same_follow_adapter = paramGson.getAdapter(localSameFollowToken);
    this.mBirthdayConfig_adapter = paramGson.getAdapter(localBirthdayConfigToken);
    this.message_group_member_info_content_adapter = paramGson.getAdapter(localGroupMemberInfoToken);
    this.tab_adapter = paramGson.getAdapter(localTabToken);
    // Must follow the tab_adapter assignment because the list adapter captures that delegate when
    // it is built; placed earlier, it would read the final field before it is set.
    this.tab_list_adapter = new KnownTypeAdapters.ListTypeAdapter(this.tab_adapter, new KnownTypeAdapters.ListInstantiator());
  }
  
  /**
   * Reads one JSON value at the reader's cursor and, on every path, leaves the cursor just past
   * that value, so a caller that is reading an enclosing object or array stays in step.
   */
  @Override
  public UserProfile read(JsonReader paramJsonReader) throws IOException
  {
    // The null token must be consumed with nextNull; returning without consuming it would leave
    // the token for the caller to read as its next value.
    if (JsonToken.NULL == paramJsonReader.peek())
    {
      paramJsonReader.nextNull();
      return null;
    }
    // Any other token, such as a string or an array, is skipped whole and yields null instead of
    // an exception, so one malformed profile does not stop the surrounding document from parsing.
    if (JsonToken.BEGIN_OBJECT != paramJsonReader.peek())
    {
      paramJsonReader.skipValue();
      return null;
    }
    paramJsonReader.beginObject();
    // A key missing from the JSON leaves its field at whatever UserProfile's own initialization
    // sets.
    UserProfile localUserProfile = new UserProfile();
    while (paramJsonReader.hasNext())
    {
      // nextName never returns null, so the string switch cannot throw here. A key repeated in the
      // object is read twice, and the later value overwrites the earlier one.
      String localName = paramJsonReader.nextName();
      switch (localName)
      {
      case "collectTabs":
        localUserProfile.mCollectTabs = this.collectTabsAdapter.read(paramJsonReader);
        break;
      case "userSettingOption":
        localUserProfile.mUserSettingOption = this.userSettingOptionAdapter.read(paramJsonReader);
        break;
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
        // Each primitive helper receives the field's current value. That is the fresh instance's
        // default unless the same key appeared earlier in the object.
        localUserProfile.isFollowing = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.isFollowing);
        break;
      case "isBlocked":
        localUserProfile.isBlocked = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.isBlocked);
        break;
      case "isolated":
        localUserProfile.mIsolated = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsolated);
        break;
      case "followRequesting":
        localUserProfile.isFollowRequesting = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.isFollowRequesting);
        break;
      case "isFans":
        localUserProfile.isFans = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.isFans);
        break;
      case "isFriend":
        localUserProfile.isFriend = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.isFriend);
        break;
      case "isFavorited":
        localUserProfile.mIsFavorite = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsFavorite);
        break;
      case "canSendMessage":
        localUserProfile.canSendMessage = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.canSendMessage);
        break;
      case "followReason":
        // Gson's STRING adapter returns null for a JSON null and accepts numbers and booleans as
        // text, so 12 becomes "12" and true becomes "true".
        localUserProfile.mFollowReason = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "frozen":
        localUserProfile.mFrozen = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mFrozen);
        break;
      case "frozenMsg":
        localUserProfile.mFrozenMessage = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "birthdayTs":
        // Kept as a string: a numeric JSON value such as 1000 arrives as the text "1000", and
        // nothing here parses it further.
        localUserProfile.mBirthday = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "constellation":
        localUserProfile.mConstellation = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "cityCode":
        localUserProfile.mCityCode = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "cityName":
        localUserProfile.mCityName = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "isBlockedByOwner":
        localUserProfile.mIsBlockedByOwner = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsBlockedByOwner);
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
      case "extraLink":
        // The JSON key extraLink fills mProfileShopInfo. Because the key and the field name
        // differ, a rename must change both this case and the matching name call in write.
        localUserProfile.mProfileShopInfo = this.mProfileShopInfo_adapter.read(paramJsonReader);
        break;
      case "missUInfo":
        localUserProfile.mMissUInfo = this.mProfileMissUInfo_adapter.read(paramJsonReader);
        break;
      case "showFansTopFlag":
        // showFansTopFlag maps to mShowDataAssistantEntrance. As with extraLink, the JSON key is
        // the contract, not the field name.
        localUserProfile.mShowDataAssistantEntrance = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mShowDataAssistantEntrance);
        break;
      case "enableMoment":
        localUserProfile.mEnableMomentTab = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mEnableMomentTab);
        break;
      case "relationRecommend":
        localUserProfile.mUserFollowerRelation = this.relation_recommend_adapter.read(paramJsonReader);
        break;
      case "autoSelectedTab":
        localUserProfile.mSelectedTabId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader, localUserProfile.mSelectedTabId);
        break;
      case "enableBatchShareTab":
        localUserProfile.mEnableBatchShareTab = this.enable_batch_share_tab_adapter.read(paramJsonReader);
        break;
      case "sameFollow":
        localUserProfile.mSameFollow = this.same_follow_adapter.read(paramJsonReader);
        break;
      case "isDefaultHead":
        localUserProfile.mIsDefaultHead = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsDefaultHead);
        break;
      case "isDefaultName":
        localUserProfile.mIsDefaultName = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsDefaultName);
        break;
      case "isDefaultBackground":
        localUserProfile.mIsDefaultBackground = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mIsDefaultBackground);
        break;
      case "age":
        localUserProfile.mAge = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "agePrivacy":
        localUserProfile.mAgePrivacy = TypeAdapters.STRING.read(paramJsonReader);
        break;
      case "latestVisitCount":
        // The only field read through the long helper; write emits it with JsonWriter.value(long).
        localUserProfile.mLatestVisitCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(paramJsonReader, localUserProfile.mLatestVisitCount);
        break;
      case "displayProfileIntegrityDynamicEffect":
        localUserProfile.mDisplayProfileIntegrityDynamicEffect = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mDisplayProfileIntegrityDynamicEffect);
        break;
      case "birthdayConfig":
        localUserProfile.mBirthdayConfig = this.mBirthdayConfig_adapter.read(paramJsonReader);
        break;
      case "messageGroupMemberInfo":
        localUserProfile.mMessageGroupMemberInfo = this.message_group_member_info_content_adapter.read(paramJsonReader);
        break;
      case "wealthGrade":
        localUserProfile.mWealthGrade = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(paramJsonReader, localUserProfile.mWealthGrade);
        break;
      case "tabList":
        // Each element is read through Gson's ProfileTab adapter by way of tab_list_adapter.
        localUserProfile.mTabList = this.tab_list_adapter.read(paramJsonReader);
        break;
      case "showCount":
        localUserProfile.mShowCount = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(paramJsonReader, localUserProfile.mShowCount);
        break;
      // skipValue consumes the whole value, including nested objects and arrays, so the next
      // hasNext and nextName start at the following key and keys not listed here are tolerated.
      default:
        // unknown keys are skipped
        paramJsonReader.skipValue();
        break;
      }
    }
    // Consumes the closing brace. This is valid only after hasNext has returned false, which the
    // loop guarantees.
    paramJsonReader.endObject();
    return localUserProfile;
  }
  
  /**
   * Writes one JSON object, or a JSON null for a null profile, with its keys in the same order as
   * the cases in read.
   */
  @Override
  public void write(JsonWriter paramJsonWriter, UserProfile paramUserProfile) throws IOException
  {
    if (paramUserProfile == null)
    {
      paramJsonWriter.nullValue();
      return;
    }
    paramJsonWriter.beginObject();
    paramJsonWriter.name("collectTabs");
    // A reference field is passed to its delegate only when it is non-null. A null becomes an
    // explicit null after the name, and Gson's JsonWriter drops both the name and the null when
    // serializeNulls is off.
    if (paramUserProfile.mCollectTabs != null) {
      this.collectTabsAdapter.write(paramJsonWriter, paramUserProfile.mCollectTabs);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("userSettingOption");
    if (paramUserProfile.mUserSettingOption != null) {
      this.userSettingOptionAdapter.write(paramJsonWriter, paramUserProfile.mUserSettingOption);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("nameRemarks");
    if (paramUserProfile.mUserRemark != null) {
      this.userRemarkAdapter.write(paramJsonWriter, paramUserProfile.mUserRemark);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("ownerCount");
    if (paramUserProfile.mOwnerCount != null) {
      this.ownerCountAdapter.write(paramJsonWriter, paramUserProfile.mOwnerCount);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("profile");
    if (paramUserProfile.mProfile != null) {
      this.userInfoAdapter.write(paramJsonWriter, paramUserProfile.mProfile);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("adBusinessInfo");
    if (paramUserProfile.mAdBusinessInfo != null) {
      this.ad_business_info_adapter.write(paramJsonWriter, paramUserProfile.mAdBusinessInfo);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("isFollowing");
    // Primitive fields are always written, even when false or zero, so reading the output back
    // restores them exactly; null references may instead disappear as described above.
    paramJsonWriter.value(paramUserProfile.isFollowing);
    paramJsonWriter.name("isBlocked");
    paramJsonWriter.value(paramUserProfile.isBlocked);
    paramJsonWriter.name("isolated");
    paramJsonWriter.value(paramUserProfile.mIsolated);
    paramJsonWriter.name("followRequesting");
    paramJsonWriter.value(paramUserProfile.isFollowRequesting);
    paramJsonWriter.name("isFans");
    paramJsonWriter.value(paramUserProfile.isFans);
    paramJsonWriter.name("isFriend");
    paramJsonWriter.value(paramUserProfile.isFriend);
    paramJsonWriter.name("isFavorited");
    paramJsonWriter.value(paramUserProfile.mIsFavorite);
    paramJsonWriter.name("canSendMessage");
    paramJsonWriter.value(paramUserProfile.canSendMessage);
    paramJsonWriter.name("followReason");
    if (paramUserProfile.mFollowReason != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mFollowReason);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("frozen");
    paramJsonWriter.value(paramUserProfile.mFrozen);
    paramJsonWriter.name("frozenMsg");
    if (paramUserProfile.mFrozenMessage != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mFrozenMessage);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("birthdayTs");
    if (paramUserProfile.mBirthday != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mBirthday);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("constellation");
    if (paramUserProfile.mConstellation != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mConstellation);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("cityCode");
    if (paramUserProfile.mCityCode != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mCityCode);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("cityName");
    if (paramUserProfile.mCityName != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mCityName);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("isBlockedByOwner");
    paramJsonWriter.value(paramUserProfile.mIsBlockedByOwner);
    paramJsonWriter.name("friendFollow");
    if (paramUserProfile.mFriendFollow != null) {
      this.friend_follow_adapter.write(paramJsonWriter, paramUserProfile.mFriendFollow);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("recoTextInfo");
    if (paramUserProfile.mRecoTextInfo != null) {
      this.reco_text_info_adapter.write(paramJsonWriter, paramUserProfile.mRecoTextInfo);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("courseInfo");
    if (paramUserProfile.mCourse != null) {
      this.mCourse_adapter.write(paramJsonWriter, paramUserProfile.mCourse);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("extraLink");
    if (paramUserProfile.mProfileShopInfo != null) {
      this.mProfileShopInfo_adapter.write(paramJsonWriter, paramUserProfile.mProfileShopInfo);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("missUInfo");
    if (paramUserProfile.mMissUInfo != null) {
      this.mProfileMissUInfo_adapter.write(paramJsonWriter, paramUserProfile.mMissUInfo);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("showFansTopFlag");
    // Written under showFansTopFlag to match the read case, not under the field's own name.
    paramJsonWriter.value(paramUserProfile.mShowDataAssistantEntrance);
    paramJsonWriter.name("enableMoment");
    paramJsonWriter.value(paramUserProfile.mEnableMomentTab);
    paramJsonWriter.name("relationRecommend");
    if (paramUserProfile.mUserFollowerRelation != null) {
      this.relation_recommend_adapter.write(paramJsonWriter, paramUserProfile.mUserFollowerRelation);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("autoSelectedTab");
    // The int widens to JsonWriter.value(long), so the tab id is written as a plain integer
    // number.
    paramJsonWriter.value(paramUserProfile.mSelectedTabId);
    paramJsonWriter.name("enableBatchShareTab");
    if (paramUserProfile.mEnableBatchShareTab != null) {
      this.enable_batch_share_tab_adapter.write(paramJsonWriter, paramUserProfile.mEnableBatchShareTab);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("sameFollow");
    if (paramUserProfile.mSameFollow != null) {
      this.same_follow_adapter.write(paramJsonWriter, paramUserProfile.mSameFollow);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("isDefaultHead");
    paramJsonWriter.value(paramUserProfile.mIsDefaultHead);
    paramJsonWriter.name("isDefaultName");
    paramJsonWriter.value(paramUserProfile.mIsDefaultName);
    paramJsonWriter.name("isDefaultBackground");
    paramJsonWriter.value(paramUserProfile.mIsDefaultBackground);
    paramJsonWriter.name("age");
    if (paramUserProfile.mAge != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mAge);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("agePrivacy");
    if (paramUserProfile.mAgePrivacy != null) {
      TypeAdapters.STRING.write(paramJsonWriter, paramUserProfile.mAgePrivacy);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("latestVisitCount");
    // Written as a JSON number through value(long), and read takes it back with the long helper.
    paramJsonWriter.value(paramUserProfile.mLatestVisitCount);
    paramJsonWriter.name("displayProfileIntegrityDynamicEffect");
    paramJsonWriter.value(paramUserProfile.mDisplayProfileIntegrityDynamicEffect);
    paramJsonWriter.name("birthdayConfig");
    if (paramUserProfile.mBirthdayConfig != null) {
      this.mBirthdayConfig_adapter.write(paramJsonWriter, paramUserProfile.mBirthdayConfig);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("messageGroupMemberInfo");
    if (paramUserProfile.mMessageGroupMemberInfo != null) {
      this.message_group_member_info_content_adapter.write(paramJsonWriter, paramUserProfile.mMessageGroupMemberInfo);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("wealthGrade");
    paramJsonWriter.value(paramUserProfile.mWealthGrade);
    paramJsonWriter.name("tabList");
    if (paramUserProfile.mTabList != null) {
      // Each list element is written through tab_adapter.
      this.tab_list_adapter.write(paramJsonWriter, paramUserProfile.mTabList);
    } else {
      paramJsonWriter.nullValue();
    }
    paramJsonWriter.name("showCount");
    paramJsonWriter.value(paramUserProfile.mShowCount);
    // Closes the object opened at the top. Every branch above writes exactly one value after each
    // name, so the writer's name and value pairing stays valid.
    paramJsonWriter.endObject();
  }
}
