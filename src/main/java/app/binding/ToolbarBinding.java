/*
 * Abstract base for the shared toolbar layout, exposing the toolbar, its title view and the title
 * text that subclasses apply through setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView titleView;
  public String text;
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
  public abstract void setText(String text);
}
