/*
 * Abstract base for a row with three text views and the ItemInfo they display; subclasses store
 * the item and schedule a rebind through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.ItemInfo;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final TextView nameView;
  public final TextView subtitleView;
  public final TextView contentView;
  /**
   * Row data read by subclasses when they rebind.
   */
  public ItemInfo item;
  public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView subtitleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
  }
  public abstract void setItem(ItemInfo item);
}
