package com.velbeno.gifshow.util.emoji;

import com.google.gson.Gson;

import lib.json.reflect.token.TypeToken2;

import java.util.Map;

public class EmojiConstant {
    // Maps SoftBank emoji codes to their Unicode equivalents.
    public static final Map<String, String> SOFTBANK_TO_UNICODE_MAP = (Map) new Gson().fromJson("", new TypeToken2<Map<String, String>>() {
    }.getType());
}
