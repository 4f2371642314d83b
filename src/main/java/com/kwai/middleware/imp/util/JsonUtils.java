package com.kwai.middleware.imp.util;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class JsonUtils {
  /**
   * 判断jsonString是否是合法的json
   *
   * @return 是json则返回true; 否则返回false.
   * @throws IOException In case of problem reading the string.
   */
  public static boolean isJsonValid(String jsonString) throws IOException {
    // A null string throws NullPointerException from StringReader.
    return isJsonValid(new StringReader(jsonString));
  }

  /**
   * 判断reader中的字符串是否是合法的json
   *
   * @return 是json则返回true; 否则返回false.
   * @throws IOException In case of problem reading the string.
   */
  public static boolean isJsonValid(Reader reader) throws IOException {
    return isJsonValid(new JsonReader(reader));
  }

  /**
   * 判断jsonReader中的字符串是否是合法的json
   *
   * @return 是json则返回true; 否则返回false.
   * @throws IOException In case of problem reading the string.
   */
  public static boolean isJsonValid(JsonReader jsonReader) throws IOException {
    // Walks every token to the end; the reader is left consumed and is not closed.
    try {
      while (true) {
        // Bad syntax surfaces here or in the begin, end and skip calls as MalformedJsonException.
        JsonToken token = jsonReader.peek();

        if(token == JsonToken.END_DOCUMENT){
          return true;
        }

        if (token == null) {
          return true;
        }

        switch (token) {
          case BEGIN_ARRAY:
            jsonReader.beginArray();
            break;
          case END_ARRAY:
            jsonReader.endArray();
            break;
          case BEGIN_OBJECT:
            jsonReader.beginObject();
            break;
          case END_OBJECT:
            jsonReader.endObject();
            break;
          case NAME:
            jsonReader.nextName();
            break;
          case STRING:
          case NUMBER:
          case BOOLEAN:
          case NULL:
            jsonReader.skipValue();
            break;
          case END_DOCUMENT:
            return true;
          default:
            throw new AssertionError(token);
        }
      }
    } catch (MalformedJsonException | EOFException ignored) {
      return false;
    }
  }
}
