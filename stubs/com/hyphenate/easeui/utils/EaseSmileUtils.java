// Stand-in for the EaseUI kit (com.hyphenate.easeui.utils.EaseSmileUtils): only the members this
// app calls. The stand-in has no emoticon images, so the text stays as typed.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
