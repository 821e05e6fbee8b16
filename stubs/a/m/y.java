// Stand-in for Lifecycle's ViewModelProvider.AndroidViewModelFactory (obfuscated name a.m.y).
package a.m;

import android.app.Application;

public class y implements z {

    // The shared factory (sInstance); its user sets it once.
    public static y a;

    private final Application application;

    public y(Application application) {
        this.application = application;
    }

    /**
     * Makes the model through its (Application) constructor when it has one, else through its
     * constructor without arguments.
     */
    @Override
    public <T extends x> T a(Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException noApplicationConstructor) {
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
