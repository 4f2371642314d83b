package com.velbeno.gifshow.model;

import java.io.Serializable;

/** The third-party share and auth settings of the startup config, kept whole by ConfigPrefs. */
public class ThirdPartyAuthConfig implements Serializable {
    private static final long serialVersionUID = 1L;
}
