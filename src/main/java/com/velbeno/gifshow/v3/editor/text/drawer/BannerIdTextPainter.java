/*
 * Draws a text sticker in three colour variants ("id_blue", "id_red", "id_orange"). The user's
 * text sits on a translucent rounded rectangle, with a smaller rounded tag below it showing the
 * author text. The nested factory registers one shared instance for all three ids with their
 * feature ids. It builds each config through EditTextPainterUtils from a per-variant thumbnail, a
 * background colour and the current user's author text. The painter measures and draws the author
 * text with its own mIdPaint, whose typeface follows the main paint. The container is widened to
 * fit the tag, and the divider's text-size adjustment is turned off.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import common.utility.app.context.AppContextHolder;

import java.util.Map;

public class BannerIdTextPainter extends FourRowTextDrawer {

    public static final String BANNER_ID_BLUE_TEXT_ID = "id_blue";
    public static final String BANNER_ID_RED_TEXT_ID = "id_red";
    public static final String BANNER_ID_ORANGE_TEXT_ID = "id_orange";
    public static final int KWAI_ID_LEFT_RIGHT_PADDING = CommonUtil.dip2px(12);
    public static final int INPUT_TEXT_TOP_BOTTOM_PADDING = CommonUtil.dip2px(15);
    public static final int KWAI_ID_CONTAINER_HEIGHT = CommonUtil.dip2px(28);

    public static class BannerIdTextFactory extends EditTextFactory {

        public static final BannerIdTextFactory BANNER_ID_TEXT_FACTORY = new BannerIdTextFactory();

        /**
         * All three ids map to the same factory instance but each gets its own feature id; the
         * orange id is paired with the YELLOW feature id constant.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap()
                .put(BANNER_ID_BLUE_TEXT_ID, BANNER_ID_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BANNER_ID_BLUE_TEXT_ID,
                FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_ID_BLUE).build());
            EditTextManager.getTextIdEditTextFactoryMap()
                .put(BANNER_ID_RED_TEXT_ID, BANNER_ID_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BANNER_ID_RED_TEXT_ID,
                FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_ID_RED).build());
            EditTextManager.getTextIdEditTextFactoryMap()
                .put(BANNER_ID_ORANGE_TEXT_ID, BANNER_ID_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BANNER_ID_ORANGE_TEXT_ID,
                FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_ID_YELLOW).build());
        }

        @Override
        public int showWhere() {
            return 17;
        }

        /**
         * The colour string uses the #AARRGGBB form, so the 0x99 prefix gives about 60% opacity;
         * the author text is read when the config is generated and reflects the current user at
         * that moment.
         */
        public static TextConfigParam getTextConfigParam(String textId, int thumnailResId,
            String color) {
            return EditTextPainterUtils
                .createBannerIdTextPainter(textId,
                  thumnailResId, Color.parseColor(color), BannerIdTextPainter.getAuthorText());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // Any id other than the blue or red one falls through to the orange variant.
            switch (textId) {
                case BANNER_ID_BLUE_TEXT_ID: {
                    return getTextConfigParam(BANNER_ID_BLUE_TEXT_ID,
                            R.drawable.edit_cover_thumbnail_blue,
                            "#99003EDE");
                }
                case BANNER_ID_RED_TEXT_ID: {
                    return getTextConfigParam(BANNER_ID_RED_TEXT_ID,
                            R.drawable.edit_cover_thumbnail_red,
                            "#99C20020");
                }
                case BANNER_ID_ORANGE_TEXT_ID:
                default: {
                    return getTextConfigParam(BANNER_ID_ORANGE_TEXT_ID,
                            R.drawable.edit_cover_thumbnail_orange,
                            "#99FF5000");
                }
            }
        }

        @Override
        public int painterType() {
            return 5;
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> map) {
            // The map argument is ignored; the variant is chosen only by textId.
            return new BannerIdTextPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }

    public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");
    /**
     * Separate 12dp white, left-aligned paint used to measure and draw the author tag.
     */
    public Paint mIdPaint = new Paint();
    public BannerIdTextPainter(TextDrawConfigParam drawConfigParam) {
        super(drawConfigParam);

        mIdPaint.setAntiAlias(true);
        mIdPaint.setDither(true);
        mIdPaint.setStyle(Paint.Style.FILL);
        mIdPaint.setStrokeCap(Paint.Cap.SQUARE);
        mIdPaint.setSubpixelText(true);
        mIdPaint.setFilterBitmap(true);

        mIdPaint.setTextAlign(Paint.Align.LEFT);
        mIdPaint.setTextSize(CommonUtil.dip2px(12));
        mIdPaint.setColor(Color.WHITE);
    }

    public static String getAuthorText() {
        // When the user has no kwaiId, the user id is used instead and formatted into the
        // watermark_user_info string.
        String kwaiId = QCurrentUser.me().getKwaiId();
        return AppContextHolder.get().getAppContext().getResources().getString(R.string.watermark_user_info,
            TextUtils.isEmpty(kwaiId) ? QCurrentUser.me().getId() : kwaiId);
    }

    private float getIdTextWidthWithPadding() {
        // Used for both the tag rectangle and getContainerWidth, so the container is always at
        // least as wide as the tag.
        return mIdPaint.measureText(mTextDrawConfigParam.getAuthorText()) + KWAI_ID_LEFT_RIGHT_PADDING * 2;
    }

    @Override
    public void drawBackground(Canvas canvas, boolean targetExpandClicked) {
        canvas.save();
        // With empty author text nothing is drawn, not even the main rectangle; restore keeps
        // save/restore balanced on this early return.
        if (TextUtils.isEmpty(mTextDrawConfigParam.getAuthorText())) {
            canvas.restore();
            return;
        }
        mBackGroundPaint.setColor(mTextDrawConfigParam.getBackgroundColor());
        float textAreaWidth = getTextAreaWidth();
        float textAreaHeight = getTextAreaHeight();

        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        // The main rectangle is the text area plus 12dp on each side and 15dp above and below,
        // e.g. a 200x40 px text area with those paddings taken as 12 and 15 px gives 224x70.
        rect.right = textAreaWidth + KWAI_ID_LEFT_RIGHT_PADDING * 2;
        rect.bottom = textAreaHeight + INPUT_TEXT_TOP_BOTTOM_PADDING * 2;
        canvas.drawRoundRect(rect, CommonUtil.dip2px(4), CommonUtil.dip2px(4), mBackGroundPaint);


        int margin = CommonUtil.dip2px(2);
        Paint.FontMetrics idFontMetrics = mIdPaint.getFontMetrics();
        float height = idFontMetrics.descent - idFontMetrics.ascent;
        // rect.top was 0, so the tag starts 2dp below the main rectangle's bottom edge.
        rect.top = rect.top + textAreaHeight + INPUT_TEXT_TOP_BOTTOM_PADDING * 2 + margin;
        rect.left = 0;
        rect.right = getIdTextWidthWithPadding();
        rect.bottom = rect.top + KWAI_ID_CONTAINER_HEIGHT;
        canvas.drawRoundRect(rect, CommonUtil.dip2px(4), CommonUtil.dip2px(4), mBackGroundPaint);
        float textHeight = height;
        // Example: a 28 px tag, text height 16 and ascent -12 give a baseline at top+6+12 =
        // top+18, so the text spans top+6 to top+22.
        canvas.drawText(mTextDrawConfigParam.getAuthorText(), KWAI_ID_LEFT_RIGHT_PADDING,
                //1.文字在容器中间
                //2.整个字区域从rect.top开始
                rect.top + (KWAI_ID_CONTAINER_HEIGHT - textHeight) / 2f - idFontMetrics.ascent, mIdPaint);


        canvas.restore();
    }

    @Override
    public int getContainerWidth() {
        // Widens the container when the author tag is wider than the inherited width.
        return Math.max((int)getIdTextWidthWithPadding(), super.getContainerWidth());
    }


    @Override
    public void initDivider() {
        super.initDivider();
        // Inherited divider setup runs first; only the text-size adjustment flag is then turned
        // off.
        mDivider.setCanAdjustTextSize(false);

    }

    @Override
    public void updateTextFont(String fontName) {
        // The tag width, and so the container width, is measured with mIdPaint, so it changes
        // along with the font.
        super.updateTextFont(fontName);
        //这个控件属于两个画笔，都需要同步字体变化
        mIdPaint.setTypeface(mTextPaint.getTypeface());
    }
}
