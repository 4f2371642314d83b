/*
 * Gson model for a close payload whose "data" object holds a type string and a token string, kept
 * by the Keep annotation.
 */
package com.kwai.middleware.captcha.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CloseParams {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("type")
        public String type;

        @SerializedName("token")
        public String token;
    }
}
