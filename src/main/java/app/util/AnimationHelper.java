package app.util;

import android.view.View;

/**
 * The entry animation of list rows.
 */
public class AnimationHelper {
    private static final long DURATION = 300;
    private static final long STAGGER = 60;

    /**
     * Type 1 fades the row in; any other type slides it up from below while it fades in. A
     * position of -1 starts at once; any other position waits a little longer per row, so rows
     * come in one after another.
     */
    public static void animate(View view, int position, int type) {
        view.setAlpha(0f);
        if (type != 1) view.setTranslationY(view.getResources().getDisplayMetrics().density * 40);
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(position == -1 ? 0 : position * STAGGER)
                .setDuration(DURATION)
                .start();
    }
}
