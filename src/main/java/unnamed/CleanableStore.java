/*
 * Keeps Clearable objects by key and calls onCleared on each one when it is replaced by a put with
 * the same key or when the store is cleared.
 */
package unnamed;

import java.util.HashMap;

/**
 * 资源管理器
 */
public class CleanableStore {

    private final HashMap<String, Clearable> store = new HashMap<>();

    final void put(String key, Clearable clearable) {
        Clearable oldClearable = store.put(key, clearable);
        if (oldClearable != null) {
            oldClearable.onCleared();
        }
    }

    final Clearable get(String key) {
        return store.get(key);
    }

    public final void clear() {
        for (Clearable clearable : store.values()) {
            clearable.onCleared();
        }
        store.clear();
    }
}
