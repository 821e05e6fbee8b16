/*
 * Abstract base for the alarm screen binding. It holds the included toolbar binding, the save
 * button, the alarm input, the unit and tip views, and the title text that a subclass pushes into
 * the toolbar through setText.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AlarmBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarBinding;
  public final Button saveButton;
  public final EditText alarmEdit;
  public final TextView unitView;
  public final TextView tipView;
  public String text;
  public AlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText alarmEdit, ToolbarBinding toolbarBinding, Button saveButton, TextView tipView,
      TextView unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmEdit = alarmEdit;
    this.toolbarBinding = toolbarBinding;
    // Registers the included toolbar binding as a child so it is handled together with this
    // binding; registration is skipped when the include is absent.
    ViewDataBinding includedBinding = this.toolbarBinding;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.saveButton = saveButton;
    this.tipView = tipView;
    this.unitView = unitView;
  }
  public abstract void setText(String text);
}
