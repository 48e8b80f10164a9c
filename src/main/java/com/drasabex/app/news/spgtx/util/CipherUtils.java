/*
 * String helpers plus a user id lookup. decodeShift subtracts a fixed offset from each character,
 * and decodeBase64 decodes UTF-8 text and trims it. getUserUuid returns a user id from preferences
 * or UidStore, or else a new random UUID.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class CipherUtils {
    public static final CipherUtils INSTANCE = new CipherUtils();

    private CipherUtils() {
    }

    // Uses the default shift of 16 when bit 2 of the mask is set.
    public static String decodeShiftDefault(CipherUtils cipherUtils, String obfuscatedText, int shift, int mask, Object unused) {
        if ((mask & 2) != 0) {
            shift = 16;
        }
        return cipherUtils.decodeShift(obfuscatedText, shift);
    }

    /**
     * Each char code is lowered by shift, so 'r' (114) with shift 16 becomes 'b' (98). A code
     * smaller than shift wraps around within the 16-bit char range.
     */
    public final String decodeShift(String obfuscatedText, int shift) {
        StringBuilder builder = new StringBuilder(obfuscatedText.length());
        for (int index = 0; index < obfuscatedText.length(); index++) {
            builder.append((char) (obfuscatedText.charAt(index) - shift));
        }
        return builder.toString();
    }

    /**
     * The decoded UTF-8 text is then trimmed at both ends.
     */
    public final String decodeBase64(String obfuscatedText) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
        // here.
        return trimWhitespace(new String(Base64.decode(obfuscatedText, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    // Strips leading and trailing whitespace, including Unicode space characters.
    private static String trimWhitespace(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean isWhitespace(char ch) {
        // isSpaceChar adds no-break spaces such as U+00A0, which Character.isWhitespace excludes.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Looks first for a saved KEY_USER_UUID, then asks UidStore, then makes a random UUID. Only
     * the random UUID is written back to prefs. If prefs are unavailable it is not stored, so
     * later calls may return a different id.
     */
    public final String getUserUuid(Context context) {
        PrefsCache prefsCache = PrefsCache.holder.getInstance();
        String string = prefsCache != null ? prefsCache.getString("KEY_USER_UUID") : null;
        if (!(string == null || string.isEmpty())) {
            return string;
        }
        String storedUid = UidStore.instance.getOrCreateUid(context);
        if (!(storedUid == null || storedUid.isEmpty())) {
            return storedUid;
        }
        String uuid = UUID.randomUUID().toString();
        PrefsCache savePrefs = PrefsCache.holder.getInstance();
        if (savePrefs != null) {
            savePrefs.putString("KEY_USER_UUID", uuid);
        }
        return uuid;
    }
}
