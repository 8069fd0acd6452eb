/*
 * Checks the fling from both ends. An end-to-end test sends a touch stream to the page image and
 * steps the paused choreographer one 16 ms frame at a time, reading the matrix's x translation.
 * Unit tests call update directly with a Recorder and check each step's distance, the shrink
 * between steps and the single completion. JUnit makes a new instance per test, so recorder starts
 * empty each time.
 */
package GestureView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;

import com.example.appsbit.appsbit.MainActivity;
import com.example.appsbit.appsbit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlingTest {

    /** Records each move as {x, y} and onComplete as null. */
    private static class Recorder implements FlingAnimationListener {
        final List<float[]> calls = new ArrayList<>();

        @Override
        public void onMove(float x, float y) {
            calls.add(new float[] {x, y});
        }

        @Override
        public void onComplete() {
            calls.add(null);
        }
    }

    private final Recorder recorder = new Recorder();

    private FlingAnimation fling(float velocityX, float velocityY) {
        FlingAnimation fling = new FlingAnimation();
        fling.setListener(recorder);
        fling.setVelocityX(velocityX);
        fling.setVelocityY(velocityY);
        return fling;
    }

    private static float imageX(GestureImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // MTRANS_X is the horizontal offset that the moves have added up to.
        return values[Matrix.MTRANS_X];
    }

    /** With the choreographer paused, each call runs one frame 16 ms after the last. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void horizontalFlingMovesThePageImageFrameByFrameThenStops() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fpage", 13)).setup().get();
        GestureImageView image = (GestureImageView) page.findViewById(R.id.page_image);
        // Paused, the choreographer runs animation frames only when frame() advances the clock.
        ShadowChoreographer.setPaused(true);

        // 100 px to the right in 20 ms: a fling of 5000 px/s.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 110, 100, 0));
        // First frame: 5000 px/s times 16 ms gives the 80 px asserted below.
        frame();
        float first = imageX(image);
        frame();
        // Distance of the second frame alone, which must be positive but shorter than the first.
        float second = imageX(image) - first;
        // 200 frames give the decay time to end; the one extra frame after end then checks that
        // the image no longer moves.
        for (int i = 0; i < 200; i++) {
            frame();
        }
        float end = imageX(image);
        frame();

        assertEquals(80, first, 0.5);
        assertTrue(second > 0 && second < first);
        assertEquals(end, imageX(image), 0);
    }

    @Test
    public void updateMovesByVelocityTimesTimeThenDecays() {
        FlingAnimation fling = fling(1000, -500);

        assertTrue(fling.update(null, 16));
        assertTrue(fling.update(null, 16));

        // 1000 px/s for 16 ms gives 16 and -500 gives -8; the second call expects 15.2 and -7.6,
        // that is 0.95 of each, so the speed shrinks between updates.
        assertEquals(16, recorder.calls.get(0)[0], 1e-4);
        assertEquals(-8, recorder.calls.get(0)[1], 1e-4);
        assertEquals(15.2f, recorder.calls.get(1)[0], 1e-4);
        assertEquals(-7.6f, recorder.calls.get(1)[1], 1e-4);
    }

    @Test
    public void updateRunsWhileEitherAxisIsAboveTheThresholdThenCompletesOnce() {
        // Only y moves: 11 px/s for 1000 ms gives 11 px, then 11 times 0.95 gives 10.45 px, and
        // that second call returns false.
        FlingAnimation fling = fling(0, 11);

        assertTrue(fling.update(null, 1000));
        assertFalse(fling.update(null, 1000));

        // Two moves and one null: the second update both moves and completes, and completion is
        // reported only once.
        assertEquals(3, recorder.calls.size());
        assertEquals(10.45f, recorder.calls.get(1)[1], 1e-4);
        assertEquals(null, recorder.calls.get(2));
    }
}
