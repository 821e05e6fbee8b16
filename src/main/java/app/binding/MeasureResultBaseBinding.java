/*
 * Declares the views and text values of a measurement-result screen that a concrete binding fills
 * in: an alarm image, complete and measure-again buttons, and title and message text views. The
 * view fields are final and set once by the constructor, while title and message hold the values
 * that the abstract setters receive and that the subclass turns into rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MeasureResultBaseBinding extends ViewDataBinding {

    public final ImageView alarmImage;
    public final Button completeButton;
    public final Button measureAgainButton;
    public final TextView titleView;
    public final TextView messageView;

    public String title;

    public String message;

    public MeasureResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView alarmImage, Button completeButton, Button measureAgainButton, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmImage = alarmImage;
        this.completeButton = completeButton;
        this.measureAgainButton = measureAgainButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    public abstract void setTitle(String title);
    public abstract void setMessage(String message);

}
