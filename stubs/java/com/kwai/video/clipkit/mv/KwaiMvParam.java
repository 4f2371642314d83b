// Stands in for the clip kit's MV template parameters (editor engine SDK, not to be had here): the app
// only carries one along with a loaded project, so it holds nothing.
package com.kwai.video.clipkit.mv;

public class KwaiMvParam {
}
