/*
 * Declares a unit-selection screen with an included toolbar binding and a radio group of unit
 * choices, plus the title forwarded to the toolbar. The toolbar binding, when present, is
 * registered with setContainedBinding so its rebinds go through this binding.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class UnitSelectBaseBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RadioGroup unitRadioGroup;

    public String title;

    public UnitSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton bac1000But, RadioButton bac100But, RadioButton gLBut, ToolbarBinding toolbar, RadioButton mg100mgBut, RadioButton mgLBut, RadioGroup unitRadioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.unitRadioGroup = unitRadioGroup;
    }
    public abstract void setTitle(String title);

}
