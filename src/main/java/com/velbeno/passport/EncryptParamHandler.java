/*
 * Scrambles strings with an RC4-style keystream: the key drives a 256-byte permutation, and bytes
 * drawn from it are XORed with the input. Strings travel as UTF-8 bytes and Base64 text, and
 * encryptWithFix wraps the result in a marker template using a lazily created default instance.
 * XOR with the same keystream undoes itself, so encrypt and decrypt run the same routine.
 */
package com.velbeno.passport;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.Locale;

public class EncryptParamHandler {

    /**
     * Decoded with the same Base64 flags that the text methods use.
     */
    public static final byte[] XOR_KEY = Base64.decode("bEU2djh1NEApWVlNVTBydVUyMVBlUFcyR0BlcGZnRWhxJEtAWjFMXl43VERDYiElUFp1NFYqalcyY0tQVCRxQUxLMytoemd2X0BKWUhANFkhQll4QXBJeG5Oc1loMCUmZHRqJWY", 11);

    public static final String TEMPLATE_FIX = "ZTSP__%s__ZTSP";

    public final byte[] key;

    public static final int SIZE = 256;

    /**
     * An empty key is rejected too, since initState reads key[0] and takes the position modulo the
     * key length.
     */
    public EncryptParamHandler(@NonNull byte[] key) {
        if (key == null || key.length == 0) {
            throw new NullPointerException("key cannot be null");
        }
        this.key = key;
    }

    public static EncryptParamHandler sDefaultEncryptParamHandler;

    /**
     * 先对@param value进行加密，加密后再用ZTSP__%s__ZTSP处理
     */
    public static String encryptWithFix(String value) {
        return String.format(Locale.US, TEMPLATE_FIX, getDefault().encrypt(value));
    }

    public static EncryptParamHandler getDefault() {
        if (sDefaultEncryptParamHandler == null) {
            sDefaultEncryptParamHandler = new EncryptParamHandler(XOR_KEY);
        }
        return sDefaultEncryptParamHandler;
    }

    public String decrypt(String value) {
        if (value == null || value.length() <= 0) {
            return "";
        }
        try {
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING; any decode or charset failure is
            // rethrown wrapped in RuntimeException.
            byte[] result = decrypt(Base64.decode(value, 11));
            return new String(result, "UTF-8");
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    public String encrypt(String value) {
        if (value == null || value.length() <= 0) {
            return "";
        }
        try {
            byte[] result = encrypt(value.getBytes("UTF-8"));
            return Base64.encodeToString(result, 11);
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    public byte[] decrypt(byte[] value) {
        return handle(value);
    }

    public byte[] encrypt(byte[] value) {
        return handle(value);
    }

    private byte[] initState() {
        byte[] state = new byte[SIZE];
        for (int i = 0; i < SIZE; i++) {
            state[i] = (byte) i;
        }
        int keyLen = 0;
        int j = 0;
        // Starting from the identity permutation, each step swaps entries chosen with the next key
        // byte, cycling through the key: a 3-byte key is read as bytes 0, 1, 2, 0, 1, 2 and so on.
        for (int i = 0; i < SIZE; i++) {
            // Masking with 0xFF reads bytes as unsigned and keeps j within 0..255.
            j = j + (state[i] & 0xFF) + (this.key[keyLen] & 0xFF) & 0xFF;
            byte temp = state[i];
            state[i] = state[j];
            state[j] = temp;
            keyLen += 1;
            keyLen %= this.key.length;
        }
        return state;
    }

    private byte[] handle(byte[] input) {
        if ((input == null) || (input.length == 0)) {
            return null;
        }
        byte[] result = new byte[input.length];
        // The state is rebuilt on each call, so every call restarts the keystream and equal inputs
        // give equal outputs.
        byte[] state = initState();
        int rPos = 0;
        int k = 0;
        int i = 0;
        for (int j = 0; k < input.length; ) {
            j = j + 1 & 0xFF;
            i = i + (state[j] & 0xFF) & 0xFF;
            byte temp = state[j];
            state[j] = state[i];
            state[i] = temp;
            // Each output byte is the input byte XORed with the state entry indexed by the sum of
            // the two entries just swapped.
            int n = (state[i] & 0xFF) + (state[j] & 0xFF) & 0xFF;
            result[rPos] = ((byte) (input[k] ^ state[n]));

            rPos++;
            k++;
        }
        return result;
    }
}
