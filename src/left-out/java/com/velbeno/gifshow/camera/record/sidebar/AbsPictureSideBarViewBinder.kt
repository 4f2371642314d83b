package com.velbeno.gifshow.camera.record.sidebar

import common.support.viewhost.ViewHost

/**
 * Base for picture-mode sidebar binders, with no members of its own.
 */
abstract class AbsPictureSideBarViewBinder(viewHost: ViewHost) : SideBarViewBinder(viewHost)
