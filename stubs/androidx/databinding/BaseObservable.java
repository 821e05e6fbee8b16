// Stands in for the data-binding runtime's BaseObservable (shipped only as an AAR), which
// ViewDataBinding extends: tells property callbacks of a change.
package androidx.databinding;

/**
 * Keeps no callback registry, unlike the library's class.
 */
public class BaseObservable {

    /**
     * No property callbacks can be registered on these bindings, so there is nobody to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
