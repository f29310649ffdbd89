/*
 * Color resource ids for this module, used instead of literal colors.
 */
package com.caldedex.common;

public final class R$color {
    public static final int colorAccent = 0x7f06005f;

    public static final int white = 0x7f06031f;

    private R$color() {
    }
}
