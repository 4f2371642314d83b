/*
 * Returns a new PopupConfigPojo$TypeAdapter when the requested raw type is exactly
 * PopupConfigModel, since == excludes subclasses, and null for every other type.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import app.popup.PopupConfigModel;

public final class StagFactory implements TypeAdapterFactory {


  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

if (type.getRawType() == PopupConfigModel.class) {
  return (TypeAdapter<T>) new PopupConfigPojo$TypeAdapter(gson);
}
return null;

  }
}
