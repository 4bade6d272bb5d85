// Stand-in for the ImageSlider library, which no registry here serves: a view that shows the
// slides' images with Picasso one after another, with only the members that the app calls.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private static final long PERIOD = 3000;
    private final ImageView imageView;
    private List<SlideModel> slides = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, PERIOD);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        slides = new ArrayList<>(imageList);
        removeCallbacks(next);
        show(0);
        if (slides.size() > 1) postDelayed(next, PERIOD);
    }

    /**
     * The scale type is ignored in this stub, unlike the ImageSlider library, which applies it to
     * the slides; here every image is stretched with FIT_XY.
     */
    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        setImageList(imageList);
    }

    private void show(int index) {
        if (slides.isEmpty()) return;
        current = index % slides.size();
        Picasso.get().load(slides.get(current).imageUrl).into(imageView);
    }
}
