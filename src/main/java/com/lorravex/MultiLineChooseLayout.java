/*
 * Lays out text items in rows that wrap, and tracks which items are selected, acting either as a
 * radio group or as a set of independent toggles. The constructor reads styling attributes into
 * fields, and each ItemView copies those fields when setList creates it. onMeasure and onLayout
 * both walk the visible children left to right and start a new row when the next child would cross
 * the width. One shared ItemClickHandler updates the selection flags and then notifies the
 * optional listener. Saved state keeps every item text plus the first selected index, so the items
 * can be rebuilt after recreation.
 */
package com.lorravex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiLineChooseLayout extends ViewGroup {


	private final int highlightColor = Color.rgb(73, 193, 32);

	private int textColor;
	private int itemBackgroundColor;
	private int selectedTextColor;
	private int selectedBackgroundColor;
	private float textSize;
	private int horizontalSpacing;
	private int verticalSpacing;
	private int paddingHorizontal;
	private int paddingVertical;
	/**
	 * When true, a click clears the earlier selection before marking the new item; when false,
	 * each click toggles its item.
	 */
	private boolean singleSelect;
	private boolean singleLine;
	private final int invalidIndex = -1;
	private final int invalidValue = -1;
	private final int defaultSelectedColor = Color.rgb(73, 193, 32);
	private boolean layoutDirty = false;
	private float[] cornerRadii = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Either a pixel size or a negative layout constant, passed straight into each item's
	 * LayoutParams.
	 */
	private int itemWidth;
	private int itemHeight;
	private int borderWidth = 0;
	/**
	 * A negative value means no ems limit; it is forced to -1 whenever itemWidth is a layout
	 * constant.
	 */
	private int maxEms;

	private MultiLineChooseLayout.OnItemClickListener itemClickListener;
	private ItemClickHandler itemClickHandler = new ItemClickHandler();
	private ColorStateList textColorList;
	private ColorStateList backgroundColorList;

	public MultiLineChooseLayout(Context context) {
		this(context, null);
	}

	public MultiLineChooseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The defaults must exist before the attribute reads below fall back to them, and these
		// final fields are assigned only here, which the one-argument constructor reaches through
		// this(context, null).
		defaultTextSize = spToPx(13);
		defaultHorizontalSpacing = dipToPx(8);
		defaultVerticalSpacing = dipToPx(4);
		defaultPaddingHorizontal = dipToPx(0);
		defaultPaddingVertical = dipToPx(0);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags);
		try {
			textColor = ta.getColor(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_textColor,
					highlightColor);
			itemBackgroundColor = ta
					.getColor(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_backgroundColor, Color.WHITE);
			selectedBackgroundColor = ta.getColor(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_selectedBackgroundColor,
					defaultSelectedColor);
			selectedTextColor = ta.getColor(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_selectedTextColor, Color.WHITE);
			// getDimension already returns pixels, which is why ItemView sets the text size with
			// COMPLEX_UNIT_PX.
			textSize = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_textSize,
					defaultTextSize);
			horizontalSpacing = (int) ta.getDimension(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_horizontalSpacing,
					defaultHorizontalSpacing);
			verticalSpacing = (int) ta.getDimension(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_verticalSpacing,
					defaultVerticalSpacing);
			paddingHorizontal = (int) ta.getDimension(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_horizontalPadding,
					defaultPaddingHorizontal);
			paddingVertical = (int) ta.getDimension(
					com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_verticalPadding,
					defaultPaddingVertical);
			// Items are single-select when the attribute is absent.
			singleSelect = ta.getBoolean(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_radioMode, true);
			singleLine = ta.getBoolean(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_singleLine, false);
			// The default is WRAP_CONTENT. Non-negative values are taken as sp
			// and turned into px, for example 100 at a scale of 2.0 gives 200. Negative values
			// pass through as layout constants.
			itemWidth = ta.getInt(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
			if (itemWidth >= 0) {
				itemWidth = spToPx(itemWidth);
			}
			itemHeight = ta.getInt(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_height, ViewGroup.LayoutParams.WRAP_CONTENT);
			if (itemHeight >= 0) {
				itemHeight = spToPx(itemHeight);
			}
			maxEms = ta.getInt(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_maxEms, -1);
			// Only a fixed width keeps the ems limit; with WRAP_CONTENT (-2) or MATCH_PARENT (-1)
			// it is cleared, so those items never ellipsize.
			if (itemWidth <  0) {
				maxEms = -1;
			}

			float normalRadius = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_radius, 0);
			float leftTop = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_topLeftRadius, 0);
			float rightTop = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_topRightRadius, 0);
			float rightBottom = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_bottomRightRadius, 0);
			float leftBottom = ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_bottomLeftRadius, 0);

			// The per-corner attributes win if any of them is non-zero; only when all four are
			// zero does item_radius apply everywhere, e.g. radius 6 and no corner attributes gives
			// 6 on every corner.
			if (leftTop == 0 && rightTop == 0 && leftBottom == 0 && rightBottom == 0) {
				leftTop = normalRadius;
				rightTop = normalRadius;
				rightBottom = normalRadius;
				leftBottom = normalRadius;
			}
			// Each corner takes two slots (x and y radius), in the order top-left, top-right,
			// bottom-right, bottom-left.
			cornerRadii[0] = cornerRadii[1] = leftTop;
			cornerRadii[2] = cornerRadii[3] = rightTop;
			cornerRadii[4] = cornerRadii[5] = rightBottom;
			cornerRadii[6] = cornerRadii[7] = leftBottom;

			textColorList = ta.getColorStateList(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_stateTextColor);
			backgroundColorList = ta.getColorStateList(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_selectedBackgroundList);
			borderWidth = (int) ta.getDimension(com.ihidea.multilinechooselib.R.styleable.MultiLineChooseItemTags_item_strokeWidth, borderWidth);
		} finally {
			// A TypedArray must be recycled after use; doing it in finally also covers a failed
			// read.
			ta.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int maxWidth = widthSpecSize - getPaddingLeft() - getPaddingRight();
		int maxChildHeight = 0;

		// Children are measured with this view's own specs first, because the wrap loop reads
		// their measured sizes.
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int length = 0;
		int count = getChildCount();

		int lineCount = 0;
		int childWidth = 0;
		int childHeight = 0;
		int lineHeight = 0;

		for (int i = 0; i < count; i++) {

			final View child = getChildAt(i);
			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();

			if (child.getVisibility() != GONE) {
				// length is the row's running width and includes a trailing gap, so a child fits
				// when the previous width plus spacing plus its own width stays within maxWidth.
				// Example: maxWidth 100, spacing 8, widths 40, 40, 30: 40 fits (length 48), 40
				// fits (96), then 30 gives 126 and opens a second row with length 38.
				length += childWidth;

				if (length <= maxWidth) {
					lineHeight = Math.max(lineHeight, childHeight);
					length += horizontalSpacing;
				} else {
					length = childWidth;
					// The finished row's height and one vertical gap are added to maxChildHeight,
					// and the overflowing child starts the new row.
					maxChildHeight = maxChildHeight + lineHeight
							+ verticalSpacing;
					lineHeight = childHeight;
					lineCount++;
					length += horizontalSpacing;
				}
			}
		}

		// The last row's height is never added inside the loop, so it is added here; with no
		// visible children the height is just the vertical padding.
		int dynamicHeight = getPaddingTop() + getPaddingBottom()
				+ (maxChildHeight + lineHeight);
		// A single row reports its content width, which still carries the trailing gap; once rows
		// wrap, the full spec width is used.
		int dynamicWidth = lineCount == 0
				? getPaddingLeft() + getPaddingRight() + length : widthSpecSize;

		// Only EXACTLY specs replace the computed sizes.
		if (widthSpecMode == MeasureSpec.EXACTLY)
			dynamicWidth = widthSpecSize;

		if (heightSpecMode == MeasureSpec.EXACTLY)
			dynamicHeight = heightSpecSize;

		setMeasuredDimension(dynamicWidth, dynamicHeight);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		int outerLeft = getPaddingLeft();
		// The bounds are relative to this view, so the right edge is the width minus the right
		// padding.
		int outerWidth = (r - l) - getPaddingRight();
		int outerTop = getPaddingTop();
		int outerBottom = (b - t) - getPaddingBottom();

		int childLeft = outerLeft;
		int childTop = outerTop;
		int childWidth = 0;
		int childHeight = 0;
		int lineHeight = 0;

		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();

			if (child.getVisibility() != GONE) {
				// A child that would cross the right edge moves to a new row, one row height plus
				// verticalSpacing lower, and lineHeight restarts from that child.
				if (childLeft + childWidth > outerWidth) {
					childLeft = outerLeft;
					childTop += lineHeight + verticalSpacing;
					lineHeight = childHeight;
				} else {
					lineHeight = Math.max(lineHeight, childHeight);
				}
				child.layout(childLeft, childTop, childLeft + childWidth,
						childTop + childHeight);
				// The next slot begins after this child and one horizontal gap; GONE children take
				// no slot.
				childLeft += childWidth + horizontalSpacing;
			}
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {

		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		// Only the texts and the lowest selected index are kept; item styling comes back from the
		// current fields when setList rebuilds the items.
		ss.items = getAllItemText();
		ss.selectedIndex = getSelectedIndex();
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {

		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState ss = (SavedState) state;

		super.onRestoreInstanceState(ss.getSuperState());

		// setList discards every current child, so the selection is applied afterwards; an index
		// of -1 matches no child and selects nothing.
		setList(ss.items);

		ItemView item = getItemAt(ss.selectedIndex);

		if (item != null) {
			item.setItemSelected(true);
		}

	}


	public String[] getAllItemText() {
		int length = getChildCount();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < length; i++) {
			ItemView child = getItemAt(i);
			items.add(child.getText().toString());
		}
		return items.toArray(new String[items.size()]);
	}


	public void setList(List<String> items) {
		setList(items.toArray(new String[items.size()]));
	}


	/**
	 * Each text gets a new ItemView wired to the shared click handler, and earlier selections go
	 * away with the old views.
	 */
	public void setList(String... items) {
		removeAllViews();
		for (String text : items)
			addItem(text);
	}


	/**
	 * Marks the item without clearing the others and without calling the listener; an index at or
	 * past the child count returns -1 and changes nothing.
	 */
	public int setIndexItemSelected(int index) {
		if (index >= getChildCount())
			return -1;
		ItemView item = getItemAt(index);
		item.setItemSelected(true);
		return index;
	}


	protected ItemView getItemAt(int index) {

		// ViewGroup.getChildAt returns null for an index outside the children, and that becomes a
		// null result here.
		if (getChildAt(index) == null)
			return null;

		return (ItemView) getChildAt(index);
	}


	protected ItemView getSelectedItem() {
		int index = getSelectedIndex();
		return index == invalidIndex ? null : getItemAt(index);
	}


	protected String getSelectedItemText() {
		return getSelectedItem() == null ? null : getSelectedItem().getText()
				.toString();
	}


	public String[] getAllItemSelectedTextWithStringArray() {
		int length = getChildCount();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < length; i++) {
			ItemView child = getItemAt(i);
			if (child.selected == true) {
				items.add(child.getText().toString());
			}
		}
		return items.toArray(new String[items.size()]);
	}


	public ArrayList<String> getAllItemSelectedTextWithListArray() {
		int length = getChildCount();
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < length; i++) {
			ItemView child = getItemAt(i);
			if (child.selected == true) {
				items.add(child.getText().toString());
			}
		}
		return items;
	}


	/**
	 * Returns the lowest selected position, so in multi-select mode getAllItemSelectedIndex is
	 * needed to get every selected item.
	 */
	public int getSelectedIndex() {
		int length = getChildCount();

		for (int i = 0; i < length; i++) {
			if (getItemAt(i).selected)
				return i;
		}

		return invalidIndex;
	}


	public ArrayList<Integer> getAllItemSelectedIndex() {
		int length = getChildCount();

		ArrayList<Integer> items = new ArrayList<Integer>();

		for (int i = 0; i < length; i++) {
			if (getItemAt(i).selected) {
				items.add(i);
			}
		}

		return items;
	}


	/**
	 * Goes through setItemSelected so that each cleared item's icon switches back to the normal
	 * drawable.
	 */
	public void cancelAllSelectedItems() {
		int count = getChildCount();
		ItemView itemView = null;

		for (int i = 0; i < count; i++) {
			itemView = getItemAt(i);

			if (itemView != null && itemView.selected) {
				itemView.setItemSelected(false);
			}
		}
	}

	private void addItem(CharSequence text) {
		ItemView item = new ItemView(getContext(), text);
		item.setOnClickListener(itemClickHandler);
		addView(item);
	}

	private float dipToPx(float dip) {
		return TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
						.getDisplayMetrics());
	}

	/**
	 * The float result is truncated, e.g. 13sp at a scale of 1.5 gives 19.5 and returns 19.
	 */
	private int spToPx(float sp) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				getResources().getDisplayMetrics());
		return (int) px;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MultiLineChooseLayout.LayoutParams(getContext(), attrs);
	}

	public void setOnItemClickListener(MultiLineChooseLayout.OnItemClickListener listener) {
		itemClickListener = listener;
	}


	public static class LayoutParams extends ViewGroup.LayoutParams {

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}


		public LayoutParams(int width, int height) {
			super(width, height);
		}

	}


	/**
	 * Pixel values assigned in the two-argument constructor before any attribute is read.
	 */
	private final float defaultTextSize;
	private final float defaultHorizontalSpacing;
	private final float defaultVerticalSpacing;
	private final float defaultPaddingHorizontal;
	private final float defaultPaddingVertical;


	class ItemClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// The cast holds because only addItem attaches this handler, and always to an
			// ItemView.
			MultiLineChooseLayout.ItemView newItem = (MultiLineChooseLayout.ItemView) v;
			MultiLineChooseLayout.ItemView lastItem = getSelectedItem();
			int selectedIndex = invalidIndex;

			if (singleSelect) {
				if (lastItem != null) {
					lastItem.setItemSelected(false);
				}

				newItem.setItemSelected(true);

				// The reported index is the lowest selected position after the change, which is
				// the clicked item when it is the only one selected.
				selectedIndex = getSelectedIndex();
			} else {
				// In multi-select mode the item toggles and selectedIndex stays -1, so the
				// listener receives -1 together with the item's text.
				newItem.setItemSelected(!newItem.selected);
			}

			if (itemClickListener != null) {
				itemClickListener.onItemClick(selectedIndex, newItem.getText()
						.toString());
			}
		}

	}


	public interface OnItemClickListener {
		public void onItemClick(int index, String text);
	}


	class ItemView extends TextView {

		/**
		 * The outer class reads this flag directly, while setItemSelected keeps the icon in step
		 * with it.
		 */
		private boolean selected;
		private Context context;

		public ItemView(Context context, CharSequence text) {
			super(context);
			this.context = context;
			// Styling is copied from the outer layout's fields at creation, so every item reflects
			// the attributes the constructor read.
			this.setPadding(paddingHorizontal, paddingVertical,
					paddingHorizontal, paddingVertical);
			this.setLayoutParams(new MultiLineChooseLayout.LayoutParams(itemWidth, itemHeight));
			this.setGravity(Gravity.CENTER);
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			this.setSingleLine(singleLine);
			// Ellipsizing applies only in single-line mode, and maxEms is non-negative only with a
			// fixed item width.
			if (singleLine && maxEms >= 0) {
				this.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
				this.setMaxEms(maxEms);
			}
			this.setText(text);
			setClickable(true);
			Drawable drawable = getResources().getDrawable(R.drawable.radio_normal);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			setCompoundDrawables(drawable, null, null, null);
		}


		public void setItemSelected(boolean selected) {
			this.selected = selected;
			updateDrawable();
		}

		/**
		 * Selection shows only through this left icon swap between the selected and normal
		 * drawables.
		 */
		private void updateDrawable() {
			layoutDirty = false;
			if (selected) {
				Drawable drawable = getResources().getDrawable(R.drawable.radio_selected);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				setCompoundDrawables(drawable, null, null, null);
			} else {
				Drawable drawable = getResources().getDrawable(R.drawable.radio_normal);
				// 这一步必须要做,否则不会显示.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				setCompoundDrawables(drawable, null, null, null);

			}
		}
	}


	static class SavedState extends BaseSavedState {


		int itemCount;

		String[] items;

		int selectedIndex;

		public static final Creator<MultiLineChooseLayout.SavedState> CREATOR = new Creator<MultiLineChooseLayout.SavedState>() {
			@Override
			public MultiLineChooseLayout.SavedState createFromParcel(Parcel source) {
				return new MultiLineChooseLayout.SavedState(source);
			}

			@Override
			public MultiLineChooseLayout.SavedState[] newArray(int size) {
				return new MultiLineChooseLayout.SavedState[size];
			}
		};

		public SavedState(Parcelable state) {
			super(state);
		}

		/**
		 * Reads in the same order that writeToParcel writes: superclass state, count, strings,
		 * index. The count has to come first because readStringArray fills an array that already
		 * has the matching length.
		 */
		public SavedState(Parcel in) {
			super(in);
			itemCount = in.readInt();
			items = new String[itemCount];
			in.readStringArray(items);
			selectedIndex = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// itemCount is recomputed from items on every write.
			itemCount = items.length;
			out.writeInt(itemCount);
			out.writeStringArray(items);
			out.writeInt(selectedIndex);
		}

	}

}
