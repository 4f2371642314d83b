/*
 * Implemented by types that expose a non-null `SideBarController`.
 */
package com.velbeno.gifshow.camera.record.sidebar

interface ISideBarControllerOwner {
    val sideBar: SideBarController
}
