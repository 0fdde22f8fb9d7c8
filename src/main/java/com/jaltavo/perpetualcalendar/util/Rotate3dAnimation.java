/*
 * Spins a view one full turn about the vertical axis through its center over 1200 ms, slowing as
 * it ends. initialize stores the center and the timing, which overrides any earlier setDuration.
 * Each frame then turns the shared Camera into that frame's matrix.
 */
package com.jaltavo.perpetualcalendar.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    Camera camera = new Camera();

    int pivotX, pivotY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        final Matrix matrix = t.getMatrix();

        // save and restore stop the rotation from building up from one frame to the next.
        camera.save();

        camera.rotateY(interpolatedTime * 360);
        camera.getMatrix(matrix);

        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);

        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        pivotX = width/2;
        pivotY = height/2;

        setDuration(1200);
        setInterpolator(new DecelerateInterpolator());
    }
}
