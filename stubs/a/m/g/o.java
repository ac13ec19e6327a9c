package a.m.g;

import androidx.leanback.transition.TransitionListener;

/**
 * Stand-in: leanback's TransitionListener under the name the code uses; a holds the platform
 * listener made for it, b is onTransitionEnd.
 */
public class o extends TransitionListener {
    public Object a;

    public void b(Object transition) {
    }

    @Override
    public void onTransitionEnd(Object transition) {
        b(transition);
    }
}
