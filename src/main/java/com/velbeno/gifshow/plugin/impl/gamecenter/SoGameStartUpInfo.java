/*
 * Holds what a game launch needs, mapped from JSON by Gson through the SerializedName keys: a
 * client sequence, game and room ids, an int game type, a raw byte payload and an extra string.
 * SoGameListener.startUpGame receives it.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

import com.google.gson.annotations.SerializedName;

public class SoGameStartUpInfo {

    @SerializedName("clientSeq")
    public String clientSeq;

    @SerializedName("gameId")
    public String gameId;

    @SerializedName("gameType")
    public int gameType;

    @SerializedName("roomId")
    public String roomId;

    /**
     * With default Gson settings a byte array maps to a JSON array of numbers, not to a string.
     */
    @SerializedName("content")
    public byte[] content;

    @SerializedName("extra")
    public String extra;

    public String getClientSeq() {
        return clientSeq;
    }

    /**
     * Returns the stored array itself, not a copy, so edits made by the caller change this object.
     */
    public byte[] getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setClientSeq(String clientSeq) {
        this.clientSeq = clientSeq;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
