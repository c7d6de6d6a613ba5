/*
 * Soft keyboard helpers. The observer infers keyboard height and visibility from the gap between
 * the decor view's height and the bottom of the visible window frame. Show, hide and toggle go
 * straight through InputMethodManager. getSoftInputHeight measures the same gap once, without
 * listening.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public interface OnSoftKeyBoardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts at -1 so the first layout pass reports; later passes report only when
                    // the gap changes.
                    int previousKeyboardHeight = -1;
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int displayHeight = rect.bottom;
                        int height = decorView.getHeight();
                        int keyboardHeight = height - displayHeight;
                        if (previousKeyboardHeight != keyboardHeight) {
                            // Example: decor height 1920 and frame bottom 1200 give a gap of 720
                            // and a ratio of 0.625, not above 0.8, so visible is true; a bottom of
                            // 1800 gives 0.9375 and visible false.
                            boolean hide = (double) displayHeight / height > 0.8;
                            listener.onSoftKeyBoardChange(keyboardHeight, !hide);
                        }
                        previousKeyboardHeight = keyboardHeight;
                    }
                });
    }
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            // Focus is requested first because showSoftInput acts on the view that is receiving
            // input.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.toggleSoftInput(0,0);
        }
    }

    public static boolean isSoftInputShow(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            boolean active = imm.isActive();
            Window window = activity.getWindow();
            // Reports shown when the input method is active and the window has any focused view,
            // without measuring the keyboard.
            return active && window.getCurrentFocus() != null;
        }
        return false;
    }

    public static int getSoftInputHeight(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom;
        int height = decorView.getHeight();
        return height - displayHeight;
    }
}
