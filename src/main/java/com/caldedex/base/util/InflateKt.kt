/*
 * Finds a ViewBinding class by reflection over the owner's generic superclass chain and calls that
 * class's static inflate method. For example, an owner whose superclass is declared with MyBinding
 * as a type argument gets MyBinding inflated without naming it. The receiver form has its own JVM
 * name, so both signatures can exist in this file.
 */
@file:JvmName("InflateKt")

package com.caldedex.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that owner's class names as a type argument of one of its
 * superclasses (the nearest one wins), through its static inflate(LayoutInflater, ViewGroup,
 * boolean), not attached to container.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> invokeInflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
    var clazz: Class<*>? = owner.javaClass
    while (clazz != null) {
        // Only type arguments written as a concrete class count. A type variable or a wildcard is
        // skipped, so the search climbs to an ancestor where the argument is fixed.
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    val inflate = argument.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    // inflate is static, so the receiver is null. getMethod throws if the class
                    // lacks this exact overload, and because the cast to VB is unchecked, a
                    // mismatched VB only fails where the caller uses the result.
                    return inflate.invoke(null, inflater, container, false) as VB
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type argument")
}

/**
 * Receiver form of invokeInflate(owner, inflater, container).
 */
@JvmName("invokeInflateOf")
fun <VB : ViewBinding> Any.invokeInflate(inflater: LayoutInflater, container: ViewGroup?): VB =
    invokeInflate(this, inflater, container)
