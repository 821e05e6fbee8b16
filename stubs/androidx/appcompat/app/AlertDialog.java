// Stand-in for AppCompat's AlertDialog Builder, built on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Sets whether Back and a touch outside close the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. A button without text is left out. */
        public android.app.AlertDialog show() {
            // Returns a framework android.app.AlertDialog, whereas AppCompat's Builder.show
            // returns an androidx.appcompat.app.AlertDialog.
            return new android.app.AlertDialog.Builder(this.context)
                    .setTitle(this.title)
                    .setMessage(this.message)
                    .setCancelable(this.cancelable)
                    .setNegativeButton(this.negativeText, this.negativeListener)
                    .setPositiveButton(this.positiveText, this.positiveListener)
                    .show();
        }
    }
}
