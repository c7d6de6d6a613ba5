package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorravex.R;

/**
 * Bottom sheet with camera, album and cancel buttons. Camera and album call the matching
 * PhotoSelectListener method, and all three buttons dismiss the sheet afterwards. Both
 * constructors share initView, which inflates the layout, finds the buttons, makes this dialog
 * their click handler and pins a full-width window to the bottom.
 */
public class PhotoSelectDialog extends Dialog implements View.OnClickListener {

    private Button cameraBtn;
    private Button albumBtn;

    protected Button cancelBtn;

    public interface PhotoSelectListener {

        public void onCarmeraClick();

        public void onAlbumClick();
    }

    private PhotoSelectListener listener;

    /**
     * Can be set at any time before a click. With no listener, camera and album only close the
     * sheet.
     */
    public void setOnActionListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public PhotoSelectDialog(Context context) {
        super(context);
        initView(context);
    }

    public PhotoSelectDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.pickphoto_select_dialog);
        // Views must be found before clicks are bound, or bindClicks would hit null buttons.
        findViews();
        bindClicks();
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width, with height wrapped to the three buttons.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void findViews() {
        cameraBtn = (Button) findViewById(R.id.btn_carmera);
        albumBtn = (Button) findViewById(R.id.btn_album);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
    }

    private void bindClicks() {
        cameraBtn.setOnClickListener(this);
        albumBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each callback runs before dismiss, so the listener acts while the sheet is still
        // showing.
        switch (view.getId()) {
            case R.id.btn_album:
                if (listener != null) {
                    listener.onAlbumClick();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_carmera:
                if (listener != null) {
                    listener.onCarmeraClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
