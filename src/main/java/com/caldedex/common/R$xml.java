/*
 * Id of the file_paths XML resource, referenced by its int value.
 */
package com.caldedex.common;

public final class R$xml {
    public static final int file_paths = 0x7f140009;

    private R$xml() {
    }
}
