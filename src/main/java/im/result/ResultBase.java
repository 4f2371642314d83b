/*
 * Base of the result types that adds an optional message. withMessage sets it and returns this
 * typed as ResultBase, so a chained subclass needs a cast.
 */
package im.result;

public abstract class ResultBase {
    public String message;

    public String getMessage() {
        return message;
    }

    public ResultBase withMessage(String message) {
        this.message = message;
        return this;
    }
}
