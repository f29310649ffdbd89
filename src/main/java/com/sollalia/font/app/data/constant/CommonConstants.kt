/*
 * Holds constants, though the object declares no members.
 */
package com.sollalia.font.app.data.constant

object CommonConstants {
}
