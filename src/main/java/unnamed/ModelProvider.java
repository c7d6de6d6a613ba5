package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

/**
 * Provides {@link Clearable} instances, keeping them in a {@link CleanableStore}.
 */
public class ModelProvider {
    private final CleanableStore store;
    private final Factory factory;

    /**
     * Creates {@code ModelProvider}, which will create instances via the given
     * {@code Factory} and retain them in the store of the given {@code StoreOwner}.
     *
     * @param owner   {@code StoreOwner} whose {@link CleanableStore} will be used to
     *                retain the instances
     * @param factory a {@code Factory} to instantiate new instances
     */
    public ModelProvider(@NonNull StoreOwner owner,
                         @NonNull Factory factory) {
        // Instances go into the owner's store, so any provider on that store sees the same keys.
        this(owner.getViewModelStore(), factory);
    }

    /**
     * Creates {@code ModelProvider}, which will create instances via the given
     * {@code Factory} and retain them in the given {@code CleanableStore}.
     *
     * @param store   {@code CleanableStore} where the instances will be stored.
     * @param factory a {@code Factory} to instantiate new instances
     */
    public ModelProvider(@NonNull CleanableStore store,
                         @NonNull Factory factory) {
        this.factory = factory;
        this.store = store;
    }

    /**
     * Returns an existing instance or creates a new one, keyed by the canonical name
     * of the given class.
     *
     * @param modelClass The class to create an instance of if none is present.
     * @param <T>        The type parameter for the instance.
     * @return An instance of the given type {@code T}.
     */
    @MainThread
    @NonNull
    public <T extends Clearable> T get(@NonNull Class<T> modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no stable key can be built for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // Class a.b.C gives the key "android.arch.lifecycle.ViewModelProvider.DefaultKey:a.b.C",
        // so the same class always maps to the same entry in the store.
        return get("android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
    }

    /**
     * Returns the instance stored under the given key if it has the requested type,
     * or creates a new one through the factory and stores it under that key.
     *
     * @param key   The key to use identify the model.
     * @param clazz The class to create an instance of if none is present.
     * @param <T>   The type of the instance.
     * @return An instance of the given type {@code T}.
     */
    @SuppressWarnings("unchecked")
    @MainThread
    @NonNull
    public <T extends Clearable> T get(@NonNull String key, @NonNull Class<T> clazz) {
        // Any instance already stored under this key, by either get overload, is found here.
        Clearable clearable = store.get(key);

        // A missing entry (null) fails isInstance, as does an entry of another type under the same
        // key.
        if (clazz.isInstance(clearable)) {
            return (T) clearable;
        }

        clearable = factory.create(clazz);
        // Replaces whatever was stored under the key, so later calls return this new instance.
        store.put(key, clearable);
        //noinspection unchecked
        return (T) clearable;
    }

    /**
     * Interface responsible for creating a {@code Clearable}.
     */
    public interface Factory {
        /**
         * Creates a new instance of the given {@code Class}.
         *
         * @param clazz a {@code Class} whose instance is requested
         * @param <T>   The type parameter for the {@code Clearable}.
         * @return a newly created {@code Clearable}
         */
        @NonNull
        <T extends Clearable> T create(@NonNull Class<T> clazz);
    }
}
