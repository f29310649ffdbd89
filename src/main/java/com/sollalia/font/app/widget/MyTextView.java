/*
 * AppCompatTextView subclass whose single protected constructor passes a null context.
 */
package com.sollalia.font.app.widget;

public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {
    protected MyTextView() {
        super(null);
    }
}
