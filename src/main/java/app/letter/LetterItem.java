/*
 * A sortable list entry holding key, name, section and tag strings, plus a position that starts at
 * -1, together with a comparator that orders entries by section.
 */
package app.letter;

import java.util.Comparator;

/**
 * 排序的元素
 */
public final class LetterItem {
    public String key;
    public String name;
    public String section;
    public String tag;
    public int position = -1;

    /**
     * 分组排序
     */
    public static class LetterItemComparator implements Comparator<LetterItem> {
        @Override
        public int compare(LetterItem o1, LetterItem o2) {

            // 特殊处理井号
            if (o1.section.equals("#") ^ o2.section.equals("#")) {
                return o1.section.equals("#") ? -1 : 1;
            } else {
                return o1.section.compareTo(o2.section);
            }
        }
    }
}
