/*
 * Passes each focus change of a view, with its new focus state, to the helper it holds, cast back
 * to z; the dialog argument is not stored.
 */
package app.dialog;

import a.m.i.y;
import a.m.i.z;

import android.view.View;

public class FormFocusListener implements View.OnFocusChangeListener {

    public final y callback;

    public FormFocusListener(FormDialog dialog, y callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        z fh = (z) callback;
        fh.a(view, hasFocus);

    }

}
