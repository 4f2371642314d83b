package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class EmojiConstant {
    // Maps SoftBank emoji codes to their Unicode equivalents.
    public static final Map<String, String> SOFTBANK_TO_UNICODE_MAP = (Map) new Gson().fromJson("", new TypeToken<Map<String, String>>() {
    }.getType());
}
