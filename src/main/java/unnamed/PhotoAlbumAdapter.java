/*
 * Adapts photo albums for a list. Each row shows a cover loaded from a local file path, then the
 * album name followed by the photo count in full-width parentheses. Items come from
 * BaseListAdapter through getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.PhotoAlbumInfo;

/**
 * 相册列表: 封面、相册名和张数
 */
public class PhotoAlbumAdapter extends BaseListAdapter<PhotoAlbumInfo> {
    private LayoutInflater inflater;

    public PhotoAlbumAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, but the child views are looked up again on every bind.
            convertView = inflater.inflate(R.layout.item_photo_album, parent, false);
        }
        PhotoAlbumInfo album = getItem(position);
        ImageView cover = (ImageView) convertView.findViewById(R.id.iv_album_cover);
        CacheManager.getInstance().displayImage(PathConstants.FILE_PREFIX + album.pathFile, cover);
        TextView name = (TextView) convertView.findViewById(R.id.tv_album_name);
        name.setText(album.nameAlbum + "（" + album.photoCount + "）");
        return convertView;
    }
}
