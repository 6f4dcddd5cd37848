/*
 * Rounds the corners of an image view by giving it a rounded-rectangle outline and clipping the
 * view to that outline, which cuts both background and image. The radius is fixed from the density
 * at construction.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to a rectangle with rounded corners (8dp). */
public class CornerRectImageView extends AppCompatImageView {

    public CornerRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size at the time the outline is requested. The radius is 8dp, so
                // 24 px at density 3.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
