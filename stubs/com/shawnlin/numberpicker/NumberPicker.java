// Stand-in for the NumberPicker library (com.shawnlin.numberpicker.NumberPicker), not the library
// itself: the platform's number picker under the library's name. The delegate screen uses only
// members the platform picker has (min/max/value, displayed values, value change listener).
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
