/*
 * Defines a neon text style in red and blue variants and builds the painters that draw it.
 * NeonTextFactory.init registers one shared factory instance under both text ids and gives each id
 * its own internal feature id. generateTextPainter fetches the base config for the id, then builds
 * two layers, each with a base color, a thin outline stroke and a centered shadow. It wraps the
 * config and layers in a TextNeonPainter. Both factory methods throw RuntimeException for any
 * other id.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;
import android.graphics.Paint;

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
 * 荧光字
 *
 */
public class TextNeonPainter extends DecorationTextBasePainter {
    /**
     * Blur radius given to every layer's shadow; getContainerHeight adds the same value to the
     * base height.
     */
    public static final int SHADOW_RADIUS = CommonUtil.dip2px(6);
    public static final int STROKE_WIDTH = CommonUtil.dip2px(1);
    /**
     * Only the first layer of each variant uses this offset; the second layer uses 0.
     */
    public static final int LAYER_Y_OFFSET = CommonUtil.dip2px(4); // 下面多层的相对y轴偏移量
    public static final String TAG = "TextNeonPainter";

    /**
     * Private, so painters are only created through NeonTextFactory.generateTextPainter; the three
     * null arguments leave those base-painter inputs unset.
     */
    private TextNeonPainter(TextDrawConfigParam textDrawConfigParam, List<LayerParam> layerParamList) {
        super(textDrawConfigParam, null, layerParamList, null, null);
    }

    @Override
    public int getContainerHeight() {
        // Grows the height by exactly SHADOW_RADIUS on top of whatever the base painter reports.
        return super.getContainerHeight() + SHADOW_RADIUS;
    }

    public static final String NEON_RED_TEXT_ID = "neon_red";
    public static final String NEON_BLUE_TEXT_ID = "neon_blue";

    public static class NeonTextFactory extends EditTextFactory {
        /**
         * One instance serves both ids and tells them apart by the textId passed to each method.
         */
        public static final NeonTextFactory NEON_TEXT_FACTORY = new NeonTextFactory();

        /**
         * Each id is written into two maps: the text-id-to-factory map and the
         * text-id-to-feature-id map, with TEXT_NEON_RED or TEXT_NEON_BLUE respectively.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(NEON_RED_TEXT_ID, NEON_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(NEON_RED_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_NEON_RED).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(NEON_BLUE_TEXT_ID, NEON_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(NEON_BLUE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_NEON_BLUE).build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // Both variants use the same helper, differing only in id and title drawable, with 0
            // as the last argument; a null textId makes this string switch throw
            // NullPointerException.
            switch (textId) {
                case NEON_RED_TEXT_ID:
                    return EditTextPainterUtils.createCoverDecorationTextConfig(NEON_RED_TEXT_ID, R.drawable.edit_neon_red_title, 0);
                case NEON_BLUE_TEXT_ID:
                    return EditTextPainterUtils.createCoverDecorationTextConfig(NEON_BLUE_TEXT_ID, R.drawable.edit_neon_blue_title, 0);
                default:
                    throw new RuntimeException(TAG + " generateTextConfigParam error no this config textId:" + textId);
            }
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> params) {
            // Calling generateTextConfigParam first means an unknown id already throws there,
            // before this method's own switch is reached.
            TextConfigParam textConfigParam = generateTextConfigParam(textId);
            TextDrawConfigParam textDrawConfigParam = textConfigParam.getTextDrawConfigParam();
            List<LayerParam> layerParamList;
            // The params map is not read; the variant is chosen from textId alone.
            switch (textId) {
                case NEON_RED_TEXT_ID:
                    // Layers are added in a fixed order: first the offset layer, then the layer at
                    // offset 0. Within a variant the shadows share one color, while the base and
                    // stroke colors differ between the two layers.
                    layerParamList = Lists.newArrayList();
                    layerParamList.add(new LayerParam(
                            Color.parseColor("#99B4000E"),
                            //描边
                            new StrokeParams(Color.parseColor("#FF5F5F"), STROKE_WIDTH, Paint.Style.STROKE),
                            new ShadowParams(Color.parseColor("#99FF0000"),
                                    SHADOW_RADIUS, 0, 0),
                            null, 0, LAYER_Y_OFFSET
                    ));
                    layerParamList.add(new LayerParam(
                            Color.parseColor("#99F6000A"),
                            //描边
                            new StrokeParams(Color.parseColor("#FFF197"), STROKE_WIDTH, Paint.Style.STROKE),
                            new ShadowParams(Color.parseColor("#99FF0000"),
                                    SHADOW_RADIUS, 0, 0),
                            null, 0, 0
                    ));
                    // The painter receives the result of clone2 on the config rather than the
                    // config object itself.
                    return new TextNeonPainter(textDrawConfigParam.clone2(), layerParamList);
                case NEON_BLUE_TEXT_ID:
                    layerParamList = Lists.newArrayList();
                    // Same layout as the red variant, with blue base, stroke and shadow colors.
                    layerParamList.add(new LayerParam(
                            Color.parseColor("#990B51BE"),
                            //描边
                            new StrokeParams(Color.parseColor("#4EC0FF"), STROKE_WIDTH, Paint.Style.STROKE),
                            new ShadowParams(Color.parseColor("#99005BFF"),
                                    SHADOW_RADIUS, 0, 0),
                            null, 0, LAYER_Y_OFFSET
                    ));
                    // The second blue layer's outline is plain white, where the red variant uses a
                    // pale yellow.
                    layerParamList.add(new LayerParam(
                            Color.parseColor("#991C68DF"),
                            //描边
                            new StrokeParams(Color.WHITE, STROKE_WIDTH, Paint.Style.STROKE),
                            new ShadowParams(Color.parseColor("#99005BFF"),
                                    SHADOW_RADIUS, 0, 0),
                            null, 0, 0
                    ));
                    return new TextNeonPainter(textDrawConfigParam.clone2(), layerParamList);
                default:
                    throw new RuntimeException(TAG + " generateTextPainter error no this painter textId:" + textId);

            }
        }
    }
}
