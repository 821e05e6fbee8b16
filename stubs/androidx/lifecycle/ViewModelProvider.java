// Stand-in for Lifecycle's ViewModelProvider: its Factory and AndroidViewModelFactory.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {

    public interface Factory {

        // A new model of that class.
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class AndroidViewModelFactory implements Factory {

        // The shared factory; made on first use.
        private static AndroidViewModelFactory sInstance;

        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        public static AndroidViewModelFactory getInstance(Application application) {
            if (sInstance == null) {
                sInstance = new AndroidViewModelFactory(application);
            }
            return sInstance;
        }

        /**
         * Makes the model through its (Application) constructor when it has one, else through its
         * constructor without arguments.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                try {
                    // Any class with an (Application) constructor is made through it here; the
                    // library does this only for AndroidViewModel subclasses.
                    return modelClass.getConstructor(Application.class).newInstance(application);
                } catch (NoSuchMethodException noApplicationConstructor) {
                    return modelClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
