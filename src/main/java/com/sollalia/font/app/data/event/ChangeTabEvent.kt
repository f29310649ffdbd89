/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.sollalia.font.app.data.event

class ChangeTabEvent {
}
