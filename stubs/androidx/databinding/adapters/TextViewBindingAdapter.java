// Stands in for the data-binding adapters' TextViewBindingAdapter: the binding adapter that writes
// bound text into a TextView.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        // Always sets the text; the library skips text that has not changed.
        view.setText(text);
    }
}
