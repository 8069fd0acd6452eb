/*
 * Lets the user throw the image with a fling. The gesture detector turns the touch stream into a
 * fling velocity, and onFling builds a FlingAnimation whose moves translate the shared matrix and
 * re-apply it. animationStart then drives that animation through frame, which reposts itself on
 * each animation frame while update returns true. The matrix keeps every translation, so a new
 * fling continues from where the last one stopped. animation and lastFrame are written by
 * animationStart and read by frame, both on the UI thread.
 */
package GestureView;

import android.content.Context;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView whose image a fling throws: a {@link FlingAnimation} moves the image matrix frame by
 * frame.
 */
public class GestureImageView extends ImageView {

    /**
     * Holds the image's total translation; each move adds to it before it is applied again with
     * setImageMatrix.
     */
    private final Matrix matrix = new Matrix();
    private Animation animation;
    /**
     * Uptime of the previous frame, so update gets the elapsed time: frames at 1000 and 1016 ms
     * pass 16.
     */
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Only while update asks for more is lastFrame advanced and the runnable reposted; the
            // first false ends the loop.
            if (animation.update(GestureImageView.this, now - lastFrame)) {
                lastFrame = now;
                postOnAnimation(this);
            }
        }
    };

    private final GestureDetector gestureDetector;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only under the MATRIX scale type, so every fling move
        // depends on this.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming, without which no
                // fling is ever reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                FlingAnimation fling = new FlingAnimation();
                fling.setVelocityX(velocityX);
                fling.setVelocityY(velocityY);
                fling.setListener(new FlingAnimationListener() {
                    @Override
                    public void onMove(float x, float y) {
                        matrix.postTranslate(x, y);
                        setImageMatrix(matrix);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                animationStart(fling);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Runs the animation once a frame, in place of any that is running, until it asks for no more.
     */
    private void animationStart(Animation animation) {
        // Dropping any pending frame makes a new fling replace the running one instead of two
        // loops interleaving.
        removeCallbacks(frame);
        this.animation = animation;
        // Restarting the clock makes the first update see only the time since this start.
        lastFrame = SystemClock.uptimeMillis();
        postOnAnimation(frame);
    }
}
