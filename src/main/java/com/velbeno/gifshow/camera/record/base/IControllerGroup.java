package com.velbeno.gifshow.camera.record.base;

import java.util.List;

/** A camera controller made of child controllers, which the page's callbacks reach after it. */
public interface IControllerGroup {

    List<ICameraController> getChildren();
}
