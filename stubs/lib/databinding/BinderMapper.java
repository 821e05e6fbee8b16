// Stands in for the data-binding runtime's DataBinderMapper: turns an inflated layout into its
// binding.
package lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BinderMapper {

    public abstract ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId);

    /**
     * The mappers of the modules this one depends on; none unless a mapper says otherwise.
     */
    public List<BinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
