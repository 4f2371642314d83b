package com.velbeno.gifshow.image;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory;

/** The drawee controller factory the image library starts Fresco with: the pipeline's own controllers. */
public class KwaiPipelineDraweeControllerFactory extends PipelineDraweeControllerFactory {
}
