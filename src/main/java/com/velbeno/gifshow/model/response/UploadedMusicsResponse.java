package com.velbeno.gifshow.model.response;

/**
 * A page of the music a user uploaded: the same shape as any music page (MusicsResponse).
 */
public class UploadedMusicsResponse extends MusicsResponse {
}
