/*
 * Supplies a fixed list of ImageViews to a ViewPager, one page per list entry. A page's view is
 * added to the container when the pager asks for it and removed when the pager drops it.
 */
package com.lorravex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
	
	private ArrayList<ImageView> images;
	public ViewPagerAdapter(ArrayList<ImageView> images){
		this.images = images;
	}
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the view itself as the page's
		// key object.
		return view== object;
	}
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is added by position, so the list order is the page order and must not change
		// while the pager is attached.
		container.addView(images.get(position));
		return images.get(position);
	}

}
