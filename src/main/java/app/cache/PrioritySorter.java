/*
 * Sorts launch tasks in place, lowest execute priority first.
 */
package app.cache;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PrioritySorter {
    public static Comparator<LaunchTask> priorityComparator = new TaskPriorityComparator();

    public static void sortByPriority(List<LaunchTask> tasks) {
        // Lists of zero or one task are left alone. Collections.sort is stable, so tasks with
        // equal priority keep their order.
        if (tasks.size() <= 1) {
            return;
        }
        Collections.sort(tasks, priorityComparator);
    }
}
