/*
 * Abstract base binding that only exposes the custom loading view taken from the mapped layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.daldania.at800.widget.LoadView;

public abstract class LoadBinding extends ViewDataBinding {
  public final LoadView loadView;
  public LoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }
}
