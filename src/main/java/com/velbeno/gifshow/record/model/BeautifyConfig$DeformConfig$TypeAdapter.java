/*
 * Converts BeautifyConfig.DeformConfig to and from JSON explicitly, field by field, using keys
 * that match the class's SerializedName values. read accepts a JSON object or null and skips any
 * other value, giving null; write emits every float in a fixed order. The key set appears three
 * times, in DeformConfig, in read's switch and in write, so adding or renaming a field means
 * changing all three, or the value is dropped on one side.
 */
package com.velbeno.gifshow.record.model;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

public final class BeautifyConfig$DeformConfig$TypeAdapter extends TypeAdapter<BeautifyConfig.DeformConfig> {
    /**
     * Type token for DeformConfig, the one type this adapter handles.
     */
    public static final TypeToken<BeautifyConfig.DeformConfig> TYPE_TOKEN = TypeToken.get(BeautifyConfig.DeformConfig.class);
    public final Gson mGson;

    public BeautifyConfig$DeformConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    /**
     * Reads one JSON value and returns a DeformConfig or null; on every path the reader ends just
     * past that value, so an enclosing reader can carry on.
     */
    @Override
    public BeautifyConfig.DeformConfig read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with nextNull rather than left in the stream, then mapped to a
        // null config.
        if (JsonToken.NULL == jsonReader.peek()) {
            jsonReader.nextNull();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != jsonReader.peek()) {
            jsonReader.skipValue();
            return null;
        } else {
            jsonReader.beginObject();
            // Fields start at the float default 0, so any key absent from the JSON stays 0; for
            // example {"jaw":0.4} gives mJaw 0.4 and all 23 other fields 0.
            BeautifyConfig.DeformConfig deformConfig = new BeautifyConfig.DeformConfig();
            // Keys are handled in whatever order they arrive; a repeated key is read again and the
            // last value wins, so {"jaw":0.2,"jaw":0.5} leaves mJaw at 0.5.
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "enlargeEye":
                        // Each case passes the field's current value as the second argument to the
                        // primitive float reader and stores what it returns.
                        deformConfig.mEnlargeEye = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mEnlargeEye);
                        break;
                    case "jaw":
                        deformConfig.mJaw = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mJaw);
                        break;
                    case "canthus":
                        deformConfig.mCanthus = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mCanthus);
                        break;
                    case "longNose":
                        deformConfig.mLongNose = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mLongNose);
                        break;
                    case "thinNose":
                        deformConfig.mThinNose = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mThinNose);
                        break;
                    // thinNoseV5 is its own key with its own field, separate from thinNose; both
                    // are read and written.
                    case "thinNoseV5":
                        deformConfig.mThinNoseV5 = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mThinNoseV5);
                        break;
                    case "tinyFace":
                        deformConfig.mTinyFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mTinyFace);
                        break;
                    case "thinFace":
                        deformConfig.mThinFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mThinFace);
                        break;
                    case "eyeDistance":
                        deformConfig.mEyeDistance = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mEyeDistance);
                        break;
                    case "cutFace":
                        deformConfig.mCutFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mCutFace);
                        break;
                    case "foreHead":
                        deformConfig.mForeHead = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mForeHead);
                        break;
                    case "shortFace":
                        deformConfig.mShortFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mShortFace);
                        break;
                    case "narrowFace":
                        deformConfig.mNarrowFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mNarrowFace);
                        break;
                    case "thinLowerJaw":
                        deformConfig.mThinLowerJaw = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mThinLowerJaw);
                        break;
                    case "lowerJawbone":
                        deformConfig.mLowerJawbone = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mLowerJawbone);
                        break;
                    case "thinCheekbone":
                        deformConfig.mThinCheekbone = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mThinCheekbone);
                        break;
                    case "philtrum":
                        deformConfig.mPhiltrum = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mPhiltrum);
                        break;
                    case "eyeWidth":
                        deformConfig.mEyeWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mEyeWidth);
                        break;
                    case "eyeHeight":
                        deformConfig.mEyeHeight = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mEyeHeight);
                        break;
                    case "mouth":
                        deformConfig.mMouth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mMouth);
                        break;
                    case "mouthWidth":
                        deformConfig.mMouthWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mMouthWidth);
                        break;
                    case "mouthHeight":
                        deformConfig.mMouthHeight = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mMouthHeight);
                        break;
                    // newNarrowFace is likewise separate from narrowFace.
                    case "newNarrowFace":
                        deformConfig.mNewNarrowFace = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mNewNarrowFace);
                        break;
                    case "hairline":
                        deformConfig.mHairline = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(jsonReader, deformConfig.mHairline);
                        break;
                    // An unknown key's value must be skipped, or the next nextName call would land
                    // on a value instead of a name; "extra":{"a":1} is skipped whole, nested
                    // object included.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace; this succeeds only once hasNext is false, which the loop
            // guarantees.
            jsonReader.endObject();
            return deformConfig;
        }
    }

    /**
     * Writes a null config as JSON null, otherwise an object with all 24 keys, zeros included, so
     * the output shape never depends on which values are set.
     */
    @Override
    public void write(JsonWriter jsonWriter, BeautifyConfig.DeformConfig deformConfig) throws IOException {
        if (deformConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        // Key order here matches read's switch, but read does not rely on order.
        jsonWriter.beginObject();
        jsonWriter.name("enlargeEye");
        // Each float is written as a JSON number; JsonWriter rejects NaN and infinite values
        // unless it is lenient, so such a field makes write throw.
        jsonWriter.value(deformConfig.mEnlargeEye);
        jsonWriter.name("jaw");
        jsonWriter.value(deformConfig.mJaw);
        jsonWriter.name("canthus");
        jsonWriter.value(deformConfig.mCanthus);
        jsonWriter.name("longNose");
        jsonWriter.value(deformConfig.mLongNose);
        jsonWriter.name("thinNose");
        jsonWriter.value(deformConfig.mThinNose);
        jsonWriter.name("thinNoseV5");
        jsonWriter.value(deformConfig.mThinNoseV5);
        jsonWriter.name("tinyFace");
        jsonWriter.value(deformConfig.mTinyFace);
        jsonWriter.name("thinFace");
        jsonWriter.value(deformConfig.mThinFace);
        jsonWriter.name("eyeDistance");
        jsonWriter.value(deformConfig.mEyeDistance);
        jsonWriter.name("cutFace");
        jsonWriter.value(deformConfig.mCutFace);
        jsonWriter.name("foreHead");
        jsonWriter.value(deformConfig.mForeHead);
        jsonWriter.name("shortFace");
        jsonWriter.value(deformConfig.mShortFace);
        jsonWriter.name("narrowFace");
        jsonWriter.value(deformConfig.mNarrowFace);
        jsonWriter.name("thinLowerJaw");
        jsonWriter.value(deformConfig.mThinLowerJaw);
        jsonWriter.name("lowerJawbone");
        jsonWriter.value(deformConfig.mLowerJawbone);
        jsonWriter.name("thinCheekbone");
        jsonWriter.value(deformConfig.mThinCheekbone);
        jsonWriter.name("philtrum");
        jsonWriter.value(deformConfig.mPhiltrum);
        jsonWriter.name("eyeWidth");
        jsonWriter.value(deformConfig.mEyeWidth);
        jsonWriter.name("eyeHeight");
        jsonWriter.value(deformConfig.mEyeHeight);
        jsonWriter.name("mouth");
        jsonWriter.value(deformConfig.mMouth);
        jsonWriter.name("mouthWidth");
        jsonWriter.value(deformConfig.mMouthWidth);
        jsonWriter.name("mouthHeight");
        jsonWriter.value(deformConfig.mMouthHeight);
        jsonWriter.name("newNarrowFace");
        jsonWriter.value(deformConfig.mNewNarrowFace);
        jsonWriter.name("hairline");
        jsonWriter.value(deformConfig.mHairline);
        // Closes the object opened above; without it the writer would hold an unterminated object.
        jsonWriter.endObject();
    }
}
