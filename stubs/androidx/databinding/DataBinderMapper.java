// Stands in for the data-binding runtime's DataBinderMapper: turns an inflated layout into its
// binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the library's abstract getLayoutId and convertBrIdToString.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /**
     * The mappers of the modules this one depends on; none unless a mapper says otherwise.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
