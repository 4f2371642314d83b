/*
 * Plain mutable settings for an editor: hint text and color plus feature switches, read through
 * getters.
 */
package app.editor;

import com.zensarel.hlg.R;

public class EditorConfig {
    public CharSequence hint;
    public boolean emotionEnabled;
    public boolean cancelable;
    public boolean hotWordsEnabled;
    public boolean topicEnabled;
    public boolean atEnabled;
    public boolean multiline;
    /**
     * Only enabled and visible start true; every other switch starts false and hint starts null.
     */
    public boolean enabled = true;
    public boolean visible = true;

    /**
     * Holds a color resource id, not a resolved color value.
     */
    public int hintColor = R.color.text_search_hint_color;

    public CharSequence getHint() {
        return hint;
    }

    public int getHintColor() {
        return hintColor;
    }

    public boolean isEmotionEnabled() {
        return emotionEnabled;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isTopicEnabled() {
        return topicEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAtEnabled() {
        return atEnabled;
    }

    public boolean isHotWordsEnabled() {
        return hotWordsEnabled;
    }

    public boolean isMultiline() {
        return multiline;
    }
}
