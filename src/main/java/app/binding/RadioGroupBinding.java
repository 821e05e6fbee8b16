/*
 * Abstract base for the radio setting screen, keeping the radio group, the included toolbar
 * binding and the text variable that subclasses forward to the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioGroup radioGroup;
  public final ToolbarBinding toolbarBinding;
  public String text;
  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton ECOBut, ToolbarBinding toolbarBinding, RadioGroup radioGroup,
      RadioButton standardBut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // The toolbar becomes a child binding when it is present.
    ViewDataBinding includedBinding = this.toolbarBinding;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.radioGroup = radioGroup;
  }
  public abstract void setText(String text);
}
