/*
 * A single callback that an object implements to be told it has been cleared.
 */
package unnamed;

/**
 * 可被 CleanableStore 清理的对象
 */
public interface Clearable {

    void onCleared();
}
