/*
 * Supplies twelve subtitle text styles, two shadow and ten border, that differ only in the effects
 * handed to DecorationTextBasePainter; SubtitleDrawer adds no drawing code of its own. The nested
 * factory's init registers one shared factory under every id in both the factory map and the
 * feature-id map. For a given id, generateTextConfigParam picks the icon and text color, and
 * generateTextPainter turns that config into a drawer with a shadow, one or two strokes, or two
 * layers. Both methods throw RuntimeException for any id outside the twelve.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;

import androidx.annotation.NonNull;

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

public class SubtitleDrawer extends DecorationTextBasePainter {
    /**
     * These ids are the keys used by init and by both switches and are passed into each config;
     * adding a style needs an entry in all three places.
     */
    public static final String SUBTITLE_SHADOW1_TEXT_ID = "shadow_01";
    public static final String SUBTITLE_SHADOW2_TEXT_ID = "shadow_02";
    public static final String SUBTITLE_BORDER1_TEXT_ID = "border_01";
    public static final String SUBTITLE_BORDER2_TEXT_ID = "border_02";
    public static final String SUBTITLE_BORDER3_TEXT_ID = "border_03";
    public static final String SUBTITLE_BORDER4_TEXT_ID = "border_04";
    public static final String SUBTITLE_BORDER5_TEXT_ID = "border_05";
    public static final String SUBTITLE_BORDER6_TEXT_ID = "border_06";
    public static final String SUBTITLE_BORDER7_TEXT_ID = "border_07";
    public static final String SUBTITLE_BORDER8_TEXT_ID = "border_08";
    public static final String SUBTITLE_BORDER9_TEXT_ID = "border_09";
    public static final String SUBTITLE_BORDER10_TEXT_ID = "border_10";

    public static final int SUBTITLE_MAX_LINES = 10;

    /**
     * Converted from dp once, when the class initializes, so they keep the density in effect at
     * that time.
     */
    public static final int SHADOW_RADIUS = CommonUtil.dip2px(5f);
    public static final int SHADOW_DY = CommonUtil.dip2px(1f);

    /**
     * Single-stroke styles use the 4dp width; two-stroke styles add the 8dp stroke first and the
     * 4dp one second.
     */
    public static final int FIRST_STROKE_WIDTH = CommonUtil.dip2px(4f);
    public static final int SECOND_STROKE_WIDTH = CommonUtil.dip2px(8f);

    public static final int SUBTITLE_DEFAULT_TEXT_SIZE = CommonUtil.dip2px(30f);
    public static final int SUBTITLE_MAX_WIDTH = CommonUtil.dip2px(300f);
    public static final int SUBTITLE_ADDITIONAL_LINE_SPACING = CommonUtil.dip2px(8f);

    /**
     * Each drawer the factory builds sets exactly one of strokes, layers or shadow and passes null
     * for the other two; the last argument to the base is always null here.
     */
    private SubtitleDrawer(TextDrawConfigParam configParam, List<StrokeParams> strokes, List<LayerParam> layers, ShadowParams shadow) {
        super(configParam, strokes, layers, shadow, null);
    }

    public static class SubtitleTextFactory extends EditTextFactory {
        /**
         * A single instance with no fields serves all twelve ids and creates a new drawer on each
         * call.
         */
        public static final SubtitleTextFactory SUBTITLE_TEXT_FACTORY = new SubtitleTextFactory();

        /**
         * Must run before any of these ids is looked up; each id maps to the same factory but to
         * its own InternalFeatureId, so the feature id records the exact style.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_SHADOW1_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_SHADOW1_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_SHADOW_01)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_SHADOW2_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_SHADOW2_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_SHADOW_02)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER1_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER1_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_01)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER2_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER2_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_02)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER3_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER3_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_03)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER4_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER4_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_04)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER5_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER5_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_05)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER6_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER6_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_06)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER7_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER7_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_07)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER8_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER8_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_08)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER9_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER9_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_09)
                            .build());
            EditTextManager.getTextIdEditTextFactoryMap().put(SUBTITLE_BORDER10_TEXT_ID,
                    SUBTITLE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SUBTITLE_BORDER10_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_BORDER_10)
                            .build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // A null textId throws NullPointerException here, because a switch on a String calls
            // its hashCode; an unknown id reaches the default branch.
            switch (textId) {
                case SUBTITLE_SHADOW1_TEXT_ID:
                    // The two shadow styles differ from each other only in text color: white for
                    // shadow_01, black for shadow_02.
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_SHADOW1_TEXT_ID, R.drawable.subtitle_icon_shadow_01, Color.WHITE);
                case SUBTITLE_SHADOW2_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_SHADOW2_TEXT_ID, R.drawable.subtitle_icon_shadow_02, Color.BLACK);
                case SUBTITLE_BORDER1_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER1_TEXT_ID, R.drawable.subtitle_icon_border_01, Color.BLACK);
                case SUBTITLE_BORDER2_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER2_TEXT_ID, R.drawable.subtitle_icon_border_02, Color.WHITE);
                case SUBTITLE_BORDER3_TEXT_ID:
                    // Six-digit hex strings parse as fully opaque colors.
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER3_TEXT_ID, R.drawable.subtitle_icon_border_03, Color.parseColor("#5772DE"));
                case SUBTITLE_BORDER4_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER4_TEXT_ID, R.drawable.subtitle_icon_border_04, Color.WHITE);
                case SUBTITLE_BORDER5_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER5_TEXT_ID, R.drawable.subtitle_icon_border_05, Color.parseColor("#FFDB7B"));
                case SUBTITLE_BORDER6_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER6_TEXT_ID, R.drawable.subtitle_icon_border_06, Color.parseColor("#F9E971"));
                case SUBTITLE_BORDER7_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER7_TEXT_ID, R.drawable.subtitle_icon_border_07, Color.parseColor("#FFAEC1"));
                case SUBTITLE_BORDER8_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER8_TEXT_ID, R.drawable.subtitle_icon_border_08, Color.parseColor("#E64A39"));
                case SUBTITLE_BORDER9_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER9_TEXT_ID, R.drawable.subtitle_icon_border_09, Color.parseColor("#FC5637"));
                case SUBTITLE_BORDER10_TEXT_ID:
                    return EditTextPainterUtils.createSubtitleTextConfig(SUBTITLE_BORDER10_TEXT_ID, R.drawable.subtitle_icon_border_10, Color.WHITE);
                default:
                    // The message names the offending id, so an unregistered style fails at its
                    // first use.
                    throw new RuntimeException("generateTextConfigParam error no this config textId:" + textId);
            }
        }

        @NonNull
        @Override
        public BaseTextDrawer generateTextPainter(@NonNull String textId, @NonNull Map<String, ?> extraInfo) {
            // The config is built first, so an unknown id throws from generateTextConfigParam,
            // with that method's message, before the switch below is reached.
            TextDrawConfigParam configParam = generateTextConfigParam(textId).getTextDrawConfigParam();
            switch (textId) {
                case SUBTITLE_SHADOW1_TEXT_ID:
                case SUBTITLE_SHADOW2_TEXT_ID:
                    // Both shadow styles share one shadow: black at alpha 0x99 (60%), built from
                    // SHADOW_RADIUS, zero and SHADOW_DY. Each drawer receives a clone of the
                    // config.
                    return new SubtitleDrawer(configParam.clone(), null, null, new ShadowParams(Color.parseColor("#99000000"), SHADOW_RADIUS, 0, SHADOW_DY));
                case SUBTITLE_BORDER1_TEXT_ID:
                // border_01 and border_03 draw the same white 4dp stroke and differ only in text
                // color from the config: black versus #5772DE.
                case SUBTITLE_BORDER3_TEXT_ID:
                    // strokeParams is declared in this case but only assigned in later ones; a
                    // switch body is one scope, so moving this case below them would stop the code
                    // compiling.
                    List<StrokeParams> strokeParams = Lists.newArrayList(new StrokeParams(Color.WHITE, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER2_TEXT_ID:
                    // border_02 reverses border_01, with a black 4dp stroke around white text.
                    strokeParams = Lists.newArrayList(new StrokeParams(Color.BLACK, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER4_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    // Two-stroke styles, border_04 to border_09, all add the 8dp stroke before the
                    // 4dp one, and the list keeps that order when handed to the base painter.
                    strokeParams.add(new StrokeParams(Color.parseColor("#E9FD7A"), SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.BLACK, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER5_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    strokeParams.add(new StrokeParams(Color.WHITE, SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.BLACK, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER6_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    strokeParams.add(new StrokeParams(Color.parseColor("#FFBCC2"), SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.parseColor("#9A34B6"), FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER7_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    strokeParams.add(new StrokeParams(Color.WHITE, SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.parseColor("#5834A5"), FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER8_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    strokeParams.add(new StrokeParams(Color.parseColor("#2A74B8"), SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.WHITE, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER9_TEXT_ID:
                    strokeParams = Lists.newArrayList();
                    // In border_09 the wide stroke repeats the text color #FC5637 from the config.
                    strokeParams.add(new StrokeParams(Color.parseColor("#FC5637"), SECOND_STROKE_WIDTH));
                    strokeParams.add(new StrokeParams(Color.WHITE, FIRST_STROKE_WIDTH));
                    return new SubtitleDrawer(configParam.clone(), strokeParams, null, null);
                case SUBTITLE_BORDER10_TEXT_ID:
                    // Only border_10 uses layers instead of strokes: two LayerParam entries that
                    // share one 2dp stroke and differ in fill color and in the last argument, 3dp
                    // for the first and 0 for the second.
                    List<LayerParam> layers = Lists.newArrayList();
                    // This single StrokeParams object is passed to both layers, so any change to
                    // it reaches both.
                    StrokeParams stroke = new StrokeParams(Color.parseColor("#B70F27"), CommonUtil.dip2px(2f));
                    layers.add(new LayerParam(Color.parseColor("#FFA1B2"), stroke, null, null, 0, CommonUtil.dip2px(3f)));
                    layers.add(new LayerParam(Color.WHITE, stroke, null, null, 0, 0));
                    return new SubtitleDrawer(configParam.clone(), null, layers, null);
                default:
                    // Reached only by an id that passes the config switch but has no case here; at
                    // present both switches cover the same twelve ids.
                    throw new RuntimeException("generateTextPainter error no this painter textId:" + textId);
            }
        }

        @Override
        public int painterType() {
            return 2;
        }

        @Override
        public int showWhere() {
            return 272;
        }
    }
}
