/*
 * Stand-in for the library's view helpers (not served by any registry): the one member the app
 * calls.
 */
package com.byoutline.secretsauce.utils;

import android.content.Context;

public class ViewUtils {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
