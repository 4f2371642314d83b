/*
 * Ascending order: priorities 1 and 5 compare as -4, so 1 sorts first.
 */
package app.cache;

import java.util.Comparator;

public final class TaskPriorityComparator implements Comparator<LaunchTask> {
	@Override
	public int compare(LaunchTask o1, LaunchTask o2) {
		return o1.getExecutePriority() - o2.getExecutePriority();
	}
}
