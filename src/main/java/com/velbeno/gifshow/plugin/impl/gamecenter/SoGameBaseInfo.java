/*
 * Describes one game entry: Gson fills the id, name, int type code, tag URL and icon URL from the
 * JSON keys named in SerializedName, and SoGameListResponse holds a list of these. The index field
 * has no annotation and is not transient, so with default Gson settings it maps to the key
 * "index".
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

import com.google.gson.annotations.SerializedName;

public class SoGameBaseInfo {

    @SerializedName("gameId")
    public String gameId;

    @SerializedName("gameName")
    public String gameName;

    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("tagURLString")
    public String tagURLString;

    @SerializedName("gameIconUrl")
    public String gameIconUrl;

    // local info
    public int index;

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTagURLString() {
        return tagURLString;
    }

    public int getType() {
        return type;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTagURLString(String tagURLString) {
        this.tagURLString = tagURLString;
    }

    public void setType(int type) {
        this.type = type;
    }
}
