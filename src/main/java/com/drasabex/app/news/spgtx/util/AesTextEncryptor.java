/*
 * Turns a 13-digit timestamp into an encrypted token in three stages. mixWithPrime adds a
 * prime-derived offset and appends its index, mapDigitsToLetters swaps each digit for a letter,
 * and aesEncrypt runs AES/CBC with a key from ChannelProvider and an IV built from the same
 * timestamp. encrypt is the entry point and must set the IV first, because aesEncrypt reads the IV
 * from a thread-local and falls back to the shared static currentIv. On failure each stage logs
 * and returns its input, or the plain timestamp, instead of throwing.
 */
package com.drasabex.app.news.spgtx.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesTextEncryptor {
    /**
     * Maps the digit characters '0' to '9' onto the letters 'a' to 'j'; REVERSE_CHAR_MAP holds the
     * inverse, letter to digit.
     */
    public static final Map CHAR_MAP;
    public static final int[] PRIMES = {7, 13, 19, 23, 29, 31, 37, 41, 43, 47};
    public static final Map REVERSE_CHAR_MAP;

    static {
        HashMap charMap = new HashMap();
        CHAR_MAP = charMap;
        charMap.put('0', 'a');
        charMap.put('1', 'b');
        charMap.put('2', 'c');
        charMap.put('3', 'd');
        charMap.put('4', 'e');
        charMap.put('5', 'f');
        charMap.put('6', 'g');
        charMap.put('7', 'h');
        charMap.put('8', 'i');
        charMap.put('9', 'j');
        HashMap reverseCharMap = new HashMap();
        REVERSE_CHAR_MAP = reverseCharMap;
        for (Map.Entry entry : (Set<Map.Entry>) charMap.entrySet()) {
            reverseCharMap.put((Character) entry.getValue(), (Character) entry.getKey());
        }
    }

    /**
     * Example for 1234567890123: the last digit 3 gives index 3 and prime 23, so the sum
     * 1234567913123 gets "3" appended, giving "12345679131233". A negative timestamp not ending in
     * 0 yields a negative index; the caught exception then returns the plain timestamp.
     */
    public static String mixWithPrime(long timestamp) {
        try {
            int digit = (int) (timestamp % 10);
            int[] primes = PRIMES;
            int index = digit % primes.length;
            int prime = primes[index];
            return String.valueOf((prime * 1000) + timestamp) + index;
        } catch (Exception e) {
            System.err.println("第一层加密失败: " + e.getMessage());
            return String.valueOf(timestamp);
        }
    }

    /**
     * Characters other than digits pass through unchanged, so "12345679131233" becomes
     * "bcdefghjbdbcdd". A null text throws inside the try and comes back as null.
     */
    public static String mapDigitsToLetters(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                sb.append((Character) CHAR_MAP.getOrDefault(Character.valueOf(charAt), Character.valueOf(charAt)));
            }
            return sb.toString();
        } catch (Exception e) {
            System.err.println("第二层加密失败: " + e.getMessage());
            return text;
        }
    }

    public static String aesEncrypt(String text) {
        try {
            // An IV set by setIvByTimestamp on this thread wins; otherwise the last IV stored by
            // any thread in currentIv is used.
            String iv = (String) ivHolder.get();
            if (iv == null || iv.isEmpty()) {
                iv = currentIv;
            }
            // The key is the UTF-8 bytes of decodeConstant(). AES accepts only 16, 24 or 32-byte
            // keys, so any other length fails in init and the input text is returned unencrypted.
            SecretKeySpec secretKeySpec = new SecretKeySpec(ChannelProvider.INSTANCE.decodeConstant().getBytes(StandardCharsets.UTF_8), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The result is one line with no newlines.
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return Base64.encodeToString(instance.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            System.err.println("第四层加密失败: " + e.getMessage());
            return text;
        }
    }

    public static String encrypt(Long timestamp) {
        try {
            // If the timestamp is not 13 digits, no IV is set here and aesEncrypt uses currentIv
            // from an earlier call. A null timestamp throws at longValue and yields "". The
            // finally block clears the thread-local so it cannot carry into a later call on this
            // thread, while currentIv keeps its value.
            setIvByTimestamp(timestamp.longValue());
            return aesEncrypt(mapDigitsToLetters(mixWithPrime(timestamp.longValue())));
        } catch (Exception e) {
            System.err.println("加密失败: " + e.getMessage());
            return "";
        } finally {
            ivHolder.remove();
        }
    }

    /**
     * Fallback IV shared by all threads; it holds the last IV that any call to setIvByTimestamp
     * produced.
     */
    public static String currentIv = "";
    public static final ThreadLocal ivHolder = new ThreadLocal();

    /**
     * Builds the IV from the 13 characters of the timestamp plus the first three characters of
     * decodeConstant(), 16 characters in all, and stores it in both the thread-local and
     * currentIv. Any other length returns false and leaves both unchanged.
     */
    public static boolean setIvByTimestamp(long timestamp) {
        String valueOf = String.valueOf(timestamp);
        if (valueOf.length() != 13) {
            System.err.println("setAESIVByTimestamp 失败：时间戳格式不正确 " + timestamp);
            return false;
        }
        String iv = valueOf + ChannelProvider.INSTANCE.decodeConstant().substring(0, 3);
        ivHolder.set(iv);
        currentIv = iv;
        return true;
    }
}
