package a.m.i;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ShadowOverlayHelper;

/**
 * Stand-in: leanback's ShadowOverlayHelper under the name the code uses (the real one is final
 * with a hidden constructor, so this one holds it): a prepares a view or its parent for shadows.
 */
public class Wa {
    public final ShadowOverlayHelper a_3;

    public Wa(ShadowOverlayHelper helper) {
        this.a_3 = helper;
    }

    public void a(View view) {
        a_3.onViewCreated(view);
    }

    public void a(ViewGroup parent) {
        a_3.prepareParentForShadow(parent);
    }

    /**
     * ShadowOverlayHelper.Builder: a needsOverlay, b needsShadow, c needsRoundedCorner, d
     * preferZOrder, e keepForegroundDrawable.
     */
    public static class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
        public boolean d = true;
        public boolean e;

        public Wa a(Context context) {
            return new Wa(new ShadowOverlayHelper.Builder().needsOverlay(a).needsShadow(b)
                    .needsRoundedCorner(c).preferZOrder(d).keepForegroundDrawable(e).build(context));
        }
    }
}
