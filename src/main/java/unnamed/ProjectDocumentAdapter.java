/*
 * List adapter that binds each ProjectDocument to a row with its name and an icon chosen by
 * document type. Row taps go to the DocumentItemListener given to setOnActionClickListener, which
 * must be set before any row is tapped.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.ProjectDocument;
import com.lorravex.enumclass.ProjectDocumentType;

public class ProjectDocumentAdapter extends BaseListAdapter<ProjectDocument> {

	private final Context context;
	private DocumentItemListener actionListener;

	public ProjectDocumentAdapter(Context context) {
		this.context = context;
	}

	public void setOnActionClickListener(DocumentItemListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProjectDocument projectDocument = getItem(position);
		DocumentViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_project_document, null);
			holder = new DocumentViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			// 缓存存在就不必重新findViewById
			holder = (DocumentViewHolder)convertView.getTag();
		}
		
		holder.titleView.setText(projectDocument.getName());
		
		// Calling equals on the constant handles a null type, which falls to the arrow icon like
		// every non-Download type.
		if(ProjectDocumentType.Download.equals(projectDocument.getProjectDocumentType())){
			holder.iconView.setBackgroundResource(R.drawable.jg_download);
		}else{
			holder.iconView.setBackgroundResource(R.drawable.nav_icon_right);			
		}
		
		// Set again on every bind so a recycled row reports its current position; with no listener
		// set, a tap throws NullPointerException here.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionListener.onItemClick(position);
			}
		});
		
		return convertView;
	}

	/**
	 * Keeps the title and icon views found once per inflated row.
	 */
	public class DocumentViewHolder {
		private final TextView titleView;
		private final ImageView iconView;

		public DocumentViewHolder(View view) {
			this.titleView = (TextView)view.findViewById(R.id.tv_document_title);
			this.iconView = (ImageView)view.findViewById(R.id.img_icon);
		}
	}

	public interface DocumentItemListener {
		public void onItemClick(int position);
	}
}
