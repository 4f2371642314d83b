package com.velbeno.gifshow.log;

import g.o.e.a.c_2;

import java.io.Serializable;

/**
 * Each field is bound by its c_2 key, "encoding" or "level".
 */
public class ClientLogEncodingConfig implements Serializable {
    @c_2("encoding")
    public String encoding;
    @c_2("level")
    public int level;
}
