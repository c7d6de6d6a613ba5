/*
 * A Dialog with the TransparentDialog style that only DialogBuilder creates. The builder inflates
 * a layout, collects the window's size, gravity and dim values, and applies them to the dialog's
 * window on build. view() must come before getView, addViewOnclick or build, because all of them
 * use the inflated view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorravex.R;

/**
 * 自定义布局的Dialog, 由DialogBuilder创建
 */
public class DialogUtil extends Dialog {

    private DialogUtil(Context context) {
        super(context, R.style.TransparentDialog);
    }

    public static class DialogBuilder {
        private Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private float dimAmount = 0.5f;
        /**
         * Kept so that every build returns the same dialog.
         */
        private DialogUtil dialog;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout at once, so getView and addViewOnclick work before build.
         */
        public DialogBuilder view(int layoutRes) {
            // Inflated with a null parent, so the root's layout width and height are dropped; the
            // window size comes from width and height instead.
            view = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        /**
         * Converts a dimension resource to whole pixels.
         */
        public DialogBuilder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public DialogBuilder width(int width) {
            this.width = width;
            return this;
        }

        public DialogBuilder height(int height) {
            this.height = height;
            return this;
        }

        public DialogBuilder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogBuilder dimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public View getView(int id) {
            return view.findViewById(id);
        }

        public DialogBuilder addViewOnclick(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }

        /**
         * Returns the same dialog on every call; a layout given by view() since the last call
         * replaces its content.
         */
        public DialogUtil build() {
            if (dialog == null) {
                dialog = new DialogUtil(context);
            }
            // Skips setContentView when the view already has a parent, as it does after an earlier
            // build.
            if (view.getParent() == null) {
                dialog.setContentView(view);
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window attributes are applied on every build, so builder changes made after a
            // build take effect on the next one.
            lp.width = width;
            lp.height = height;
            lp.gravity = gravity;
            lp.dimAmount = dimAmount;
            window.setAttributes(lp);
            return dialog;
        }
    }
}
