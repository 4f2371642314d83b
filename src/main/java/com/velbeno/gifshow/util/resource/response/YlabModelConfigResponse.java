package com.velbeno.gifshow.util.resource.response;

import java.io.Serializable;

/** The server's answer with the download config of the effect models (Ylab). */
public class YlabModelConfigResponse implements Serializable {

    private static final long serialVersionUID = 2906541877930025143L;
}
