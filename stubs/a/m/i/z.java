package a.m.i;

import android.view.View;

import androidx.leanback.R;
import androidx.leanback.widget.FocusHighlight;

/**
 * Stand-in: leanback's browse-item focus highlight (kept package-private by leanback, so it cannot
 * be handed on): a focused view grows by the zoom fraction leanback's resources give for the zoom
 * index, and shrinks back when it loses focus.
 */
public class z implements y {
    public final int a;
    public final boolean b;

    public z(int zoomIndex, boolean useDimmer) {
        this.a = zoomIndex;
        // b is stored but never read, so nothing is dimmed here; leanback's browse-item focus
        // highlight dims unfocused views when useDimmer is set.
        this.b = useDimmer;
    }

    /** The view's animator, made on first use and kept in the view's tag. */
    public b_2 a(View view) {
        Object tag = view.getTag(R.id.lb_focus_animator);
        if (tag instanceof b_2) {
            return (b_2) tag;
        }
        b_2 animator = new b_2(view, zoom(view));
        view.setTag(R.id.lb_focus_animator, animator);
        return animator;
    }

    @Override
    public void a(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
        a(view).a(hasFocus, false);
    }

    private float zoom(View view) {
        int id;
        switch (a) {
            case FocusHighlight.ZOOM_FACTOR_SMALL:
                id = R.fraction.lb_focus_zoom_factor_small;
                break;
            case FocusHighlight.ZOOM_FACTOR_MEDIUM:
                id = R.fraction.lb_focus_zoom_factor_medium;
                break;
            case FocusHighlight.ZOOM_FACTOR_LARGE:
                id = R.fraction.lb_focus_zoom_factor_large;
                break;
            case FocusHighlight.ZOOM_FACTOR_XSMALL:
                id = R.fraction.lb_focus_zoom_factor_xsmall;
                break;
            default:
                return 1f;
        }
        return view.getResources().getFraction(id, 1, 1);
    }

    /** Animates one view between its plain and its zoomed scale. */
    public static class b_2 {
        public final View a;
        public final float b;

        public b_2(View view, float zoom) {
            this.a = view;
            this.b = zoom;
        }

        public void a(boolean select, boolean immediate) {
            float scale = select ? b : 1f;
            a.animate().cancel();
            if (immediate) {
                a.setScaleX(scale);
                a.setScaleY(scale);
            } else {
                a.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
            }
        }
    }
}
