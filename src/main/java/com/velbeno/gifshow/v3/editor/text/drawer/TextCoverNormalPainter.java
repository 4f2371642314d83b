/*
 * Maps four cover text ids to one shared factory and to their draft feature ids, then turns an id
 * into either a text config or a painter. CoverNormalTextFactory.init() fills EditTextManager's
 * id-to-factory map and TextIdFeatureIdConverter's map, so lookups by these ids only work after it
 * has run. For a given id the factory first builds a config from a drawable and a text colour. It
 * then wraps a clone of that config's draw settings in a painter whose only per-id difference is
 * its stroke list; layers and shadow are always null.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.widget.LayerParam;
import com.velbeno.gifshow.v3.editor.text.widget.ShadowParams;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeParams;

import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so instances come only from
 * CoverNormalTextFactory.generateTextPainter.
 */
public class TextCoverNormalPainter extends DecorationTextBasePainter {
    public static final String TAG = "TextCoverNormalPainter";
    public static final String FLUORESCENT_GREEN_TEXT_ID = "fluorescent_green";
    public static final String YELLOW_05_TEXT_ID = "yellow_05";
    public static final String BLACK_01_TEXT_ID = "black_01";
    public static final String WHITE_01_TEXT_ID = "white_01";
    /**
     * Both widths are converted from dp once, at class load. SECOND_STROKE_WIDTH has twice the dp
     * value of FIRST_STROKE_WIDTH.
     */
    public static final int FIRST_STROKE_WIDTH = CommonUtil.dip2px(4.0f);
    public static final int SECOND_STROKE_WIDTH = CommonUtil.dip2px(8.0f);

    private TextCoverNormalPainter(TextDrawConfigParam textDrawConfigParam, List<StrokeParams> strokeParams, List<LayerParam> layerParams, ShadowParams shadowParam) {
        super(textDrawConfigParam, strokeParams, layerParams, shadowParam, null);
    }

    public static class CoverNormalTextFactory extends EditTextFactory {
        /**
         * One stateless instance serves all four ids, so the same object is stored under each key
         * by init().
         */
        public static final CoverNormalTextFactory COVER_NORMAL_TEXT_FACTORY = new CoverNormalTextFactory();


        /**
         * Each id goes into two maps: the factory map and the feature-id map. Adding a new id
         * needs both puts here and a case in each switch below.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(FLUORESCENT_GREEN_TEXT_ID, COVER_NORMAL_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(FLUORESCENT_GREEN_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_FLUORESCENT_GREEN).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(YELLOW_05_TEXT_ID, COVER_NORMAL_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(YELLOW_05_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_YELLOW_05).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(BLACK_01_TEXT_ID, COVER_NORMAL_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BLACK_01_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BLACK_01).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(WHITE_01_TEXT_ID, COVER_NORMAL_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(WHITE_01_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_WHITE_01).build());
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String id) {
            TextConfigParam textConfigParam;
            // A switch on a String throws NullPointerException for a null id before any case is
            // tested.
            switch (id) {
                case FLUORESCENT_GREEN_TEXT_ID:
                    textConfigParam = EditTextPainterUtils.createCoverDecorationTextConfig(FLUORESCENT_GREEN_TEXT_ID, R.drawable.edit_fluorescent_green_title, Color.parseColor("#78FADD"));
                    break;
                case YELLOW_05_TEXT_ID:
                    textConfigParam = EditTextPainterUtils.createCoverDecorationTextConfig(YELLOW_05_TEXT_ID, R.drawable.subtitle_icon_border_05, Color.parseColor("#FFDB7B"));
                    break;
                case BLACK_01_TEXT_ID:
                    textConfigParam = EditTextPainterUtils.createCoverDecorationTextConfig(BLACK_01_TEXT_ID, R.drawable.subtitle_icon_border_01, Color.BLACK);
                    break;
                case WHITE_01_TEXT_ID:
                    textConfigParam = EditTextPainterUtils.createCoverDecorationTextConfig(WHITE_01_TEXT_ID, R.drawable.subtitle_icon_border_02, Color.WHITE);
                    break;
                default:
                    // Unknown ids fail fast here instead of returning null.
                    throw new RuntimeException("TextCoverNormalPainter generateTextConfigParam error no this config textId:" + id);
            }
            return textConfigParam;
        }

        @Override
        public BaseTextDrawer generateTextPainter(String id, Map<String, ?> textPainterArguments) {
            // The config is built first, so an unknown id already throws inside
            // generateTextConfigParam with its message, before the switch below runs.
            final TextDrawConfigParam textDrawConfigParam =
                    generateTextConfigParam(id).getTextDrawConfigParam();

            switch (id) {
                case FLUORESCENT_GREEN_TEXT_ID:
                case YELLOW_05_TEXT_ID: {
                    // Both ids get the same pair: the 8dp white stroke is added first, then the
                    // 4dp black stroke, and the list keeps that order.
                    List<StrokeParams> strokeParams = Lists.newArrayList();
                    strokeParams.add(new StrokeParams(Color.WHITE, SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.BLACK, FIRST_STROKE_WIDTH));
                    // The draw config is passed as clone() rather than the object held by the
                    // freshly built TextConfigParam.
                    return new TextCoverNormalPainter(textDrawConfigParam.clone(), strokeParams, null, null);
                }
                case BLACK_01_TEXT_ID: {
                    // One 4dp stroke in the opposite of the text colour: white around black text
                    // here, and black around white text in the next case.
                    List<StrokeParams> strokeParams = Lists.newArrayList(new StrokeParams(Color.WHITE, FIRST_STROKE_WIDTH));
                    return new TextCoverNormalPainter(textDrawConfigParam.clone(), strokeParams, null, null);
                }
                case WHITE_01_TEXT_ID: {
                    List<StrokeParams> strokeParams = Lists.newArrayList(new StrokeParams(Color.BLACK, FIRST_STROKE_WIDTH));
                    return new TextCoverNormalPainter(textDrawConfigParam.clone(), strokeParams, null, null);
                }
                default:
                    throw new RuntimeException("TextCoverNormalPainter generateTextPainter error no this painter textId:" + id);
            }
        }
    }
}
