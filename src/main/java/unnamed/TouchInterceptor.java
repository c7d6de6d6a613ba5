/*
 * Contract for passing a MotionEvent to an implementer, which answers with a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean onTouch(MotionEvent event);
}
