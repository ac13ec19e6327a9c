package a.m.g;

import android.transition.Transition;

/**
 * Stand-in: the platform transition listener that leanback's TransitionHelper makes for a
 * TransitionListener; it hands each callback on to it.
 */
public class n implements Transition.TransitionListener {
    public final o a;

    public n(o listener) {
        this.a = listener;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        a.onTransitionStart(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        a.onTransitionEnd(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        a.onTransitionCancel(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        a.onTransitionPause(transition);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        a.onTransitionResume(transition);
    }
}
