package com.velbeno.gifshow.model;

import g.n.e.a.c_2;

import java.io.Serializable;

public class EvdeLiaAuthor implements Serializable {
    /**
     * Changing this stops authors written with Java serialization under the old value from
     * deserializing.
     */
    public static final long serialVersionUID = 7772596727877909601L;

    @c_2("title")
    public String mTitle;

    @c_2("name")
    public String mName;

    @c_2("imageUrls")
    public CDNUrl[] mImageUrls;
}
