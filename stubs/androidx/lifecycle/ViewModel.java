// Stand-in for Lifecycle's ViewModel.
package androidx.lifecycle;

public abstract class ViewModel {

    // The store is dropping this model. A model holding resources frees them here.
    protected void onCleared() {
    }
}
