package GestureView;

/**
 * A step-by-step animation that a {@link GestureImageView} runs once a frame.
 */
public interface Animation {

    /**
     * Advances by the milliseconds since the last frame; returns whether another frame is wanted.
     */
    boolean update(GestureImageView view, long time);
}
