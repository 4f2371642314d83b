/*
 * Builds a path string that starts with $ from parallel arrays: for each of the first pathLength
 * entries, type 1 or 2 adds [argument] and types 3 to 5 add a dot followed by the name.
 */
package app.meta.signature;

public final class TypePathFormatter {

    public static String formatPath(int pathLength, int[] pathTypes, String[] pathNames, int[] pathArguments) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('$');
        // Each array must hold at least pathLength entries; a pathLength of 0 or less yields just
        // $.
        for (int i = 0; i < pathLength; i++) {
            int pathType = pathTypes[i];
            // Types 1 and 2 append an index, types 3 to 5 append a name.
            switch (pathType) {
                case 1:
                case 2:
                    stringBuilder.append('[').append(pathArguments[i]).append(']');
                    break;
                case 3:
                case 4:
                case 5:
                    stringBuilder.append('.');
                    // A null name still leaves the dot, and any other type adds nothing; for
                    // example, types {3,1}, names {"a",null} and arguments {0,2} give $.a[2].
                    if (pathNames[i] != null) stringBuilder.append(pathNames[i]);
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
