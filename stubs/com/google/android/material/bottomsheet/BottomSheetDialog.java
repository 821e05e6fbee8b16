// Stand-in for Material's BottomSheetDialog, built on android.app.Dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheetDialog extends Dialog {

    /** The dialog sits at the bottom of the screen, as wide as the screen, without a title. */
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // The sheet cannot be dragged here; Material's can be swiped down to dismiss it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
