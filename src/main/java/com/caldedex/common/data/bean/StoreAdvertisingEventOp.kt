/*
 * Immutable value pairing an event type with an operator symbol and integer value, compared on all
 * three fields.
 */
package com.caldedex.common.data.bean

data class StoreAdvertisingEventOp(
    val eventType: String,
    val opSymbol: String,
    val opValue: Int
) {
    /**
     * A null or non-matching type yields false.
     */
    override fun equals(other: Any?): Boolean {
        val op = other as? StoreAdvertisingEventOp
        return op != null && op.eventType == eventType && op.opSymbol == opSymbol && op.opValue == opValue
    }

    override fun hashCode(): Int {
        // Folds field hashes with multiplier 31; overflow wraps.
        return (eventType.hashCode() * 31 + opSymbol.hashCode()) * 31 + opValue
    }
}
