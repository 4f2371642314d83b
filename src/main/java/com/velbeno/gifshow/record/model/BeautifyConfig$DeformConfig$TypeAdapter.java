package com.velbeno.gifshow.record.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

public final class BeautifyConfig$DeformConfig$TypeAdapter extends TypeAdapter<BeautifyConfig.DeformConfig> {
    public static final TypeToken<BeautifyConfig.DeformConfig> TYPE_TOKEN = TypeToken.get(BeautifyConfig.DeformConfig.class);
    public final Gson mGson;

    public BeautifyConfig$DeformConfig$TypeAdapter(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public BeautifyConfig.DeformConfig read(JsonReader jsonReader) {
        // A JSON null yields null. Any token other than an object also yields null instead of
        // failing the whole parse.
        if (JsonToken.NULL == jsonReader.peek()) {
            jsonReader.C();
            return null;
        } else if (JsonToken.BEGIN_OBJECT != jsonReader.peek()) {
            jsonReader.K();
            return null;
        } else {
            jsonReader.o();
            // Keys absent from the input keep the 0.0f field default.
            BeautifyConfig.DeformConfig deformConfig = new BeautifyConfig.DeformConfig();
            while (jsonReader.u()) {
                // Keys match exactly and case-sensitively. A repeated key is read again and the
                // last value wins.
                switch (jsonReader.B()) {
                    case "enlargeEye":
                        // Each read passes the field's current value to the float adapter along
                        // with the reader.
                        deformConfig.mEnlargeEye = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mEnlargeEye);
                        break;
                    case "jaw":
                        deformConfig.mJaw = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mJaw);
                        break;
                    case "canthus":
                        deformConfig.mCanthus = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mCanthus);
                        break;
                    case "longNose":
                        deformConfig.mLongNose = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mLongNose);
                        break;
                    case "thinNose":
                        deformConfig.mThinNose = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mThinNose);
                        break;
                    case "thinNoseV5":
                        deformConfig.mThinNoseV5 = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mThinNoseV5);
                        break;
                    case "tinyFace":
                        deformConfig.mTinyFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mTinyFace);
                        break;
                    case "thinFace":
                        deformConfig.mThinFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mThinFace);
                        break;
                    case "eyeDistance":
                        deformConfig.mEyeDistance = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mEyeDistance);
                        break;
                    case "cutFace":
                        deformConfig.mCutFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mCutFace);
                        break;
                    case "foreHead":
                        deformConfig.mForeHead = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mForeHead);
                        break;
                    case "shortFace":
                        deformConfig.mShortFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mShortFace);
                        break;
                    case "narrowFace":
                        deformConfig.mNarrowFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mNarrowFace);
                        break;
                    case "thinLowerJaw":
                        deformConfig.mThinLowerJaw = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mThinLowerJaw);
                        break;
                    case "lowerJawbone":
                        deformConfig.mLowerJawbone = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mLowerJawbone);
                        break;
                    case "thinCheekbone":
                        deformConfig.mThinCheekbone = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mThinCheekbone);
                        break;
                    case "philtrum":
                        deformConfig.mPhiltrum = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mPhiltrum);
                        break;
                    case "eyeWidth":
                        deformConfig.mEyeWidth = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mEyeWidth);
                        break;
                    case "eyeHeight":
                        deformConfig.mEyeHeight = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mEyeHeight);
                        break;
                    case "mouth":
                        deformConfig.mMouth = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mMouth);
                        break;
                    case "mouthWidth":
                        deformConfig.mMouthWidth = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mMouthWidth);
                        break;
                    case "mouthHeight":
                        deformConfig.mMouthHeight = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mMouthHeight);
                        break;
                    case "newNarrowFace":
                        deformConfig.mNewNarrowFace = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mNewNarrowFace);
                        break;
                    case "hairline":
                        deformConfig.mHairline = KnownTypeAdapters.g_2.a(jsonReader, deformConfig.mHairline);
                        break;
                    // Unknown keys set no field, so extra keys in a payload do not break parsing.
                    default:
                        jsonReader.K();
                        break;
                }
            }
            jsonReader.t();
            return deformConfig;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, BeautifyConfig.DeformConfig deformConfig) {
        // A null config is written as JSON null, mirroring read.
        if (deformConfig == null) {
            jsonWriter.x();
            return;
        }
        // All 24 fields are written, zeros included, in the same order as the read cases. Read
        // matches by name, so the order is not needed for a round trip.
        jsonWriter.q();
        jsonWriter.c("enlargeEye");
        jsonWriter.a(deformConfig.mEnlargeEye);
        jsonWriter.c("jaw");
        jsonWriter.a(deformConfig.mJaw);
        jsonWriter.c("canthus");
        jsonWriter.a(deformConfig.mCanthus);
        jsonWriter.c("longNose");
        jsonWriter.a(deformConfig.mLongNose);
        jsonWriter.c("thinNose");
        jsonWriter.a(deformConfig.mThinNose);
        jsonWriter.c("thinNoseV5");
        jsonWriter.a(deformConfig.mThinNoseV5);
        jsonWriter.c("tinyFace");
        jsonWriter.a(deformConfig.mTinyFace);
        jsonWriter.c("thinFace");
        jsonWriter.a(deformConfig.mThinFace);
        jsonWriter.c("eyeDistance");
        jsonWriter.a(deformConfig.mEyeDistance);
        jsonWriter.c("cutFace");
        jsonWriter.a(deformConfig.mCutFace);
        jsonWriter.c("foreHead");
        jsonWriter.a(deformConfig.mForeHead);
        jsonWriter.c("shortFace");
        jsonWriter.a(deformConfig.mShortFace);
        jsonWriter.c("narrowFace");
        jsonWriter.a(deformConfig.mNarrowFace);
        jsonWriter.c("thinLowerJaw");
        jsonWriter.a(deformConfig.mThinLowerJaw);
        jsonWriter.c("lowerJawbone");
        jsonWriter.a(deformConfig.mLowerJawbone);
        jsonWriter.c("thinCheekbone");
        jsonWriter.a(deformConfig.mThinCheekbone);
        jsonWriter.c("philtrum");
        jsonWriter.a(deformConfig.mPhiltrum);
        jsonWriter.c("eyeWidth");
        jsonWriter.a(deformConfig.mEyeWidth);
        jsonWriter.c("eyeHeight");
        jsonWriter.a(deformConfig.mEyeHeight);
        jsonWriter.c("mouth");
        jsonWriter.a(deformConfig.mMouth);
        jsonWriter.c("mouthWidth");
        jsonWriter.a(deformConfig.mMouthWidth);
        jsonWriter.c("mouthHeight");
        jsonWriter.a(deformConfig.mMouthHeight);
        jsonWriter.c("newNarrowFace");
        jsonWriter.a(deformConfig.mNewNarrowFace);
        jsonWriter.c("hairline");
        jsonWriter.a(deformConfig.mHairline);
        jsonWriter.s();
    }
}
