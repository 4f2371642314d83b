/*
 * Builds TextConfigParam presets for the editor's text styles and classifies style ids by painter
 * type. Each create builder fills a TextDrawConfigParam with colour, text size, width limit,
 * padding, alignment as a Paint.Align ordinal, line and input limits and hint, then wraps it in a
 * TextConfigParam with a painter type, feature flags, an index and the style id. The is checks
 * find the style's EditTextFactory through EditTextManager and compare its painterType(), so an id
 * with no factory never matches. The only shared state is two pixel values resolved when the
 * object is first used.
 */
package com.velbeno.gifshow.v3.editor.text

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.velbeno.gifshow.activity.preview.EditTextManager
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.text.drawer.BannerIdTextPainter
import com.velbeno.gifshow.v3.editor.text.drawer.CommonBannerTextPainter
import com.velbeno.gifshow.v3.editor.text.drawer.DecorationTextBasePainter
import com.velbeno.gifshow.v3.editor.text.drawer.FlatRowTextPainter
import com.velbeno.gifshow.v3.editor.text.drawer.FourRowTextDrawer
import com.velbeno.gifshow.v3.editor.text.drawer.GradientTextPainter
import com.velbeno.gifshow.v3.editor.text.drawer.MemoryDrawer
import com.velbeno.gifshow.v3.editor.text.drawer.RoundRectTextPainter
import com.velbeno.gifshow.v3.editor.text.drawer.SeasonMemory202008Drawer
import com.velbeno.gifshow.v3.editor.text.drawer.SmartAlbumV2Drawer
import com.velbeno.gifshow.v3.editor.text.drawer.SubtitleDrawer
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam

import common.utility.app.context.AppContextHolder as AppEnv

import kotlin.math.min

object EditTextPainterUtils {
    /**
     * Resolved once, when the object is first initialised, and never recomputed. Later builders
     * reuse this value as all four sides of their padding.
     */
    @JvmField
    val DEFAULT_TEXT_PADDING: Int = CommonUtil.dip2px(5f)
    /**
     * Read from a dimension resource once, at object initialisation, and exposed to Java as a
     * plain field.
     */
    @JvmField
    val DEFAULT_LEFT_RIGHT_LIMIT =
            CommonUtil.dimen(R.dimen.four_row_drawer_default_left_right_limit)

    /**
     * Returns true only when both ids are smart-album texts, or both are date-drawer texts. A
     * mixed pair, such as a smart-album id with a date id, returns false.
     */
    @JvmStatic
    fun isChangeCoverTextDrawererOfSameType(newTextId: String, oldTextId: String): Boolean {
        if (EditTextManager.isSmartAlbumText(newTextId)) {
            if (EditTextManager.isSmartAlbumText(oldTextId)) {
                return true
            }
        }
        // This point is reached when the smart-album check fails, so this line alone decides the
        // date-drawer case.
        return (EditTextManager.isTextDateDrawerText(newTextId)) && EditTextManager.isTextDateDrawerText(oldTextId)
    }

    /**
     * Compares the painter type reported by the style's factory, not the painterType stored in a
     * TextConfigParam built below.
     */
    @JvmStatic
    fun isFourLinePainter(textId: String): Boolean {
        // The safe call yields null when EditTextManager has no factory for the id, and the null
        // check below turns that into false.
        val type = EditTextManager.getEditTextFactory(textId)?.painterType()
        return type != null && type == 1
    }

    /**
     * True when the factory reports type 6, 7 or 8. Any other type, or a missing factory, gives
     * false.
     */
    @JvmStatic
    fun isFixedWidthPainter(textId: String): Boolean {
        val type = EditTextManager.getEditTextFactory(textId)?.painterType()
        return (type != null && type == 6) ||
                (type != null && type == 7)
                ||
                (type != null && type == 8)
    }

    /**
     * True only for a factory reporting type 10. A missing factory gives false.
     */
    @JvmStatic
    fun isEditTextHorizontalAdjustablePainter(textId: String): Boolean {
        val type = EditTextManager.getEditTextFactory(textId)?.painterType()
        return type != null && type == 10
    }

    /**
     * Unlike the other builders, this one takes maxWidth in dp and converts it itself; textPadding
     * and the colours are passed through unchanged.
     */
    @JvmStatic
    fun createFourRowTextConfigParam(
            maxWidth: Float,
            textAlign: Int,
            textColor: Int,
            animType: Int,
            textId: String,
            textPadding: Rect,
            hintTextColor: Int
    ): TextConfigParam {
        // The input is a Float in dp; the result of dip2px becomes the pixel width limit stored in
        // the style.
        val maxWidthInt = CommonUtil.dip2px(maxWidth)

        // Text size comes from FourRowTextDrawer's constant rather than a parameter, and maxLine
        // caps the input at 4 lines.
        val style = TextDrawConfigParam(
                color = textColor,
                textSize = FourRowTextDrawer.FOUR_ROW_DEFAULT_TEXT_SIZE,
                maxWidth = maxWidthInt,
                textAlign = textAlign,
                padding = textPadding,
                maxLine = 4,
                hintColor = hintTextColor,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips)
        )
        // featureFlags 17 is the same value createGradientTextConfigParam uses.
        return TextConfigParam(
                painterType = 1,
                featureFlags = 17,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * This is the only builder that sets maxHeight. textSize and both limits are stored exactly as
     * given, with no dp conversion.
     */
    @JvmStatic
    fun createConfigParamWithSize(
        maxWidth: Int,
        maxHeight: Int,
        textColor: Int,
        hintColor: Int,
        animType: Int,
        textId: String,
        textPadding: Rect,
        textSize: Int
    ): TextConfigParam {
        // Alignment is fixed to centre regardless of the caller.
        val style = TextDrawConfigParam(
            color = textColor,
            textSize = textSize,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            textAlign = Paint.Align.CENTER.ordinal,
            padding = textPadding,
            hintColor = hintColor
        )
        // Painter type 17 and featureFlags 0 separate this preset from the others here.
        return TextConfigParam(
            painterType = 17,
            featureFlags = 0,
            index = animType,
            textStyleId = textId,
            textDrawConfigParam = style
        )
    }


    /**
     * animType goes into index and animTypeNum into resId, so callers must pass them in that
     * order.
     */
    @JvmStatic
    fun createTextConfigParamWithBackgroundColor(
            animType: Int,
            animTypeNum: Int,
            textId: String,
            color: Int
    ): TextConfigParam {
        // White 38dp text, width capped at 300dp, the shared padding on every side, and input
        // capped at 120 characters. The caller's colour becomes the background, not the text
        // colour.
        val style = TextDrawConfigParam(
                color = Color.WHITE,
                textSize = CommonUtil.dip2px(38f),
                maxWidth = CommonUtil.dip2px(300f),
                textAlign = Paint.Align.CENTER.ordinal,
                padding = Rect(
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING
                ),
                maxInputLength = 120,
                backgroundColor = color,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                hintColor = CommonBannerTextPainter.HINT_TEXT_COLOR
        )
        // Painter type 256 is also used by the season-memory preset, and this builder turns on the
        // gesture effect.
        return TextConfigParam(
                painterType = 256,
                hasGestureEffect = true,
                featureFlags = 0,
                index = animType,
                textStyleId = textId,
                resId = animTypeNum,
                textDrawConfigParam = style
        )
    }

    /**
     * Like the background-colour preset, but with 35dp text and no maxWidth. It uses painter type
     * 1 and passes resId 0 explicitly.
     */
    @JvmStatic
    fun createRoundRectTextConfigParam(
            animType: Int,
            textId: String,
            color: Int
    ): TextConfigParam {
        // The hint colour comes from RoundRectTextPainter, while the text itself is always white.
        val style = TextDrawConfigParam(
                color = Color.WHITE,
                textSize = CommonUtil.dip2px(35f),
                padding = Rect(
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING,
                        DEFAULT_TEXT_PADDING
                ),
                textAlign = Paint.Align.CENTER.ordinal,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                backgroundColor = color,
                maxInputLength = 120,
                hintColor = RoundRectTextPainter.HINT_TEXT_COLOR
        )
        return TextConfigParam(
                painterType = 1,
                hasGestureEffect = true,
                featureFlags = 0,
                index = animType,
                textStyleId = textId,
                resId = 0,
                textDrawConfigParam = style
        )
    }

    /**
     * Despite its name, this builds a TextConfigParam; authorText travels inside the style so the
     * drawer can use it.
     */
    @JvmStatic
    fun createBannerIdTextPainter(
            textId: String,
            animType: Int,
            color: Int,
            authorText: String
    ): TextConfigParam {
        // Bottom padding is 45dp against 12dp on the sides and 15dp on top. Width is capped by a
        // dimension resource and input by 40 characters. Text is left-aligned.
        val style = TextDrawConfigParam(
                color = Color.WHITE,
                textSize = CommonUtil.dip2px(32f),
                maxWidth = CommonUtil.dimen(R.dimen.bubble_edit_blue_red_blue_orange_banner_max_width),
                maxInputLength = 40,
                padding = Rect(
                        CommonUtil.dip2px(12f),
                        CommonUtil.dip2px(15f),
                        CommonUtil.dip2px(12f),
                        CommonUtil.dip2px(45f)
                ),
                textAlign = Paint.Align.LEFT.ordinal,
                hintColor = BannerIdTextPainter.HINT_TEXT_COLOR,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                backgroundColor = color,
                authorText = authorText
        )
        // No resId or gesture effect is set here, so both come from TextConfigParam's defaults.
        return TextConfigParam(
                painterType = 1,
                featureFlags = 0,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * The style id is fixed, and index holds a drawable resource instead of an animation type, so
     * callers supply only width and padding.
     */
    @JvmStatic
    fun createMemoryTextConfigParam(maxWidth: Int, textPadding: Rect): TextConfigParam {
        val style = TextDrawConfigParam(
                color = Color.BLACK,
                textSize = MemoryDrawer.MEMORY_DEFAULT_TEXT_SIZE,
                maxWidth = maxWidth,
                textAlign = Paint.Align.LEFT.ordinal,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                padding = textPadding,
                maxLine = 3
        )
        // featureFlags 1 is also used by the smart-album V2 and season-memory presets.
        return TextConfigParam(
                painterType = 1,
                featureFlags = 1,
                index = R.drawable.edit_2019album_red_title,
                textStyleId = "text_banner_memory",
                textDrawConfigParam = style
        )
    }

    /**
     * Centred text with at most 4 lines. The size comes from SmartAlbumV2Drawer. No hint colour is
     * set, so the style's default applies.
     */
    @JvmStatic
    fun createSmartAlbumV2TextConfigParam(
        maxWidth: Int,
        textColor: Int,
        animType: Int,
        textId: String,
        textPadding: Rect
    ): TextConfigParam {
        val style = TextDrawConfigParam(
                color = textColor,
                textSize = SmartAlbumV2Drawer.SMART_ALBUM_V2_TEXT_SIZE,
                maxWidth = maxWidth,
                textAlign = Paint.Align.CENTER.ordinal,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                padding = textPadding,
                maxLine = 4
        )
        return TextConfigParam(
                painterType = 1,
                featureFlags = 1,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * Reads an image's pixel dimensions from its resource header without keeping a bitmap.
     */
    @JvmStatic
    fun getBackgroundImageSize(resId: Int): Size {
        val options = BitmapFactory.Options()
        // With bounds-only decoding, decodeResource allocates no pixels and returns null; only
        // outWidth and outHeight are filled in.
        options.inJustDecodeBounds = true;
        // The return value is ignored on purpose, because the result lives in options.
        BitmapFactory.decodeResource(AppEnv.get().appContext.resources, resId, options)
        // If the resource cannot be decoded, Android leaves both out values at -1, and that size
        // is returned as is.
        return Size(options.outWidth, options.outHeight)
    }

    /**
     * The width limit follows the device's screen: it is the smaller of a 298dp cap and the screen
     * width minus 54dp.
     */
    @JvmStatic
    fun createFlatRowConfigParam(
        textId: String,
        animType: Int,
        color: Int,
        textColor: Int
    ): TextConfigParam {
        val sWidth: Int = AppEnv.get().appContext.resources.displayMetrics.widthPixels
        // For example, if dip2px(54f) gives 162 on a 1080-pixel-wide screen, this is 918.
        val screenWidth: Int = sWidth - CommonUtil.dip2px(54f);
        // Continuing that example, if dip2px(298f) gives 894, the cap wins and the limit is 894.
        // On a 720-pixel screen, 720 - 162 = 558 would win instead.
        val maxWidthInt = min(CommonUtil.dip2px(298f), screenWidth)

        // Padding reuses the two-row constants: the left value on both sides and the top value on
        // both top and bottom.
        val style = TextDrawConfigParam(
            color = textColor,
            textSize = CommonUtil.dip2px(35f),
            maxWidth = maxWidthInt,
            textAlign = Paint.Align.LEFT.ordinal,
            padding = Rect(
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP,
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP
            ),
            maxLine = 4,
            hintColor = FlatRowTextPainter.HINT_TEXT_COLOR,
            backgroundColor = color,
            defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips)
        )
        return TextConfigParam(
            painterType = 1,
            featureFlags = 0,
            index = animType,
            textStyleId = textId,
            textDrawConfigParam = style
        )
    }

    /** The two-row styles: white rows, each on a band of [color]; [textBack] is the style's thumbnail. */
    @JvmStatic
    fun createTwoRowConfigParam(textId: String, textBack: Int, color: Int): TextConfigParam {
        // No maxWidth is set here, unlike the flat-row preset that shares this padding.
        val style = TextDrawConfigParam(
            color = Color.WHITE,
            textSize = CommonUtil.dip2px(35f),
            textAlign = Paint.Align.LEFT.ordinal,
            padding = Rect(
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP,
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP
            ),
            maxLine = 2,
            backgroundColor = color,
            defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips)
        )
        // Only painter type, id, resId and style are passed. featureFlags and index fall back to
        // TextConfigParam's defaults, which every other builder sets explicitly.
        return TextConfigParam(
            painterType = 4,
            textStyleId = textId,
            resId = textBack,
            textDrawConfigParam = style
        )
    }

    /**
     * Width, size and input length all come from GradientTextPainter constants, so only animType
     * and textId vary per call.
     */
    @JvmStatic
    fun createGradientTextConfigParam(
            animType: Int,
            textId: String
    ): TextConfigParam {
        val maxWidthInt = GradientTextPainter.GRADIENT_MAX_WIDTH

        // The hint is white like the text. Padding reuses the two-row constants.
        val style = TextDrawConfigParam(
            color = Color.WHITE,
            textSize = GradientTextPainter.GRADIENT_DEFAULT_TEXT_SIZE,
            maxWidth = maxWidthInt,
            textAlign = Paint.Align.CENTER.ordinal,
            padding = Rect(
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP,
                EditUtils.TWO_ROW_PADDING_LEFT,
                EditUtils.TWO_ROW_PADDING_TOP
            ),
            hintColor = Color.WHITE,
            defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
            maxInputLength = GradientTextPainter.GRADIENT_MAX_LENGTH
        )
        // The gesture effect is on here, and featureFlags 17 matches the four-row preset.
        return TextConfigParam(
                painterType = 1,
                hasGestureEffect = true,
                featureFlags = 17,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * This preset matches createSubtitleTextConfig except that it allows 4 lines instead of 10.
     */
    @JvmStatic
    fun createCoverDecorationTextConfig(
            textId: String,
            animType: Int,
            color: Int
    ): TextConfigParam {
        // One colour serves as both text and hint colour. Size, width and padding come from the
        // subtitle and decoration drawer constants.
        val style = TextDrawConfigParam(
                color = color,
                textSize = SubtitleDrawer.SUBTITLE_DEFAULT_TEXT_SIZE,
                maxWidth = SubtitleDrawer.SUBTITLE_MAX_WIDTH,
                textAlign = Paint.Align.CENTER.ordinal,
                padding = Rect(
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING
                ),
                maxLine = 4,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                hintColor = color
        )
        // featureFlags 272 is shared only with the subtitle preset.
        return TextConfigParam(
                painterType = 1,
                featureFlags = 272,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * Subtitle preset: up to 10 centred lines in the caller's colour. The remaining settings match
     * the cover-decoration preset.
     */
    @JvmStatic
    fun createSubtitleTextConfig(
            textId: String,
            animType: Int,
            color: Int
    ): TextConfigParam {
        val style = TextDrawConfigParam(
                color = color,
                textSize = SubtitleDrawer.SUBTITLE_DEFAULT_TEXT_SIZE,
                maxWidth = SubtitleDrawer.SUBTITLE_MAX_WIDTH,
                textAlign = Paint.Align.CENTER.ordinal,
                padding = Rect(
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING,
                        DecorationTextBasePainter.DECORATION_TEXT_DEFAULT_PADDING
                ),
                maxLine = 10,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                hintColor = color
        )
        return TextConfigParam(
                painterType = 1,
                featureFlags = 272,
                index = animType,
                textStyleId = textId,
                textDrawConfigParam = style
        )
    }

    /**
     * Like createMemoryTextConfigParam, this fixes the style id and a title drawable in index. It
     * also adds a per-line length limit, extra line spacing and non-bold text.
     */
    @JvmStatic
    fun createMemorySeasonTextConfigParam(maxWidth: Int, textPadding: Rect): TextConfigParam {
        // The fixed colour is parsed from an ARGB hex string on every call. Each line is limited
        // to 33 by maxLineLength, on top of the 3-line cap.
        val style = TextDrawConfigParam(
                color = Color.parseColor("#FF6CD9FD"),
                textSize = SeasonMemory202008Drawer.SEASON_MEMORY_DEFAULT_TEXT_SIZE,
                maxWidth = maxWidth,
                textAlign = Paint.Align.LEFT.ordinal,
                padding = textPadding,
                maxLine = 3,
                defaultInputText = CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                maxLineLength = 33,
                isBold = false,
                additionalLineSpaceDp = SeasonMemory202008Drawer.MEMORY_ADDITIONAL_LINE_SPACE
        )
        // Painter type 256 with featureFlags 1 is a pairing no other builder here uses.
        return TextConfigParam(
                painterType = 256,
                featureFlags = 1,
                index = R.drawable.edit_2020_08_summer_memory_title,
                textStyleId = "2020_SummerMemory",
                textDrawConfigParam = style
        )
    }
}
