/*
 * Small centered HUD created only through createDialog. It shows a message with either a spinner
 * or an image. setMessage, setImage and showProgressBar each look up and keep their view, and show
 * then sets visibility from the stored flag and message. All three must run before show, which
 * uses those views directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorravex.R;

public class SimpleHudDialog extends Dialog {

    private boolean showProgress;
    private String message;

    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView messageView;

    private SimpleHudDialog(Context context, int theme) {
        super(context, theme);
    }

    public static SimpleHudDialog createDialog(Context context) {
        SimpleHudDialog dialog = new SimpleHudDialog(context, R.style.SimpleHUD);
        dialog.setContentView(R.layout.simplehud);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
        messageView = (TextView) findViewById(R.id.simplehud_message);
        messageView.setText(message);
    }

    public void setImage(int imageResValue) {
        imageView = (ImageView) findViewById(R.id.simplehud_image);
        // Zero or negative IDs keep the layout's image but still record the view for show.
        if (imageResValue > 0) {
            imageView.setImageResource(imageResValue);
        }
    }

    public void showProgressBar(boolean show) {
        this.showProgress = show;
        // Only stores the flag and finds the bar. Visibility changes happen in show.
        progressBar = (ProgressBar) findViewById(R.id.simplehud_progress);
    }

    @Override
    public void show() {
        super.show();
        // The spinner and the image are never visible together.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        imageView.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        // A null or empty message hides the text line.
        if (message == null || message.length() == 0) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
