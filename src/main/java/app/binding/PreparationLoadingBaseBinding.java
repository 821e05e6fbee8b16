/*
 * Holds the PreparationLoading view of a loading layout for the concrete binding that maps it; the
 * constructor passes the root and local field count to ViewDataBinding and keeps the loading view
 * as its one field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.daldania.at800.widget.PreparationLoading;

public abstract class PreparationLoadingBaseBinding extends ViewDataBinding {

    public final PreparationLoading loadingView;

    public PreparationLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bg, RelativeLayout loadLayout, PreparationLoading loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
}
