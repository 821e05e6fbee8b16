/*
 * Abstract base for list screens, exposing the toolbar, a title view, a date view and the recycler
 * view, plus the text variable that subclasses bind to the title through setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView titleView;
  public final RecyclerView recyclerView;
  public final TextView dateView;
  public String text;
  public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, RecyclerView recyclerView, TextView titleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
  public abstract void setText(String text);
}
