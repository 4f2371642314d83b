/*
 * Finds emoji in text using a prefix tree built from one pattern string of alternatives separated
 * by "|". parse strips parentheses, turns double backslashes into single ones, skips entries
 * holding both "[" and "-", and groups the rest under their first char. Children are kept sorted
 * so lookups can use binary search. EmojiMatcher steps through the text like
 * java.util.regex.Matcher: each find() resumes after the previous match, and start(), end() and
 * group() describe the latest one.
 */
package com.velbeno.gifshow.util.emoji;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EmojiFinder {
  /**
   * Root nodes, one per distinct first char, sorted by char for binSearch.
   */
  public Node[] nodes;

  public static Node binSearch(Node[] nodes, char elem) {
    return binSearch(nodes, elem, 0, nodes.length - 1);
  }

  public static EmojiFinder parse(String emojis) {
    EmojiFinder emojiFinder = new EmojiFinder();
    Map<Character, Node> builder = new HashMap<>();
    for (String emoji : emojis.replaceAll("\\(", "").replaceAll("\\)", "").replace("\\\\", "\\").split("\\|")) {
      if (emoji.contains("[") && emoji.contains("-")) {
        continue;
      }
      char first = emoji.charAt(0);
      Node node = builder.get(first);
      if (node == null) {
        builder.put(first, node = new Node(first));
      }
      for (int i = 1; i < emoji.length(); i++) {
        Node parent = node;
        node = parent.append(emoji.charAt(i));
        // Sorting after every insert keeps each child array ordered, which binSearch in depth()
        // relies on.
        parent.sort();
      }
      node.sort();
    }
    emojiFinder.nodes = builder.values().toArray(new Node[0]);
    Arrays.sort(emojiFinder.nodes);
    return emojiFinder;
  }

  public EmojiMatcher matcher(CharSequence src) {
    return new EmojiMatcher(src);
  }

  /**
   * Linear scan, used by append while the tree is being built.
   */
  public static Node search(Node[] nodes, char elem) {
    for (Node node : nodes) {
      if (node.keyChar == elem) {
        return node;
      }
    }
    return null;
  }

  public static Node binSearch(Node[] nodes, char elem, int left, int right) {
    while (left <= right) {
      // The unsigned shift keeps the midpoint correct even if left + right overflows int.
      int mid = (left + right) >>> 1;
      char cmp = nodes[mid].keyChar;
      if (cmp > elem) {
        right = mid - 1;
      } else if (cmp < elem) {
        left = mid + 1;
      } else {
        return nodes[mid];
      }
    }
    return null;
  }

  private static class Node implements Comparable<Node> {
    public char keyChar;
    public Node[] nodes;

    public Node(char keyChar) {
      this.keyChar = keyChar;
    }

    public Node append(char elem) {
      Node node = null;
      if (nodes != null) {
        node = search(nodes, elem);
      }
      if (node != null) {
        return node;
      }
      if (nodes == null) {
        nodes = new Node[1];
      } else {
        Node[] newNodes = new Node[nodes.length + 1];
        System.arraycopy(nodes, 0, newNodes, 0, nodes.length);
        nodes = newNodes;
      }
      nodes[nodes.length - 1] = node = new Node(elem);
      return node;
    }

    /**
     * Counts chars from index along a path that ends at a node with no children; returns
     * Integer.MIN_VALUE if the text ends first or a char has no child, and the +1 per level keeps
     * such failures negative.
     */
    public int depth(CharSequence charSequence, int index) {
      if (nodes == null) {
        return 0;
      }
      if (index >= charSequence.length()) {
        return Integer.MIN_VALUE;
      }
      Node node = binSearch(nodes, charSequence.charAt(index));
      if (node != null) {
        return node.depth(charSequence, index + 1) + 1;
      }
      return Integer.MIN_VALUE;
    }

    /**
     * E.g. with "AB" stored, match("AB", 0) on root A gets depth 1 and returns subSequence(0, 2) =
     * "AB"; a root with no children returns just its own char.
     */
    public CharSequence match(CharSequence charSequence, int index) {
      int depth = depth(charSequence, index + 1);
      if (depth < 0) {
        return null;
      }
      return charSequence.subSequence(index, index + depth + 1);
    }

    public void sort() {
      if (nodes == null) {
        return;
      }
      Arrays.sort(nodes);
    }

    @Override
    public int compareTo(@NonNull Node node) {
      // The difference of two chars always fits in an int, so this cannot overflow.
      return keyChar - node.keyChar;
    }
  }

  /**
   * Non-static, so it searches the enclosing finder's nodes.
   */
  public class EmojiMatcher {
    public String matchedText;
    /**
     * Starts at -1 so the first find() begins at index 0.
     */
    public int index = -1;
    public CharSequence src;
    public int len;

    public EmojiMatcher(CharSequence src) {
      this.src = src;
      len = src.length();
    }

    public boolean find() {
        if (matchedText != null) {
            // Moves to the last char of the previous match; the ++index below then steps past it,
            // so matches never overlap.
            index += matchedText.length() - 1;
        }
        while (++index < len) {
            char ch = src.charAt(index);
            // Chars from 0xE001 to 0xE7EC are reported as one-char matches without a tree lookup.
            if (ch >= 0xE001 && ch <= 0xE7EC) {
                matchedText = String.valueOf(ch);
                return true;
            }
            Node node = binSearch(nodes, ch);
          if (node != null) {
            CharSequence matched = node.match(src, index);
              if (matched != null) {
                matchedText = matched.toString();
                return true;
            }
          }
        }
        return false;
    }

    public String group() {
      return matchedText;
    }

    public int start() {
      return index;
    }

    public int end() {
      // Valid only after find() has returned true; before that matchedText is null.
      return index + matchedText.length();
    }

    /**
     * Replace emoji in <code>src</code> with <code>replacement</code>
     *
     * @param replacement Specific replacement for each emoji
     * @return <code>src</code> with every emoji replaced
     */
    public String replaceAll(String replacement) {
      // E.g. with "XY" stored, replaceAll("*") on "aXYb" gives "a*b". It continues from the
      // matcher's current position, so matches already passed by earlier find() calls are copied
      // unchanged.
      StringBuilder srcBuilder = new StringBuilder();
      int put = 0;
      while (find()) {
        if (put < start()) {
            srcBuilder.append(src.subSequence(put, start()));
        }
        srcBuilder.append(replacement);
        put = end();
      }
      if (put < len) {
        srcBuilder.append(src.subSequence(put, len));
      }
      return srcBuilder.toString();
    }
  }
}
