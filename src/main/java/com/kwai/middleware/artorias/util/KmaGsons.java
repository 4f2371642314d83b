/*
 * Conversion helpers that turn relation API models into local entities by a Gson JSON round trip,
 * which copies fields whose serialized names match. Contact conversion and alias updates also fill
 * pinyin fields through a replaceable name-to-pinyin function. A failure there is logged and the
 * object is still returned.
 */
package com.kwai.middleware.artorias.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.artorias.model.KmaRelationRequest;
import com.kwai.middleware.artorias.util.pinyin.PinyinUtils;
import com.kwai.middleware.bizbase.Optional;
import com.kwai.middleware.ztrelation.model.Contact;
import com.kwai.middleware.ztrelation.model.RelationRequest;
import com.kwai.middleware.ztrelation.model.UserBasicProfile;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

import relation.push.model.PushRelationRequest;

public class KmaGsons {

    /**
     * One shared Gson with default settings serves every conversion.
     */
    public static final Gson KMA_GSON = new GsonBuilder().create();
    public static final String TAG = "KmaGsons";
    /**
     * Global and mutable, so a replacement applies to every later conversion in the process.
     */
    public static Function<String, String> sName2Pinyin = PinyinUtils::hanziToPinyin;

    public static void registerPinyinTransfer(@NonNull Function<String, String> name2Pinyin) {
        // A null argument leaves the current function in place.
        if (name2Pinyin == null) {
            return;
        }
        sName2Pinyin = name2Pinyin;
    }

    public static KMAContact contact2Kma(Contact contact) {
        // Serializes to JSON and parses it back as KMAContact, so fields match by serialized name
        // rather than by Java type.
        KMAContact kmaContact = KMA_GSON.fromJson(KMA_GSON.toJson(contact), KMAContact.class);
        try {
            // Pinyin is built from the profile nickname, and an empty profile stands in when the
            // contact has none.
            String name = Optional.of(kmaContact.getProfile()).or(new UserBasicProfile()).mNickName;
            kmaContact.setNamePinyin(sName2Pinyin.apply(name));
        } catch (Exception e) {
            Log.e(TAG, "contact2Kma", e);
        }
        return kmaContact;
    }

    public static KMAContact setAlias(KMAContact contact, String alias) {
        if (contact == null) {
            return null;
        }
        try {
            contact.setAlias(alias);
            UserBasicProfile profile = Optional.of(contact.getProfile()).or(new UserBasicProfile());
            // Alias pinyin comes from the alias, or from the nickname when no alias is set.
            contact.setAliasPinyin(sName2Pinyin.apply(Optional.of(contact.getAlias()).or(profile.mNickName)));
        } catch (Exception e) {
            Log.e(TAG, "setAlias", e);
        }
        return contact;
    }

    public static String getKey(KMAContact contact) {
        // For example, target 42 with relation type 1 gives "42_1", so one user under two relation
        // types gets two keys.
        return contact.getTargetId() + "_" + contact.getRelationType();
    }

    public static KmaRelationRequest request2Kma(RelationRequest request) {
        return KMA_GSON.fromJson(KMA_GSON.toJson(request), KmaRelationRequest.class);
    }

    public static KmaRelationRequest request2Kma(PushRelationRequest request) {
        return KMA_GSON.fromJson(KMA_GSON.toJson(request), KmaRelationRequest.class);
    }
}
