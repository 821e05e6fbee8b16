// Stands in for the data-binding runtime's DataBindingUtil: sets an activity's content
// view and returns the binding of the layout through the app's DataBindingMapper.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

import app.ui.DataBindingMapper;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // Unlike the library, a merge layout's extra children are not bound.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView leaves the inflated layout as the only child of the content frame.
        return (T) new DataBindingMapper().getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
