/*
 * Id of the maxHeight attribute; R$styleable lists the same value.
 */
package com.caldedex.common;

public final class R$attr {
    public static final int maxHeight = 0x7f04039f;

    private R$attr() {
    }
}
