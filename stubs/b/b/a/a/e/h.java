// Stand-in for Material's BottomSheetDialog (obfuscated name b.b.a.a.e.h), built on android.app.Dialog.
package b.b.a.a.e;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class h extends Dialog {

    /** The dialog sits at the bottom of the screen, as wide as the screen, without a title. */
    public h(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The dialog's delegate, which looks up its views; the dialog is its own delegate. */
    public h a() {
        return this;
    }

    public View a(int id) {
        return findViewById(id);
    }
}
