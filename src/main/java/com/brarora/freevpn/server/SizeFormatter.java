/*
 * Turns byte counts into short display text, either in adaptive units or in fixed megabytes. Both
 * use the US locale, so the decimal separator is always a dot.
 */
package com.brarora.freevpn.server;

import java.util.Locale;

/**
 * Byte counts as text.
 */
public class SizeFormatter {

    /**
     * Bytes in the largest unit that keeps the value at 1 or more: SI units (1000, kB) when si is
     * true, binary units (1024, KiB) otherwise. Example: 1536 gives "1.5 KiB", or "1.5 kB" with si.
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent is the whole power of the unit. For 1536 bytes with unit 1024 the log ratio
        // is about 1.06, so the exponent is 1 and the prefix is at index 0, K.
        int exponent = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exponent), prefix);
    }

    /**
     * Bytes as megabytes with two decimals, e.g. 1572864 gives "1.50".
     */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }
}
