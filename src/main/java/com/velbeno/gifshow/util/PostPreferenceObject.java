package com.velbeno.gifshow.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** The types of the post pages' JSON preferences, for AppPreferences to read them back. */
public final class PostPreferenceObject {

    /** Guide id to how often the prettify guide bubble was shown. */
    public static final Type PRETTY_GUIDE_MAP = new TypeToken<Map<Long, Long>>() {
    }.getType();

    /** Magic guide parameters to how often each was shown. */
    public static final Type MAGIC_GUIDE_MAP = new TypeToken<Map<String, Integer>>() {
    }.getType();

    private PostPreferenceObject() {
    }
}
