/*
 * Hashes bytes with MD5 and writes each of the 16 digest bytes as two hex digits, giving 32
 * characters, or null if hashing throws.
 */
package com.selletec.xhhelper.utils;

import java.security.MessageDigest;

/**
 * MD5 of bytes as lower-case hex text.
 */
public class MD5Helper {

    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                // b & 0xff maps -1 to "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
