package com.velbeno.gifshow.v3.editor.music;

import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.retrofit.model.Response;

import i.c.q_2;

import u.b.c_2;
import u.b.e_2;
import u.b.n_2;

public interface EditMusicApiService {

    /**
     * The quoted names, not the Java parameter names, are what the annotations carry. Keep them
     * unchanged when renaming parameters.
     */
    @e_2
    @n_2("n/music/editPageReco")
    q_2<Response<MusicsResponse>> getOperationMusic(@c_2("recoMusicMeta") String recoMusicMeta,
                                                    @c_2("editSessionId") String editSessionId,
                                                    @c_2("evdeLiaId") String evdeLiaId,
                                                    @c_2("photoDuration") long photoDuration,
                                                    @c_2("extraInfo") String extraInfo
    );
}
