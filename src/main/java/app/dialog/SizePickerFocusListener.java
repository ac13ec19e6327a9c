/*
 * Forwards every focus change of a view, and whether it gained focus, to the stored helper cast to
 * z; the SizePickerDialog argument is not kept.
 */
package app.dialog;

import a.m.i.y;
import a.m.i.z;

import android.view.View;

public class SizePickerFocusListener implements View.OnFocusChangeListener{

    public final y callback;

    public SizePickerFocusListener(SizePickerDialog dialog, y callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        z fh = (z) callback;
        fh.a(view, hasFocus);

    }
}
