/*
 * Gives ViewPager a holder pattern. instantiateItem creates a holder, binds it, adds its view and
 * returns the holder as the page key; destroyItem and isViewFromObject read that key back.
 */
package slider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** A ViewPager adapter whose pages are made and bound through SliderViewHolders. */
public abstract class SliderAdapter extends PagerAdapter {
    public abstract SliderViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(SliderViewHolder holder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SliderViewHolder holder = onCreateViewHolder(container);
        onBindViewHolder(holder, position);
        // PagerAdapter leaves adding the page view to the adapter, so without this the page stays
        // blank.
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((SliderViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The match is by identity, which lets ViewPager map each child view back to its holder.
        return ((SliderViewHolder) object).itemView == view;
    }
}
