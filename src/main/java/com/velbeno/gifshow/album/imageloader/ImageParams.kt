/*
 * Holds the display options for loading an image: drawables for the placeholder, error and
 * foreground states, the target size, the scale type, a static-only flag, corner rounding with its
 * overlay color, and rotation. Values come either from the public constructor or from chaining the
 * Builder's setters and calling build, which passes every builder field to the primary
 * constructor. All properties stay mutable. combine merges two instances by writing the second's
 * set values into the first, so anyone holding the first sees the change.
 */
package com.velbeno.gifshow.album.imageloader

import android.graphics.drawable.Drawable

class ImageParams(
        var placeholderDrawable: Drawable?,
        var errorDrawable: Drawable?,
        var foregroundDrawable: Drawable?,
        var width: Int,
        var height: Int,
        var scaleType: Int,
        var forceStatic: Boolean,
        var cornerRadius: Float,
        var cornerOverlayColor: Int,
        var rotation: Int) {

    /**
     * Reads each builder field once, at build time, so later changes to the builder do not reach
     * the built object.
     */
    private constructor(builder: Builder) : this(builder.placeholderDrawable, builder.errorDrawable,
            builder.foregroundDrawable, builder.width, builder.height, builder.scaleType,
            builder.forceStatic, builder.cornerRadius, builder.cornerOverlayColor, builder.rotation)

    /**
     * scaleType, cornerOverlayColor and rotation start at -1, forceStatic at false and
     * cornerRadius at 0, which are the values combine skips. Width and height start at 0.
     */
    class Builder {
        internal var placeholderDrawable: Drawable? = null
        internal var errorDrawable: Drawable? = null
        internal var foregroundDrawable: Drawable? = null
        internal var width = 0
        internal var height = 0
        internal var scaleType = -1
        internal var forceStatic = false
        internal var cornerRadius = 0f
        internal var cornerOverlayColor = -1
        internal var rotation = -1

        constructor()

        // Copies every value from an existing params object, if one is given.
        constructor(params: ImageParams?) {
            // A null argument leaves every default in place, as the empty constructor does.
            // Drawables are copied as references, so both objects share the same Drawable
            // instances.
            if (params != null) {
                placeholderDrawable = params.placeholderDrawable
                errorDrawable = params.errorDrawable
                foregroundDrawable = params.foregroundDrawable
                width = params.width
                height = params.height
                scaleType = params.scaleType
                forceStatic = params.forceStatic
                cornerRadius = params.cornerRadius
                cornerOverlayColor = params.cornerOverlayColor
                rotation = params.rotation
            }
        }

        fun placeholder(placeholderDrawable: Drawable?): Builder {
            this.placeholderDrawable = placeholderDrawable
            return this
        }

        fun error(errorDrawable: Drawable?): Builder {
            this.errorDrawable = errorDrawable
            return this
        }

        fun foreground(foregroundDrawable: Drawable?): Builder {
            this.foregroundDrawable = foregroundDrawable
            return this
        }

        fun width(width: Int): Builder {
            this.width = width
            return this
        }

        fun height(height: Int): Builder {
            this.height = height
            return this
        }

        fun scaleType(scaleType: Int): Builder {
            this.scaleType = scaleType
            return this
        }

        fun forceStatic(forceStatic: Boolean): Builder {
            this.forceStatic = forceStatic
            return this
        }

        fun cornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun cornerOverlayColor(cornerOverlayColor: Int): Builder {
            this.cornerOverlayColor = cornerOverlayColor
            return this
        }

        fun rotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        // Can be called more than once, and each call makes a new ImageParams from the current
        // field values.
        fun build(): ImageParams {
            return ImageParams(this)
        }
    }

    companion object {
        /**
         * Returns the other argument when one is null, and null when both are. Otherwise first is
         * changed in place and returned, and second is left as it is.
         */
        fun combine(first: ImageParams?, second: ImageParams?): ImageParams? {
            if (first == null) {
                return second
            }

            if (second == null) {
                return first
            }

            if (second.placeholderDrawable != null) {
                first.placeholderDrawable = second.placeholderDrawable
            }

            if (second.errorDrawable != null) {
                first.errorDrawable = second.errorDrawable
            }

            if (second.foregroundDrawable != null) {
                first.foregroundDrawable = second.foregroundDrawable
            }

            // Width, height, scaleType, cornerOverlayColor and rotation treat -1 as unset. For
            // example, a first width of 200 and a second width of 300 gives 300, while a second
            // width of -1 keeps 200.
            if (second.width != -1) {
                first.width = second.width
            }

            if (second.height != -1) {
                first.height = second.height
            }

            if (second.scaleType != -1) {
                first.scaleType = second.scaleType
            }

            // Only a true value is taken, so a second with forceStatic false never turns off a
            // true flag on first.
            if (second.forceStatic) {
                first.forceStatic = second.forceStatic
            }

            // A zero radius counts as unset, so second cannot clear rounding that first already
            // has.
            if (second.cornerRadius != 0f) {
                first.cornerRadius = second.cornerRadius
            }

            if (second.cornerOverlayColor != -1) {
                first.cornerOverlayColor = second.cornerOverlayColor
            }

            if (second.rotation != -1) {
                first.rotation = second.rotation
            }

            return first
        }
    }
}
