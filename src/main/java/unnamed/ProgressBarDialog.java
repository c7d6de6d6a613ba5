package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorravex.R;

/**
 * Dialog with a title, a progress bar scaled 0 to 100 and a close icon whose handler the caller
 * supplies. Neither Back nor an outside touch closes it, so the close handler or dismissDialog
 * must. showDialog refuses while already visible or while the Activity context is finishing.
 */
public class ProgressBarDialog extends Dialog{
    private Context context;
    private TextView titleView;
    private ProgressBar progressBar;
    private ImageView closeView;
    private final int max = 100;
    /**
     * The last positive value passed to setProgressBar. It starts at 0.
     */
    private int progress;

    public ProgressBarDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_progress);
        titleView = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(max);
        closeView = (ImageView) findViewById(R.id.img_close);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Zero or negative values keep the last progress: setProgressBar(40) then setProgressBar(0)
     * leaves the bar at 40. Values above 100 are passed on, and the bar caps them at max.
     */
    public void setProgressBar(int num) {
        if (num > 0 ) {
            progress = num;
        }
        progressBar.setProgress(progress);
    }

    /**
     * A null listener keeps any earlier handler, and getIVClose exposes the icon for other
     * changes.
     */
    public void setClose(View.OnClickListener listener) {
        if (listener != null) {
            closeView.setOnClickListener(listener);
        }
    }

    public ImageView getIVClose(){
        return closeView;
    }

    /**
     * 显示dialog
     */
    public boolean showDialog() {
        if (!isShowing() && !((Activity) context).isFinishing()) {
            show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the dialog was showing, even if dismiss threw.
     */
    public boolean dismissDialog() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
            }
            return true;
        } else {
            return false;
        }
    }
}
