package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/**
 * The answer of MusicApiService's call of the same name; no program code in the build reads its
 * fields yet (this build's HlgMusicApiService does not serve the call).
 */
public class MusicRankResponse implements Serializable {
}
