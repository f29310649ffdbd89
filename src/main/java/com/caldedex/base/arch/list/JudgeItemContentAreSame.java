/*
 * Lets ListHelper's default callback compare items by key alone.
 */
package com.caldedex.base.arch.list;

/**
 * Items with a key: two items with equal keys are the same item with the same content. A Java
 * interface, so Kotlin reads the key both as key and as getKey().
 */
public interface JudgeItemContentAreSame {
    Object getKey();
}
