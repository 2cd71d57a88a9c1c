/*
 * Backs a ViewPager with one ImageView page per drawable resource id in the list, in list order.
 * The pager calls instantiateItem to build and attach a page, matches it back by identity in
 * isViewFromObject, and detaches it in destroyItem.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sydatia.bible.free.R;

import java.util.ArrayList;

/**
 * ViewPager pages of full-size artworks, one drawable resource id a page.
 */
public final class ImageAdapter extends PagerAdapter {
    private final ArrayList<Integer> images;
    private final LayoutInflater inflater;

    public ImageAdapter(@NonNull ArrayList<Integer> images, @NonNull LayoutInflater inflater) {
        this.images = images;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an ImageView for this cast. Passing the container without
        // attaching gives the page the container's layout params, and addView below does the
        // attaching.
        ImageView page = (ImageView) this.inflater.inflate(R.layout.item_full_image, container, false);
        page.setImageResource(this.images.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
