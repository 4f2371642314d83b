/*
 * Converts PopupConfigModel to and from a JSON object with two list keys: "bubblePriorityList" for
 * mBubbleConfig and "dialogConfig" for mDialogConfig. The constructor fetches item adapters from
 * the given Gson and wraps each in a list adapter, and write and read delegate each list to those.
 * Reading tolerates unexpected input: a non-object value yields null, unknown keys are skipped,
 * and absent keys leave fields as a new PopupConfigModel has them.
 */
package com.kwai.framework.ui.popupmanager;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.vimeo.stag.KnownTypeAdapters;

import app.popup.PopupConfigModel;

import java.io.IOException;
import java.util.List;

public final class PopupConfigPojo$TypeAdapter extends com.google.gson.TypeAdapter<PopupConfigModel> {

  public static final TypeToken<PopupConfigModel> TYPE_TOKEN = TypeToken.get(PopupConfigModel.class);

  public final com.google.gson.Gson gson;
  public final com.google.gson.TypeAdapter<List<BubbleConfigItem>> bubbleListAdapter;
  public final com.google.gson.TypeAdapter<BubbleConfigItem> bubbleItemAdapter;
  public final com.google.gson.TypeAdapter<List<DialogConfigItem>> dialogListAdapter;
  public final com.google.gson.TypeAdapter<DialogConfigItem> dialogItemAdapter;

  public PopupConfigPojo$TypeAdapter(com.google.gson.Gson gson) {
    this.gson = gson;
    TypeToken<BubbleConfigItem> bubbleItemType = TypeToken.get(BubbleConfigItem.class);
    TypeToken<DialogConfigItem> dialogItemType = TypeToken.get(DialogConfigItem.class);
    this.bubbleItemAdapter = gson.getAdapter(bubbleItemType);
    this.bubbleListAdapter = new KnownTypeAdapters.ListTypeAdapter(bubbleItemAdapter,new KnownTypeAdapters.ListInstantiator());

    this.dialogItemAdapter = gson.getAdapter(dialogItemType);
    this.dialogListAdapter = new KnownTypeAdapters.ListTypeAdapter(dialogItemAdapter,new KnownTypeAdapters.ListInstantiator());
  }

  @Override
  public void write(JsonWriter jsonWriter, PopupConfigModel object) throws IOException {
    // A null model is written as JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Both keys are always written; a null list becomes an explicit null rather than being left
    // out.
    jsonWriter.name("bubblePriorityList");
    List<BubbleConfigItem> mBubblePriorityList = object.mBubbleConfig;
    if (mBubblePriorityList != null) {
      bubbleListAdapter.write(jsonWriter, mBubblePriorityList);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("dialogConfig");
    List<DialogConfigItem> mDialogConfig = object.mDialogConfig;
    if (mDialogConfig != null) {
      dialogListAdapter.write(jsonWriter, mDialogConfig);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public PopupConfigModel read(JsonReader jsonReader) throws IOException {
    JsonToken peek = jsonReader.peek();
    if (JsonToken.NULL == peek) {
      jsonReader.nextNull();
      return null;
    }
    // Any value other than null or an object is consumed and ignored instead of raising an error.
    if (JsonToken.BEGIN_OBJECT != peek) {
      jsonReader.skipValue();
      return null;
    }
    jsonReader.beginObject();
    PopupConfigModel tmpObject = new PopupConfigModel();
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      int i = -1;
      // The case constants are the hashCodes of the two key names. equals then confirms the match,
      // since different strings can share a hash code.
      switch (_name.hashCode()) {
        case 858637070:
          if (_name.equals("bubblePriorityList")) {
            i = 0;
          }
          break;
        case -70429014:
          if (_name.equals("dialogConfig")) {
            i = 1;
          }
          break;
        default:
      }
      // Known keys read their value and continue. Only unmatched keys, still at -1, fall through
      // to skipValue, so no value is consumed twice.
      switch (i) {
        case 0:
          tmpObject.mBubbleConfig = bubbleListAdapter.read(jsonReader);
          continue;
        case 1:
          tmpObject.mDialogConfig = dialogListAdapter.read(jsonReader);
          continue;
        default:
      }
      jsonReader.skipValue();
    }
    jsonReader.endObject();
    return tmpObject;
  }
}
