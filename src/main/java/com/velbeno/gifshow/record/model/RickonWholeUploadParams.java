package com.velbeno.gifshow.record.model;

/** Upload settings handed to the camera page for a whole-recording upload. */
public class RickonWholeUploadParams {
}
