package com.velbeno.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests and ciphers of the app: MD5 in lower-case hex (of a string's UTF-8 bytes, of bytes, or
 * of a file's content) and AES (CBC, PKCS5 padding) encryption.
 */
public final class DigestUtils {

  private static final char[] HEX = "0123456789abcdef".toCharArray();

  private DigestUtils() {
  }

  public static String md5Hex(String data) {
    return md5Hex(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
  }

  public static String md5Hex(byte[] data) {
    MessageDigest digest = md5();
    return toHex(digest.digest(data));
  }

  /** The MD5 of the file's content; "" when the file can't be read. */
  public static String md5Hex(File file) {
    MessageDigest digest = md5();
    try (InputStream in = new FileInputStream(file)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        digest.update(buffer, 0, read);
      }
    } catch (IOException e) {
      return "";
    }
    return toHex(digest.digest());
  }

  /** AES/CBC/PKCS5Padding of data with the key and the init vector's UTF-8 bytes. */
  public static byte[] aesEncrypt(byte[] data, byte[] key, String iv) {
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
          new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
      return cipher.doFinal(data);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("AES encryption failed", e);
    }
  }

  private static MessageDigest md5() {
    try {
      return MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String toHex(byte[] bytes) {
    char[] out = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      out[i * 2] = HEX[(bytes[i] >> 4) & 0xf];
      out[i * 2 + 1] = HEX[bytes[i] & 0xf];
    }
    return new String(out);
  }
}
