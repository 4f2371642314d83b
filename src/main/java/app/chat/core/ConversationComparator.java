/*
 * Orders sequence ranges with null first, then by descending max sequence, with ties broken by
 * descending min sequence.
 */
package app.chat.core;

import app.message.model.SeqRange;

import java.util.Comparator;

public final class ConversationComparator implements Comparator<SeqRange> {

  @Override
  public int compare(SeqRange Range1, SeqRange Range2) {
    if (Range1 == null && Range2 != null)
      return -1;
    if (Range1 != null && Range2 == null)
      return 1;
    if (Range1 == null && Range2 == null)
      return 0;
    // Ranges that are equal by equals return 0 before any sequence check. For example, max 9
    // against max 7 returns -1, so the range with max 9 sorts first.
    if (Range1.equals(Range2))
      return 0;
    if (Range1.getMaxSeq() > Range2.getMaxSeq())
      return -1;
    if (Range1.getMaxSeq() < Range2.getMaxSeq())
      return 1;
    if (Range1.getMinSeq() > Range2.getMinSeq())
      return -1;
    if (Range1.getMinSeq() < Range2.getMinSeq())
      return 1;
    return 0;
  }
}
