/*
 * Splits a list into consecutive views of a fixed size, the last possibly shorter; each view is a
 * subList of the original list, so both share the same elements.
 */
package app.message.core;

import java.math.RoundingMode;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class ListPartitioner {

    private static class Partitions<T> extends AbstractList<List<T>> {
        public final List<T> list;
        public final int partitionSize;

        public Partitions(List<T> list, int partitionSize) {
            this.list = list;
            this.partitionSize = partitionSize;
        }

        /**
         * For 10 elements in partitions of 3, indexes 0 to 3 cover [0,3), [3,6), [6,9) and [9,10);
         * an index at or past size() returns an empty list instead of throwing.
         */
        public List<T> get(int index) {
            if (!isOutOfRange(index, size())) {
                int start = this.partitionSize * index;
                return this.list.subList(start, Math.min(this.partitionSize + start, this.list.size()));
            }
            return Collections.emptyList();
        }

        /**
         * The partition count is recomputed on each call from the current list size, rounded up:
         * 10 elements by 3 gives 4.
         */
        public int size() {
            return IntDivider.divide(this.list.size(), this.partitionSize, RoundingMode.CEILING);
        }

        public boolean isEmpty() {
            return this.list.isEmpty();
        }

        public final boolean isOutOfRange(int index, int size) {
            return index >= size;
        }
    }
    /**
     * Carries the RandomAccess marker only when the backing list has it, so callers can choose
     * indexed loops over the partitions.
     */
    private static class RandomAccessPartitions<T> extends Partitions<T> implements RandomAccess {
        public RandomAccessPartitions(List<T> list, int partitionSize) {
            super(list, partitionSize);
        }
    }

    /**
     * A non-positive size, or a list shorter than partitionSize, returns a single partition
     * holding the original list itself; a list exactly partitionSize long goes through Partitions
     * and also yields one partition.
     */
    public static <T> List<List<T>> partition(List<T> list, int partitionSize) {
        if (partitionSize <= 0 || CollectionUtils2.size(list) < partitionSize) {
            return Collections.singletonList(list);
        }
        if (list instanceof RandomAccess) {
            return new RandomAccessPartitions<>(list, partitionSize);
        }
        return new Partitions<>(list, partitionSize);
    }

}
