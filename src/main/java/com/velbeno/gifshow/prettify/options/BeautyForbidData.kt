/*
 * The whole beauty tab is forbidden only if both flags are true when constructed.
 */
package com.velbeno.gifshow.prettify.options

class BeautyForbidData(var isForbiddenSmoothSkinByMagicEmoji: Boolean, var isForbiddenDeformByMagicEmoji: Boolean)
    : ForbidData(isForbiddenSmoothSkinByMagicEmoji && isForbiddenDeformByMagicEmoji)
