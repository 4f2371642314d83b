package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * The feed item a page was opened from: its experiment tag, author id and list load sequence id,
 * handed on to the next page for its logs.
 */
public class QPreInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mPreExpTag;
    public String mPreUserId;
    public String mPreLLSId;
}
