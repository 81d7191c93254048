/*
 * Maps a string character by character through initial(). That method encodes each non-ASCII char
 * as GB2312, rebuilds its two-byte code and scans BOUNDARIES for the band that holds the code.
 */
package com.example.jiuguodian.utils;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials of Chinese text. GB2312 orders its first-level hanzi by pinyin, so the code of a
 * character falls between the first codes of two initials; the lower one is its letter.
 */
public class PinyinUtils {

    /**
     * First GB2312 code (high byte * 256 + low byte) of each initial in LETTERS; the last entry is
     * the end of the first level (0xD7FA).
     */
    private static final int[] BOUNDARIES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481, 55290};
    /**
     * One letter for each band, 23 in all, so BOUNDARIES has one more entry than LETTERS. i, u and
     * v have no band.
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    /**
     * Each first-level hanzi becomes its lower-case initial; every other character is kept as it
     * is. "北京" gives "bj", "Paris" stays "Paris".
     */
    public static String getPingYin(String chinese) {
        StringBuilder sb = new StringBuilder();
        // A null argument throws NullPointerException on length().
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        // ASCII is returned at once, which keeps Latin letters, digits and punctuation as they
        // are.
        if (c < 0x80) {
            return c;
        }
        byte[] b;
        try {
            // A char that GB2312 cannot encode becomes one replacement byte, so the length check
            // below returns it unchanged.
            b = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (b.length != 2) {
            return c;
        }
        // The & 0xff undoes Java's signed bytes. A high byte of 0xB5 (-75 as a byte) and a low
        // byte of 0xC4 give 46532. That lies in [BOUNDARIES[3], BOUNDARIES[4]) and so yields
        // LETTERS.charAt(3), 'd'.
        int code = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return LETTERS.charAt(i);
            }
        }
        // Codes below the first entry or at or above the last entry match no band and are kept.
        return c;
    }
}
