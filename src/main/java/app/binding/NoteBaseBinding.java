/*
 * Abstract base for note screens made of the shared toolbar include plus a text variable that
 * subclasses forward to the toolbar through setText.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoteBaseBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarBinding;
  public String text;
  public NoteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Child registration is skipped when the include is absent.
    ViewDataBinding includedBinding = this.toolbarBinding;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
  }
  public abstract void setText(String text);
}
