package com.velbeno.gifshow.model.response;

import g.o.e.a.SerializedKey;

import java.io.Serializable;

/**
 * Holds only the "key" string, which stays null if the response omits it.
 */
public class EncryptKeyResponse implements Serializable {
    public static final long serialVersionUID = -3467331090557395647L;

    @SerializedKey("key")
    public String mKey;
}
