package com.velbeno.gifshow.util.resource.response;

/** The server's answer with the download config of the effect models (Ylab). */
public class YlabModelConfigResponse extends BaseConfigResponse {

    private static final long serialVersionUID = 2906541877930025143L;
}
