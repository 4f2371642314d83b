/*
 * Top-level Gson target for a game list reply: a list of SoGameBaseInfo entries plus a flag
 * telling whether new games exist.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SoGameListResponse {

    @SerializedName("gameBaseInfos")
    public List<SoGameBaseInfo> gameBaseInfos;

    @SerializedName("hasNewGames")
    public boolean hasNewGames;

    /**
     * Returns the list as stored; it is null when the JSON has no gameBaseInfos key.
     */
    public List<SoGameBaseInfo> getGameBaseInfos() {
        return gameBaseInfos;
    }

    public boolean isHasNewGames() {
        return hasNewGames;
    }

    public void setGameBaseInfos(List<SoGameBaseInfo> gameBaseInfos) {
        this.gameBaseInfos = gameBaseInfos;
    }

    public void setHasNewGames(boolean hasNewGames) {
        this.hasNewGames = hasNewGames;
    }
}
