/*
 * Chains TextViews into a cascading area picker where each level keeps the id chosen for it and
 * only the level after the last choice can be clicked. Calls run in order: getParentValue(view)
 * records the tapped view and returns the previous level's id, the caller loads that level's
 * areas, then showListDialog(list) writes the picked name into the view and selectArea stores the
 * id, clears all later levels and unlocks only the next one. validate and getValues read the ids;
 * setValues preloads them.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.lorravex.R;
import com.lorravex.bean.Area;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaPicker {


	/**上下文*/
	private Context context;
	/**当前点击的控件*/
	private TextView currentView;
	/**控件与节点的对应关系*/
	private Map<TextView, AreaNode> nodeMap;

	/** 用于管理省市县等节点 */
	class AreaNode {
		TextView view;
		String title;
		/**第几个*/
		int index;

		/**已选定的*/
		Long selectedId;
		AreaNode previous;
		AreaNode next;

		public AreaNode(TextView view, String title, int index) {
			this.view = view;
			this.title = title;
			this.index = index;
		}
	}

	/**
	 * 1:根据textView构造链表,除第一个外都不能点击
	 * 2:TextView ::: 链表节点
	 */
	public AreaPicker(Context context,String[] titles, TextView... views) {
		this.context = context;
		nodeMap = new HashMap<TextView, AreaNode>(views.length);
		AreaNode previous = null;
		int i = 0;
		for (TextView view : views) {
			// 构造节点
			AreaNode node = new AreaNode(view, titles[i], i);
			// 除第一个外都不能点击
			if (i > 0) {
				view.setClickable(false);
			}
			nodeMap.put(view, node);
			// 构造链表
			if (previous != null) {
				previous.next = node;
				node.previous = previous;
			}
			i++;
			previous = node;
		}
	}

	/**
	 * 弹出dialog,点击条目后写回当前控件并更新选定值
	 */
	public void showListDialog(List<Area> areaList) {

		// 当前已选定的省市县等
		AreaNode curNode = nodeMap.get(currentView);
		// Precondition: getParentValue must already have set currentView to a registered view,
		// otherwise curNode is null and reading its title fails.
		final ListDialog listDialog = new ListDialog(this.context,R.style.TransparentDialog);
		// 标题
		listDialog.addTitle("请选择" + curNode.title);

		// 回调效果(单击,写回已选定,关闭dialog)
		for(final Area area : areaList){
			listDialog.addItem(area.getName(), new ListDialog.ItemClickCallback() {
				@Override
				public void didClick(ListDialog dialog, String value) {
					currentView.setText(value);
					selectArea(area);
					dialog.dismissDialog();;
				}
			});
		}
		listDialog.showDialog();
	}

	/**
	 * 选定地区,并清除之后的省市县等
	 * 1:相同值跳过
	 * 2:清空及点击控制
	 */
	private void selectArea(Area area) {
		// 当前已选定的省市县等
		AreaNode curNode = nodeMap.get(currentView);
		// 相同值跳过
		Long areaId = area.getId();
		// Picking the same id again keeps the lower levels intact; a null stored id never matches,
		// so a first pick always proceeds.
		if (areaId.equals(curNode.selectedId)) {
			return;
		}
		// 已选定
		curNode.selectedId = areaId;

		// 选定完,清空下一步
		int validIndex = curNode.index;
		AreaNode node = curNode.next;
		// 清空及点击控制(仅下一级可点击)
		while (node != null) {
			node.view.setText("");
			node.selectedId = null;
			// Indices rise by one along the list, so only the node right after curNode has a
			// difference of 1. Example with three views: picking at index 0 clears indices 1 and
			// 2, enables 1 and disables 2.
			if (node.index - validIndex == 1) {
				node.view.setClickable(true);
			}
			if (node.index - validIndex > 1) {
				node.view.setClickable(false);
			}
			node = node.next;
		}
	}

	/**
	 * 校验是否都已选定
	 */
	public String validate() {
		// Values come in HashMap order, so when several levels are empty the title returned need
		// not be the lowest level; null means every level has an id.
		for (AreaNode area : nodeMap.values()) {
			if (area.selectedId == null) {
				return area.title + "不能为空";
			}
		}
		return null;
	}

	/**
	 * 获取Value
	 */
	public String[] getValues() {
		Collection<AreaNode> nodes = nodeMap.values();
		String[] selectedIds = new String[nodes.size()];
		for (AreaNode area : nodes) {
			// Placing by index keeps the array in level order; a level without a selection yields
			// the text "null".
			selectedIds[area.index] = area.selectedId + "";
		}

		return selectedIds;
	}

	/**
	 * 用于加载界面初始化默认值
	 */
	public void setValues(Long[] areaIds) {
		Collection<AreaNode> nodes = nodeMap.values();
		if (areaIds == null || areaIds.length != nodes.size()) {
			return;
		}

		for (AreaNode area : nodes) {
			// Only ids are restored, not the view text, and every level becomes clickable so any
			// of them can be changed.
			area.selectedId = areaIds[area.index];
			area.view.setClickable(true);
		}
	}

	/**
	 * 获取列表父Id
	 */
	public long getParentValue(TextView view) {
		currentView = view;
		AreaNode area = nodeMap.get(view);

		if (area == null || area.index == 0) {
			return 0;
		}
		if (area.previous == null) {
			return 0;
		}

		// Precondition: the previous level must have an id, since unboxing a null selectedId
		// throws NullPointerException.
		return (long) area.previous.selectedId;
	}


	/**
	 * Writes only the chosen text into the view and closes the dialog; node selection is not
	 * updated.
	 */
	public void showListDialog(TextView txtView,Area[] areas){
		final TextView view = txtView;
		final ListDialog listDialog = new ListDialog(this.context,R.style.TransparentDialog);
		// 标题
		listDialog.addTitle("请选择");

		// 回调效果(单击,写回控件)
		for(Area area : areas){
			listDialog.addItem(area.getName(), new ListDialog.ItemClickCallback() {
				@Override
				public void didClick(ListDialog dialog, String value) {
					view.setText(value);
					dialog.dismissDialog();
				}
			});
		}
		listDialog.showDialog();
	}


}
