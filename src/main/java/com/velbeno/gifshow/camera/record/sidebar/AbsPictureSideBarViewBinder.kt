/*
 * Base type for picture-mode sidebar binders; adds nothing to `SideBarViewBinder`.
 */
package com.velbeno.gifshow.camera.record.sidebar

import app.common.intercept.ViewInterceptor as ViewHost

abstract class AbsPictureSideBarViewBinder(viewHost: ViewHost) : SideBarViewBinder(viewHost)
