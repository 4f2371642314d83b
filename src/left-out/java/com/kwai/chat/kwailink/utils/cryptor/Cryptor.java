/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, framing each
 * ciphertext as a 16-byte random IV followed by the cipher output. encrypt draws a fresh IV
 * through getRandomIV, which delegates to generateRandomSecretBytes, and prepends it with
 * ByteConvertUtils.mergeBytes. decrypt splits that prefix back off before running the cipher. Both
 * methods log and return null on any exception instead of throwing, so callers must check for
 * null.
 */
package com.kwai.chat.kwailink.utils.cryptor;

import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.utils.ByteConvertUtils;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provide simple encrypt or decrypt interface
 */
public abstract class Cryptor {

    public static final String TAG = "Cryptor";
    public static final int IV_LENGTH = 16;

    /**
     * Encrypt the raw bytes with the passvoid without encryption salt
     *
     * @param rawBytes   raw bytes to be encrypted
     * @param passBytes secret key bytes
     * @return secret bytes
     */
    public static byte[] encrypt(byte[] rawBytes, byte[] passBytes) {
        // The key must have a length AES accepts (16, 24 or 32 bytes); otherwise init throws and
        // the method returns null.
        try {
            Key keySpec = new SecretKeySpec(passBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A new IV on each call means encrypting the same input twice gives different output.
            // The IV is not kept secret and travels in front of the ciphertext.
            byte[] ivBytes = getRandomIV();
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            byte[] encryptedBytes = cipher.doFinal(rawBytes);

            // Output length is 16 plus the padded length; for example, 20 raw bytes pad to 32,
            // giving 48 bytes in all.
            return ByteConvertUtils.mergeBytes(ivBytes, encryptedBytes);
        } catch (Exception e) {
            KwaiLinkLog.e(TAG, "encrypt Exception " + e);
        }
        return null;
    }

    /**
     * Decrypt the encrypted bytes through the passvoid
     *
     * @param cipherBytes encrypted bytes
     * @param passBytes  secret key bytes
     * @return raw bytes
     */
    public static byte[] decrypt(byte[] cipherBytes, byte[] passBytes) {
        // An input of 16 bytes or fewer cannot hold an IV plus any ciphertext, so it is rejected
        // before any cipher work.
        if (cipherBytes == null || passBytes == null || cipherBytes.length <= IV_LENGTH) {
            return null;
        }

        try {

            // The layout mirrors encrypt: bytes 0 to 15 are the IV and the rest is ciphertext, so
            // 48 input bytes leave 32 bytes to decrypt.
            byte[] ivBytes = new byte[IV_LENGTH];
            byte[] realCipherBytes = new byte[cipherBytes.length - IV_LENGTH];
            System.arraycopy(cipherBytes, 0, ivBytes, 0, IV_LENGTH);
            System.arraycopy(cipherBytes, IV_LENGTH, realCipherBytes, 0, cipherBytes.length - IV_LENGTH);

            Key keySpec = new SecretKeySpec(passBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // update may return null or hold back the last block, and doFinal strips the padding
            // from what remains, so both outputs are joined below.
            byte[] updateBytes = cipher.update(realCipherBytes, 0, realCipherBytes.length);
            byte[] finalBytes = cipher.doFinal();

            int updateLen = (updateBytes == null ? 0 : updateBytes.length);
            int finalLen = (finalBytes == null ? 0 : finalBytes.length);
            int totalLen = updateLen + finalLen;
            // A plaintext that decrypts to zero bytes is reported as null, the same as a failure.
            if (totalLen <= 0) {
                return null;
            }

            byte[] decoded = new byte[totalLen];
            int copyPos = 0;
            if (updateBytes != null) {
                System.arraycopy(updateBytes, 0, decoded, copyPos, updateBytes.length);
                copyPos += updateBytes.length;
            }
            if (finalBytes != null) {
                System.arraycopy(finalBytes, 0, decoded, copyPos, finalBytes.length);
            }
            return decoded;
        } catch (Exception e) {
            KwaiLinkLog.e(TAG, "decrypt Exception " + e);
        }
        return null;
    }

    /**
     * Generate the size len of bytes as a random password
     */
    public static byte[] generateRandomSecretBytes(int len) {
        SecureRandom sr = new SecureRandom();
        try {
            String uuid = UUID.randomUUID().toString();
            sr.setSeed(uuid.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            KwaiLinkLog.e(TAG,e);
        }
        // len must not be negative; a negative value makes this allocation throw, and nothing here
        // catches it.
        byte[] secretBytes = new byte[len];
        sr.nextBytes(secretBytes);
        return secretBytes;
    }

    public static byte[] getRandomIV() {
        return generateRandomSecretBytes(IV_LENGTH);
    }
}
