package a.m.i;

import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.Presenter;

/** Stand-in: leanback's ClassPresenterSelector under the name the code uses. */
public class o extends ClassPresenterSelector {

    public o a(Class<?> cls, Presenter presenter) {
        addClassPresenter(cls, presenter);
        return this;
    }
}
