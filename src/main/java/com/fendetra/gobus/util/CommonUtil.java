/*
 * Static helpers: an MD5 hex digest of UTF-8 text, one shared Gson instance and a null-or-empty
 * list check.
 */
package com.fendetra.gobus.util;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 通用工具类
 */
public class CommonUtil {

    /**
     * Created once; every caller of jsonTool gets this same instance.
     */
    private static final Gson GSON = new Gson();

    /**
     * MD5摘要，返回小写十六进制字符串
     */
    public static String makMd5Digest(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps the leading zero, so each byte gives exactly two characters and the
                // result is always 32 long; byte 0x0a becomes "0a", not "a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both MD5 and UTF-8 must be supported on every Java platform, so this is not expected
            // to run; the cause is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static Gson jsonTool() {
        return GSON;
    }

    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }
}
