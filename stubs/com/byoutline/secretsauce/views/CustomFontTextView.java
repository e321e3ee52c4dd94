/*
 * Stand-in for the library's text view with a custom font (not served by any registry): a plain
 * TextView in the system font.
 */
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTextView extends TextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
