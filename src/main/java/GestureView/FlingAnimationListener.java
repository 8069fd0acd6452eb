package GestureView;

/**
 * Told of each move of a {@link FlingAnimation} and of its end.
 */
public interface FlingAnimationListener {

    void onMove(float x, float y);

    void onComplete();
}
