/*
 * Divides two ints under a chosen RoundingMode; ListPartitioner uses it with CEILING to count
 * partitions. Exact quotients return at once; otherwise the truncated quotient is moved one step
 * away from zero, in the direction given by signum, when the mode calls for it.
 */
package app.message.core;

import java.math.RoundingMode;

public class IntDivider {

    /**
     * A null mode means CEILING. divide(7, 2, CEILING): div 3, rem 1, signum 1, so the result is
     * 4; divide(-7, 2, CEILING): div -3, rem -1, signum -1, so no increment and the result is -3.
     */
    public static int divide(int numerator, int denominator, RoundingMode mode) {
        if (mode == null) {
            mode = RoundingMode.CEILING;
        }
        if (denominator == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = numerator / denominator;
        int rem = numerator - (denominator * div);
        if (rem == 0) {
            return div;
        }
        // -1 when the signs of numerator and denominator differ, else 1
        int signum = (((numerator ^ denominator) >> 31) | 1);
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                checkNoRemainder(rem == 0);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // halfDiff compares the remainder with the distance to the next multiple: positive
                // means past halfway, zero an exact tie. For 7/2, absRem 1 against 2 - 1 = 1 is a
                // tie, so HALF_UP gives 4, HALF_EVEN gives 4 because 3 is odd, and HALF_DOWN gives
                // 3.
                int halfDiff = absRem - (Math.abs(denominator) - absRem);
                if (halfDiff == 0) {
                    boolean roundUp;
                    if (mode == RoundingMode.HALF_UP) {
                        roundUp = true;
                    } else {
                        roundUp = (mode == RoundingMode.HALF_EVEN) & ((div & 1) != 0);
                    }
                    increment = roundUp;
                    break;
                }
                increment = halfDiff > 0;
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    public static void checkNoRemainder(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }


}
