/*
 * Abstract base for the instructions screen. It keeps the included toolbar binding, two relative
 * layout sections and the text variable that subclasses push into the toolbar through setText.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NotesBaseBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarBinding;
  public final RelativeLayout instructionsLayout;
  public final RelativeLayout notesLayout;
  public String text;
  public NotesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding, RelativeLayout instructionsLayout,
      RelativeLayout notesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registers the toolbar as a child binding so it is handled together with this one; a null
    // include skips registration.
    ViewDataBinding includedBinding = this.toolbarBinding;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.instructionsLayout = instructionsLayout;
    this.notesLayout = notesLayout;
  }
  public abstract void setText(String text);
}
