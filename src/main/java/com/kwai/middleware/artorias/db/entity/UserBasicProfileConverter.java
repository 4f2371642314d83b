/*
 * Lets greenDAO store a UserBasicProfile in one string column: writing serializes it to JSON with
 * the shared KMA_GSON instance, and reading parses that JSON back into a new profile.
 */
package com.kwai.middleware.artorias.db.entity;

import com.kwai.middleware.artorias.util.KmaGsons;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserBasicProfileConverter implements
    PropertyConverter<UserBasicProfile, String> {

  @Override
  public String convertToDatabaseValue(UserBasicProfile entityProperty) {
    return KmaGsons.KMA_GSON.toJson(entityProperty);
  }

  @Override
  public UserBasicProfile convertToEntityProperty(String databaseValue) {
    return KmaGsons.KMA_GSON.fromJson(databaseValue, UserBasicProfile.class);
  }
}
