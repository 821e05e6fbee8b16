/*
 * Abstract base for the start screen binding. It exposes the battery progress bar, the start
 * button and three navigation images that a subclass supplies from its mapped layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class StartBaseBinding extends ViewDataBinding {
  public final ProgressBar batteryProgressBar;
  public final ImageView historyImage;
  public final ImageView instructionsImage;
  public final ImageView settingImage;
  public final Button startButton;
  public StartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar batteryProgressBar, ImageView historyImage, ImageView instructionsImage,
      LinearLayout navigationLayout, ImageView settingImage, Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryProgressBar = batteryProgressBar;
    this.historyImage = historyImage;
    this.instructionsImage = instructionsImage;
    this.settingImage = settingImage;
    this.startButton = startButton;
  }
}
