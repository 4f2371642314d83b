/*
 * Draws banner-style text over a solid rectangle and registers one shared factory for three banner
 * text ids. init() must run before these ids are looked up. It puts the singleton factory into
 * EditTextManager's factory map and pairs each id with an internal FeatureId in
 * TextIdFeatureIdConverter's map. When asked for a painter, the factory builds a TextConfigParam
 * for the id and wraps its TextDrawConfigParam in a CommonBannerTextPainter. The three ids
 * therefore share one painter class and differ only in icon, background drawable, config name and
 * background color.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import java.util.Map;

public class CommonBannerTextPainter extends HeightAdjustablePainter {

    public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");
    public static final String COMMON_BANNER_BLACK_TEXT_ID = "banner_text0";
    public static final String COMMON_BANNER_ORANGE_TEXT_ID = "banner_text1";
    public static final String COMMON_BANNER_BOLD_STROKE_TEXT_ID = "banner_text2";

    public CommonBannerTextPainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    /**
     * Fills the container from (0,0) to its width and height with the configured background color,
     * bracketed by save/restore so the canvas state is left unchanged.
     */
    @Override
    public void drawBackground(Canvas canvas, boolean drawHint) {
        canvas.save();
        mBackGroundPaint.setColor(mTextDrawConfigParam.getBackgroundColor());
        canvas.drawRect(0, 0, getContainerWidth(), getContainerHeight(), mBackGroundPaint);
        canvas.restore();
    }

    /**
     * The width comes from mTextChangeParam's real max width, and drawBackground uses it as the
     * right edge of the filled rectangle.
     */
    @Override
    public int getContainerWidth() {
        return mTextChangeParam.getRealMaxWidth();
    }

    public static class CommonBannerTextFactory extends EditTextFactory {

        /**
         * One instance serves all three ids; init() registers this same object under each of them.
         */
        public static final CommonBannerTextFactory COMMON_BANNER_TEXT_FACTORY = new CommonBannerTextFactory();

        /**
         * Registration order within each id does not matter, but both maps must be filled before a
         * banner text id is resolved to a factory or a FeatureId. Calling init() again overwrites
         * the same keys with equal values.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap()
                    .put(COMMON_BANNER_BLACK_TEXT_ID, COMMON_BANNER_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
                    .put(COMMON_BANNER_BLACK_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_TRANSLUCENT_BLACK).build());
            EditTextManager.getTextIdEditTextFactoryMap()
                    .put(COMMON_BANNER_ORANGE_TEXT_ID, COMMON_BANNER_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
                    .put(COMMON_BANNER_ORANGE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_TRANSLUCENT_ORANGE).build());
            EditTextManager.getTextIdEditTextFactoryMap()
                    .put(COMMON_BANNER_BOLD_STROKE_TEXT_ID, COMMON_BANNER_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP
                    .put(COMMON_BANNER_BOLD_STROKE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_BOLD_STROKE).build());
        }

        /**
         * bgColor must be a string Color.parseColor accepts, otherwise it throws
         * IllegalArgumentException before any config is built.
         */
        public static TextConfigParam getTextConfigParam(int iconId, int bgId, String configName, String bgColor) {
            return EditTextPainterUtils.createTextConfigParamWithBackgroundColor(iconId, bgId,
                    configName, Color.parseColor(bgColor));
        }

        @Override
        public int showWhere() {
            return 17;
        }

        /**
         * An id outside the three constants falls through to the bold-stroke config, so the method
         * never returns null for an unknown id.
         */
        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            switch (textId) {
                case COMMON_BANNER_BLACK_TEXT_ID:
                    return getTextConfigParam(R.drawable.edit_btn_font_black, R.drawable.background_edit_btn_font_black_v3,
                            COMMON_BANNER_BLACK_TEXT_ID, "#80000000");
                case COMMON_BANNER_ORANGE_TEXT_ID:
                    return getTextConfigParam(R.drawable.edit_btn_font_yellow, R.drawable.background_edit_btn_font_yellow_v3,
                            COMMON_BANNER_ORANGE_TEXT_ID, "#cdff8000");
                case COMMON_BANNER_BOLD_STROKE_TEXT_ID:
                default:
                    return getTextConfigParam(R.drawable.edit_btn_font_bold, R.drawable.background_edit_btn_font_white_v3,
                            COMMON_BANNER_BOLD_STROKE_TEXT_ID, "#26000000");
            }
        }

        @Override
        public int painterType() {
            return 6;
        }

        /**
         * The config is built first so its TextDrawConfigParam can seed the painter. Every branch,
         * including an unknown id, constructs the same painter type, and only the config differs.
         */
        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> opt) {
            final TextConfigParam textConfigParam = generateTextConfigParam(textId);
            TextDrawConfigParam textDrawConfigParam = textConfigParam.getTextDrawConfigParam();

            switch (textId) {
                case COMMON_BANNER_BLACK_TEXT_ID:
                    return new CommonBannerTextPainter(textDrawConfigParam);
                case COMMON_BANNER_ORANGE_TEXT_ID:
                    return new CommonBannerTextPainter(textDrawConfigParam);
                case COMMON_BANNER_BOLD_STROKE_TEXT_ID:
                default:
                    return new CommonBannerTextPainter(textDrawConfigParam);
            }

        }
    }

}
