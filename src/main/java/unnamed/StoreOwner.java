/*
 * Gives access to a CleanableStore through getViewModelStore.
 */
package unnamed;

/**
 * 持有 CleanableStore 的对象
 */
public interface StoreOwner {

    CleanableStore getViewModelStore();
}
