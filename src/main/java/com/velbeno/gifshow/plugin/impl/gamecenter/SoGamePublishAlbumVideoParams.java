/*
 * Gson-mapped callback, game id and mould id; Serializable, and every field is a String.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoGamePublishAlbumVideoParams implements Serializable {

    @SerializedName("callback")
    public String mCallback;

    @SerializedName("gameId")
    public String mGameId;

    @SerializedName("mouldId")
    public String mMouldId;
}
