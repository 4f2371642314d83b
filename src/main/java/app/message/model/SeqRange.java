/*
 * Holds a range of message sequence numbers and round-trips it through JSON. Both ends default to
 * -1, which isValid rejects. The getters return the smaller and larger end whatever order the
 * fields were set in, while equals and hashCode compare the raw fields.
 */
package app.message.model;

import android.text.TextUtils;

import com.kwai.chat.components.mylogger.MyLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息的seq范围,支持序列化
 */
public class SeqRange implements JsonSerializable {
    /**
     * With the -1 defaults, isValid is false until both ends are set to 0 or more.
     */
    public long minSeq = -1;
    public long maxSeq = -1;

    public SeqRange() {
    }

    public SeqRange(long minSeq, long maxSeq) {
        this.minSeq = minSeq;
        this.maxSeq = maxSeq;
    }

    public SeqRange(String json) {
        fromJson(json);
    }

    /**
     * Example: minSeq 9 and maxSeq 4 give getMinSeq 4 and getMaxSeq 9.
     */
    public long getMinSeq() {
        return Math.min(minSeq, maxSeq);
    }

    public long getMaxSeq() {
        return Math.max(minSeq, maxSeq);
    }

    @Override
    public boolean equals(Object o) {
        // Compares raw fields, so (4, 9) and (9, 4) are unequal even though their getters match.
        if (this == o) {
            return true;
        }
        if (o == null || SeqRange.class != o.getClass()) {
            return false;
        }

        SeqRange seqRange = (SeqRange) o;

        if (minSeq != seqRange.minSeq) {
            return false;
        }
        return maxSeq == seqRange.maxSeq;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Folds each long into an int by xor of its high and low 32 bits, combined with 17 and 31.
        result = 31 * result + (int) (minSeq ^ (minSeq >>> 32));
        result = 31 * result + (int) (maxSeq ^ (maxSeq >>> 32));
        return result;
    }

    public void setMinSeq(long minSeq) {
        this.minSeq = minSeq;
    }

    public void setMaxSeq(long maxSeq) {
        this.maxSeq = maxSeq;
    }


    public boolean isZero() {
        return minSeq == 0 && maxSeq == 0;
    }

    //小于0是非法值
    public boolean isValid() {
        return minSeq >= 0 && maxSeq >= 0;
    }


    /**
     * Null or empty input returns false and keeps the current values. Invalid JSON is logged and
     * returns false. Missing keys become -1, so "{}" returns true with both ends -1.
     */
    public boolean fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        try {
            JSONObject obj = new JSONObject(json);
            minSeq = obj.optLong("minSeq", -1);
            maxSeq = obj.optLong("maxSeq", -1);
            return true;

        } catch (JSONException e) {
            MyLog.e(e);
        }
        return false;

    }

    @Override
    public JSONObject toJSONObject() {
        // A failed put is logged and the partly filled object is still returned.
        JSONObject obj = new JSONObject();
        try {
            obj.put("minSeq", minSeq);
            obj.put("maxSeq", maxSeq);
        } catch (JSONException e) {
            MyLog.e(e);
        }
        return obj;
    }

    public String toJsonString() {
        return toJSONObject().toString();
    }
}
