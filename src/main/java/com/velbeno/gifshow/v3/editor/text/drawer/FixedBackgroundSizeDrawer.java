/*
 * Draws text centred inside a fixed-size background image, and supplies the factory that registers
 * four bubble text ids and builds their configurations. The factory's init puts each id into the
 * shared id-to-factory map and the id-to-feature map. Later, generateTextConfigParam picks a
 * background drawable by id, scales its size by 1.5 and builds the config. generateTextPainter
 * wraps that config's draw settings in a new drawer, which splits lines with a
 * FixedSizeTextDivider and centres the whole block horizontally and vertically inside the padded
 * area.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.decoration.widget.BaseDrawer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.divider.FixedSizeTextDivider;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

import java.util.Map;

public class FixedBackgroundSizeDrawer extends BackgroundImageDrawer {

    public static final String TAG = "FixedBackgroundSizeDrawer";

    public static final String WHITE_SQUARE_TEXT_ID = "edit_cover_bubble2";
    public static final String BUBBLE_DRAW_TEXT_ID = "bubble_draw_3";
    public static final String BUBBLE_CARTOON_TEXT_ID = "bubble_cartoon_2";
    public static final String BUBBLE_NORMAL_TEXT_ID = "bubble_normal_5";


    public FixedBackgroundSizeDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }


    /**
     * Draws every line with the mock paint after shifting the canvas so x = 0 is the middle of the
     * padded area. The save/restore pair keeps that translation from leaking into later drawing,
     * and the method returns true on every path.
     */
    @Override
    public boolean drawText(Canvas canvas, boolean selected) {

        canvas.save();
        Paint mockPaint = getMockPaint();

        // Midpoint between the left and right padding: with container width 300, left 20 and right
        // 40, (300 - 40 + 20) / 2 = 140, which equals 20 + 260 / 2.
        float centerX = (getContainerWidth() - mTextDrawConfigParam.getTextPadding().right + mTextDrawConfigParam.getTextPadding().left) / 2.0f;
        canvas.translate(centerX, 0);

        float textHeight = getTextAreaHeight();
        float textTotalHeight = getTextLineHeight() * mTextChangeParam.getLines().length;
        // Centres the block vertically, then subtracts the negative ascent to move from the top of
        // the first line down to its baseline. For example, top 30, area 200, two lines of 50 and
        // ascent -40 give 30 + (200 - 100) / 2 + 40 = 120.
        float baseLine = mTextDrawConfigParam.getTextPadding().top + (textHeight - textTotalHeight) / 2.0f - mockPaint.getFontMetrics().ascent;

        // Each following baseline is exactly one line height lower, matching the textTotalHeight
        // used for centring, so the block stays centred.
        for (String drawText : mTextChangeParam.getLines()) {
            canvas.drawText(drawText, 0, baseLine, mockPaint);
            baseLine += getTextLineHeight();
        }
        canvas.restore();
        return true;
    }

    @Override
    public float getTextAreaHeight() {
        // Usable height is the largest height the text change allows, less top and bottom padding.
        // drawText centres the lines within this value.
        return mTextChangeParam.getRealMaxHeight() - mTextDrawConfigParam.getTextPadding().top - mTextDrawConfigParam.getTextPadding().bottom;
    }

    @Override
    public float getTextAreaWidth() {
        // Usable width is the largest allowed width less left and right padding, the horizontal
        // counterpart of getTextAreaHeight.
        return mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right;
    }

    @Override
    public void initDivider() {
        // The divider receives both the draw config and the current change params, so it splits
        // lines against this fixed background size; width adjustment is switched on for it.
        mDivider = new FixedSizeTextDivider(mTextDrawConfigParam, mTextChangeParam);
        mDivider.setCanAdjustWidth(true);
    }

    @Override
    public float lineSpaceFactor() {
        // Returns 0.0 in place of the inherited factor.
        return 0.0f;
    }

    /**
     * Converts with a fixed factor of 2.75 instead of the device density and truncates toward
     * zero. For example, 90 gives 247.5, which becomes 247, and 28.5 gives 78.375, which becomes
     * 78.
     */
    public static int fixedBackgroundSizeDrawerDp2px(float dpx) {
        return (int) (dpx * 2.75);
    }

    /**
     * One shared instance serves all four bubble ids. Each call to generateTextConfigParam builds
     * a fresh config, so the factory itself keeps no per-text state.
     */
    public static class FixedBackgroundSizeTextFactory extends EditTextFactory {

        public static final FixedBackgroundSizeTextFactory FIXED_BACKGROUND_SIZE_TEXT_FACTORY = new FixedBackgroundSizeTextFactory();


        /**
         * Must run before any of these ids are looked up. Each id is mapped to this factory for
         * painter creation and to an internal FeatureId for the draft; running it again overwrites
         * the same keys.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(WHITE_SQUARE_TEXT_ID, FIXED_BACKGROUND_SIZE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(WHITE_SQUARE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_WHITE_SQUARE).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_DRAW_TEXT_ID, FIXED_BACKGROUND_SIZE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BUBBLE_DRAW_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_DRAW_3).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_CARTOON_TEXT_ID, FIXED_BACKGROUND_SIZE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BUBBLE_CARTOON_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_CARTOON_2).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_NORMAL_TEXT_ID, FIXED_BACKGROUND_SIZE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BUBBLE_NORMAL_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_NORMAL_5).build());
        }

        @Override
        public int painterType() {
            return 9;
        }

        @Override
        public int showWhere() {
            return 17;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // Maps the id to a small selector; any id not listed keeps -1.
            int type = -1;
            switch (textId) {
                case WHITE_SQUARE_TEXT_ID:
                    type = 0;
                    break;
                case BUBBLE_DRAW_TEXT_ID:
                    type = 1;
                    break;
                case BUBBLE_CARTOON_TEXT_ID:
                    type = 2;
                    break;
                case BUBBLE_NORMAL_TEXT_ID:
                    type = 3;
                    break;
            }
            // Ids 0 to 2 get their own drawable, while id 3 and any unknown id (-1) fall to the
            // default normal bubble.
            int drawableRes = R.drawable.bubble_normal_5;
            switch (type) {
                case 0:
                    drawableRes = R.drawable.edit_cover_bubble2;
                    break;
                case 1:
                    drawableRes = R.drawable.bubble_draw_3;
                    break;
                case 2:
                    drawableRes = R.drawable.bubble_cartoon_2;
                    break;
                default:
                    drawableRes = R.drawable.bubble_normal_5;
                    break;
            }
            // The measured size of the chosen background is the base for every width and height
            // below, each scaled by 1.5.
            Size size = EditTextPainterUtils.getBackgroundImageSize(drawableRes);

            // The selector is computed again from the id using the same mapping as above, so the
            // two switches agree.
            type = -1;
            switch (textId) {
                case WHITE_SQUARE_TEXT_ID:
                    type = 0;
                    break;
                case BUBBLE_DRAW_TEXT_ID:
                    type = 1;
                    break;
                case BUBBLE_CARTOON_TEXT_ID:
                    type = 2;
                    break;
                case BUBBLE_NORMAL_TEXT_ID:
                    type = 3;
                    break;
            }

            switch (type) {
                case 0: {
                    // The white square config is built directly. It uses text size 90 through the
                    // fixed 2.75 conversion, a 1.5x background size (a width of 200 becomes 300)
                    // and padding converted the same way, for example a left of 28.5 becomes 78.
                    return new TextConfigParam(
                            (int) -BaseDrawer.DRAWER_LIMIT_AREA_WIDTH / 1,
                            (int) -BaseDrawer.DRAWER_LIMIT_AREA_WIDTH / 1,
                            1,
                            true,
                            showWhere(),
                            WHITE_SQUARE_TEXT_ID,
                            R.drawable.edit_cover_bubble2_thumb,
                            0,
                            new TextDrawConfigParam(
                                    Color.BLACK,
                                    fixedBackgroundSizeDrawerDp2px(90),
                                    0,
                                    (int) (size.width * 1.5f),
                                    (int) (size.height * 1.5f),
                                    Paint.Align.CENTER.ordinal(),
                                    new Rect(fixedBackgroundSizeDrawerDp2px(28.5f), fixedBackgroundSizeDrawerDp2px(39.1f), fixedBackgroundSizeDrawerDp2px(28.45f), fixedBackgroundSizeDrawerDp2px(38.8f)),
                                    0,
                                    25,
                                    "",
                                    0,
                                    drawableRes,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    true,
                                    0,
                                    Color.BLACK
                            )
                    );
                }
                case 1: {
                    // Truncation after scaling: a background 121 wide gives (int) 181.5 = 181.
                    int maxWidth = (int) (size.width * 1.5f);
                    int minHeight = (int) (size.height * 1.5f);
                    int textColor = Color.parseColor("#303030");
                    int shadowColor = R.drawable.bubble_draw_3;
                    Rect point = new Rect(35, 30, 40, 84);
                    // The raw inset rectangle goes through getRealContentCapInsets before it
                    // reaches the shared config builder.
                    TextDrawerUtil.getRealContentCapInsets(point);
                    // Extra line space of 18 dp, converted with the application context's display
                    // metrics, unlike the fixed 2.75 factor used for the white square.
                    int lineSpace = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 18.0f);
                    String dramble = BUBBLE_DRAW_TEXT_ID;

                    return EditTextPainterUtils.createConfigParamWithSize(maxWidth, minHeight, textColor, drawableRes, shadowColor, dramble, point, lineSpace);
                }
                case 2: {
                    int maxWidth = (int) (size.width * 1.5f);
                    int minHeight = (int) (size.height * 1.5f);
                    int textColor = Color.parseColor("#303030");
                    int shadowColor = R.drawable.bubble_cartoon_2;
                    Rect point = new Rect(44, 34, 46, 44);
                    TextDrawerUtil.getRealContentCapInsets(point);
                    int lineSpace = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 18.0f);
                    String drambleId = BUBBLE_CARTOON_TEXT_ID;

                    return EditTextPainterUtils.createConfigParamWithSize(maxWidth, minHeight, textColor, drawableRes, shadowColor, drambleId, point, lineSpace);
                }
                // Covers both the normal bubble id and any unrecognised id, so an unknown id still
                // yields a complete normal-bubble config.
                default: {
                    int maxWidth = (int) (size.width * 1.5f);
                    int minHeight = (int) (size.height * 1.5f);
                    int textColor = Color.parseColor("#303030");
                    int shadowColor = R.drawable.bubble_normal_5;
                    Rect point = new Rect(20, 20, 20, 40);
                    TextDrawerUtil.getRealContentCapInsets(point);
                    int lineSpace = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 18.0f);
                    String drambleId = BUBBLE_NORMAL_TEXT_ID;
                    return EditTextPainterUtils.createConfigParamWithSize(maxWidth, minHeight, textColor, drawableRes, shadowColor, drambleId, point, lineSpace);
                }

            }
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> map) {
            // Builds a full config for the id only to take its draw settings, so a painter for an
            // unknown id is drawn with the default bubble settings.
            return new FixedBackgroundSizeDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }
}
