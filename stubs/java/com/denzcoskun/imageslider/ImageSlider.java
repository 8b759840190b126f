/*
 * Stand-in for the ImageSlider library's view (not served by any registry here): shows one
 * slide's image at a time with Glide and moves to the next one every startSliding(ms).
 * Only the members the app calls.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends ImageView {

    private final List<SlideModel> slides = new ArrayList<>();
    private int current;
    private long period;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (slides.isEmpty()) return;
            show((current + 1) % slides.size());
            postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> list, ScaleTypes scaleType) {
        slides.clear();
        slides.addAll(list);
        setScaleType(scaleType.scaleType);
        if (!slides.isEmpty()) show(0);
    }

    public void startSliding(long changeablePeriod) {
        period = changeablePeriod;
        removeCallbacks(advance);
        postDelayed(advance, period);
    }

    private void show(int index) {
        current = index;
        setContentDescription("Slide " + (index + 1) + " of " + slides.size());
        Glide.with(getContext()).load(slides.get(index).imageUrl).into(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
