/*
 * Abstract base binding holding three image views from the points layout, stored in the order the
 * subclass passes them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PointsBaseBinding extends ViewDataBinding {
  public final ImageView pointOneView;
  public final ImageView pointSecondView;
  public final ImageView pointThreeView;
  public PointsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pointOneView, ImageView pointSecondView, ImageView pointThreeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointOneView = pointOneView;
    this.pointSecondView = pointSecondView;
    this.pointThreeView = pointThreeView;
  }
}
