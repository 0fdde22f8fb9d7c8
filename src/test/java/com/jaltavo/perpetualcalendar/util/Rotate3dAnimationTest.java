/*
 * Runs Rotate3dAnimation halfway with a fake Camera and checks the angle it asks for and that the
 * camera's matrix is applied about the view's centre.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rotate3dAnimationTest {

    @Test
    public void halfwayTheViewIsTurnedHalfAboutItsCentre() {
        final float[] angle = new float[1];
        Rotate3dAnimation animation = new Rotate3dAnimation();
        // Robolectric has no native Camera; this one records the angle and mirrors x, as a half
        // turn about the Y axis does.
        animation.camera = new Camera() {
            @Override
            public void rotateY(float deg) {
                angle[0] = deg;
            }

            @Override
            public void getMatrix(Matrix matrix) {
                matrix.setScale(-1, 1);
            }
        };
        // A 200 × 100 view, so its horizontal centre is x = 100.
        animation.initialize(200, 100, 400, 400);
        Transformation t = new Transformation();
        animation.applyTransformation(0.5f, t);
        // At interpolated time 0.5 the requested Y rotation must be 180 degrees.
        assertEquals(180f, angle[0], 0.01f);
        float[] points = {0, 50, 150, 20};
        t.getMatrix().mapPoints(points);
        // The mirror must act about x = 100: x 0 becomes -100, is mirrored to 100, then shifted
        // back to 200; x 150 becomes 50, then -50, then 50; y is untouched.
        assertArrayEquals(new float[]{200, 50, 50, 20}, points, 0.01f);
    }
}
