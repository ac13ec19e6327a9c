package app.ui.transition;

import a.m.h.a_2;

import android.view.View;

public class PreDrawAction extends a_2.c_2 {
    public final HostFragment host;

    public PreDrawAction(HostFragment host, String name) {
        super(name, false, true);
        this.host = host;
    }

    @Override
    public void a() {
        host.progressBarManager.hide();
        View view = host.getView();
        if (view != null) {
            // The listener removes itself on the first pre-draw. Invalidating forces a draw pass
            // so that it fires.
            view.getViewTreeObserver().addOnPreDrawListener(new TransitionPreDrawListener(host, view));
            view.invalidate();
        }
    }
}
