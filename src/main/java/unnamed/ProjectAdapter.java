/*
 * Binds Project items from BaseListAdapter to list rows that show only the project name.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.Project;

/**
 * 产品列表：每行显示一个项目的名称，点击由列表的 OnItemClickListener 处理。
 */
public class ProjectAdapter extends BaseListAdapter<Project> {

	private final Context context;

	public ProjectAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing the parent with attachToRoot set to false keeps the row's layout params
			// without adding the row to the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_project_list, parent, false);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.tv_project_name);
		nameView.setText(getItem(position).getName());
		return convertView;
	}
}
