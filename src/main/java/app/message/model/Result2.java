/*
 * Carries a result code with optional text and data. setText returns this, so new
 * Result2<>(code).setText(msg) builds and labels in one expression. The constructor without data
 * leaves data null.
 */
package app.message.model;

import androidx.annotation.NonNull;

public class Result2<T> {

    @NonNull
    public int code;
    public String text;
    public T data;

    public Result2(int code) {
        this.code = code;
    }

    public Result2(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Result2<T> setText(String text) {
        this.text = text;
        return this;
    }

    @NonNull
    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }

}
