// Stand-in for AppCompat's androidx.appcompat.widget.Toolbar, built on android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The navigation button is only shown with an icon, so a toolbar given a navigation listener
     * and no icon gets the theme's up arrow.
     */
    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // AppCompat's Toolbar adds no icon on this call; this stub supplies the theme's up arrow.
        if (getNavigationIcon() == null) {
            TypedValue value = new TypedValue();
            if (getContext().getTheme().resolveAttribute(android.R.attr.homeAsUpIndicator, value, true)
                    && value.resourceId != 0) {
                setNavigationIcon(value.resourceId);
            }
        }
        super.setNavigationOnClickListener(listener);
    }
}
