// Stands in for the mapper of the data-binding adapters module. That module has no layouts, so
// it binds none.
package lib.databinding.adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lib.databinding.BinderMapper;
import lib.databinding.BindingComponent;

public class AdapterBinderMapper extends BinderMapper {

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
