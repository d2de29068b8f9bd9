// Stand-in for AppCompat's AppCompatTextView: AppCompat comes only as an AAR whose classes need its
// own compiled resources, which aapt can't link here. It is a plain TextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Lacks the Context-only constructor that AppCompat's AppCompatTextView has.
 */
public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
