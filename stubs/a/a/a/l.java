// Stand-in for AppCompat's AlertDialog (obfuscated name a.a.a.l) and its Builder (l.a_2), built on android.app.AlertDialog.
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class l {

    /** The builder's parameters: f is the title, h the message. */
    public static class Params {
        public CharSequence f;
        public CharSequence h;
    }

    public static class a_2 {
        public final Params a_4 = new Params();
        private final Context context;
        private boolean cancelable = true;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets whether Back and a touch outside close the dialog. */
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Sets the negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Sets the positive button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. A button without text is left out. */
        public AlertDialog b() {
            return new AlertDialog.Builder(this.context)
                    .setTitle(this.a_4.f)
                    .setMessage(this.a_4.h)
                    .setCancelable(this.cancelable)
                    .setNegativeButton(this.negativeText, this.negativeListener)
                    .setPositiveButton(this.positiveText, this.positiveListener)
                    .show();
        }
    }
}
