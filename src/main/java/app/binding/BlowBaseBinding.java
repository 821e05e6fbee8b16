/*
 * Abstract base for the blow screen binding, holding the frame, the custom progress widget and the
 * status text view that a subclass passes in from the mapped layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldania.at800.widget.BlowProgress;

public abstract class BlowBaseBinding extends ViewDataBinding {
  public final FrameLayout blowFrame;
  public final BlowProgress blowProgress;
  public final TextView blowStatusView;
  public BlowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blowFrame, BlowProgress blowProgress, TextView blowStatusView,
      ImageView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blowFrame = blowFrame;
    this.blowProgress = blowProgress;
    this.blowStatusView = blowStatusView;
  }
}
