package com.velbeno.gifshow.memory;

import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * The style of one text slot of a memory's text template (an entry of the template's tmp.json, read
 * with gson): the picture's size, font size, colours, shadow, letter spacing and alignment; the text
 * itself is set from the memory's text list.
 */
public class TextGenerateJsonData {
    private int w;
    private int h;
    private float fontSize;
    private String color;
    private String shadowColor;
    private float shadowRadius;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private String letterSpacing;
    /** "left", "center" or "right". */
    private String textAlign;
    private String content;

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getColor() {
        return color;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    public String getLetterSpacing() {
        return letterSpacing;
    }

    public Paint.Align getTextAlign() {
        if ("center".equalsIgnoreCase(textAlign)) {
            return Paint.Align.CENTER;
        }
        return "right".equalsIgnoreCase(textAlign) ? Paint.Align.RIGHT : Paint.Align.LEFT;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Names the drawn picture: it changes with the text and with every style value. */
    public String getKey() {
        return Integer.toHexString(toString().hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "TextGenerateJsonData{w=" + w + ", h=" + h + ", fontSize=" + fontSize + ", color=" + color
                + ", shadowColor=" + shadowColor + ", shadowRadius=" + shadowRadius + ", shadowOffsetX="
                + shadowOffsetX + ", shadowOffsetY=" + shadowOffsetY + ", letterSpacing=" + letterSpacing
                + ", textAlign=" + textAlign + ", content=" + content + "}";
    }
}
