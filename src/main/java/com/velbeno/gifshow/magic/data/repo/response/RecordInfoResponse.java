package com.velbeno.gifshow.magic.data.repo.response;

import java.io.Serializable;

/** The server's answer to saving what a magic face recorded; the app reads nothing from it. */
public class RecordInfoResponse implements Serializable {

    private static final long serialVersionUID = -2385570349628170917L;
}
