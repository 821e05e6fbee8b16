// Stand-in for Lifecycle's ViewModelStore.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {

    // The screen's models by key.
    private final HashMap<String, ViewModel> map = new HashMap<>();

    // Keeps the model under the key; a model it displaces is told it is cleared.
    public final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = map.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    // The model kept under the key, or null.
    public final ViewModel get(String key) {
        return map.get(key);
    }

    // Every model is told it is cleared, then all are forgotten.
    public final void clear() {
        for (ViewModel model : map.values()) {
            model.onCleared();
        }
        map.clear();
    }
}
