/*
 * Result holding an int status set by the constructor and an extra code that stays -999 until
 * setExtra is called.
 */
package im.result;

/**
 * status and extra
 */
public class StatusResult extends ResultBase {
    public int status = -1;
    public int extra = -999;

    public StatusResult(int status) {
        this.status = status;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public int getExtra() {
        return extra;
    }
}
