/*
 * Base for a page made of an included toolbar binding and a title; the toolbar is registered as a
 * contained binding when present, and setTitle is left to the concrete class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public String title;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
    }
    public abstract void setTitle(String title);

}
