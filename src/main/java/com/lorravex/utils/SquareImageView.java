/*
 * ImageView kept square by using its measured width as its height. It also draws an overlay
 * drawable on top of the image when one is set, and holds a checked flag for the Checkable
 * interface.
 */
package com.lorravex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

public class SquareImageView extends ImageView implements Checkable {

	private boolean checked;
	private Drawable overlay;

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// First takes the size the parent offers on each axis, ignoring the image's own size,
		// because the suggested minimum is 0.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		int childHeightSize = getMeasuredHeight();
		// The width spec, made exact, is then used for both axes. Example: a parent offering
		// exactly 300 by 500 gets a 300 by 300 view.
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize,
				View.MeasureSpec.EXACTLY);
		heightMeasureSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn after the image so it sits on top, and only when an overlay is set.
		if(overlay != null) {
			overlay.draw(canvas);
		}
	}

	@Override
	public void setChecked(boolean checked) {
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		checked = !checked;
	}

}
