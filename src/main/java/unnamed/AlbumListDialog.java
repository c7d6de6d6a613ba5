/*
 * Bottom sheet that lists photo albums through PhotoAlbumAdapter. setItems fills the adapter.
 * Tapping a row reports that album to the OnAlbumClickListener given at construction, then closes
 * the sheet. showDialog and dismissDialog return false instead of acting when the dialog is
 * already in that state, and showDialog also refuses while the Activity is finishing. The context
 * must be an Activity, because showDialog casts it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorravex.R;
import com.lorravex.bean.PhotoAlbumInfo;

import java.util.List;

public class AlbumListDialog extends Dialog implements AdapterView.OnItemClickListener{
    private Context mContext;
    private ListView listView=null;
    private PhotoAlbumAdapter adapter;
    private OnAlbumClickListener albumClickListener;

    public interface OnAlbumClickListener{
        public void onAlbumClick(PhotoAlbumInfo  photoAlbumInfo);
    }

    public AlbumListDialog(Context context, OnAlbumClickListener onAlbumListener) {
        this(context, R.style.TransparentDialog, onAlbumListener);
    }

    public AlbumListDialog(Context context, int themeResId, OnAlbumClickListener onAlbumListener) {
        super(context, themeResId);
        setContentView(R.layout.pickphoto_album_list);
        mContext = context;
        albumClickListener = onAlbumListener;
        // This must run after setContentView, because initViews looks up list_view in that layout.
        initViews();
        //设置动画和样式
        getWindow().setWindowAnimations(R.style.pop_bottom_in_out_anim_style);
        getWindow().setGravity(Gravity.BOTTOM);
        int height = DisplayUtil.getWindowHeight(context);
        // Integer division happens first, so a window height of 1920 gives 1920 / 4 * 3 = 1440 and
        // a height of 1001 gives 250 * 3 = 750.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 4 * 3);
        setCanceledOnTouchOutside(true);

    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new PhotoAlbumAdapter(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (albumClickListener != null) {
            albumClickListener.onAlbumClick(adapter.getItem(position));
        }
        // The sheet closes even when no listener is set, so every tap ends the selection.
        dismissDialog();
    }

    public void setItems(List<PhotoAlbumInfo> items){
        adapter.setItems(items);
    }

    /**
     * 显示dialog
     */
    public boolean showDialog() {
        // The cast throws if the dialog was built with a non-Activity context.
        if (!isShowing() && !((Activity) mContext).isFinishing()) {
            show();
            return true;
        } else {
            return false;
        }
     }

    /**
     * Returns true whenever the dialog was showing, even if dismiss threw and the exception was
     * dropped.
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
