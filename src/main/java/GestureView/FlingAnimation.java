package GestureView;

/**
 * Fling that moves by a decaying velocity each frame and stops once the velocity drops to the
 * threshold.
 */
public class FlingAnimation implements Animation {

    private float velocityX;
    private float velocityY;
    private float factor = 0.95f;
    private float threshold = 10;
    private FlingAnimationListener listener;

    /**
     * The decay is applied per call, not per second, so a shorter frame interval makes the fling
     * slow down faster in real time.
     */
    @Override
    public boolean update(GestureImageView controller, long deltaTime) {
        // delta += D * t, D = direction aware (negative or positive) displacement
        float secondsElapsed = deltaTime / 1000.0f;

        // Displacement uses the velocity from before this frame's decay. Example: 1000 px/s over
        // 16 ms gives dx = 16, then the velocity becomes 950.
        float dx = velocityX * secondsElapsed;
        float dy = velocityY * secondsElapsed;

        velocityX *= factor;
        velocityY *= factor;

        // The fling runs while either axis is above the threshold, and ends once both have
        // dropped to it.
        boolean isRunning = Math.abs(velocityX) > threshold || Math.abs(velocityY) > threshold;

        if (listener != null) {
            listener.onMove(dx, dy);
            // The last step still reports its move before onComplete.
            if (!isRunning) {
                listener.onComplete();
            }
        }
        return isRunning;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
