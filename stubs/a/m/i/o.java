package a.m.i;

import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

/**
 * Stand-in: leanback's ClassPresenterSelector under the name the code uses (the real one is
 * final, so this one holds it).
 */
public class o extends PresenterSelector {
    public final ClassPresenterSelector a_3 = new ClassPresenterSelector();

    public o a(Class<?> cls, Presenter presenter) {
        a_3.addClassPresenter(cls, presenter);
        return this;
    }

    @Override
    public Presenter getPresenter(Object item) {
        return a_3.getPresenter(item);
    }

    @Override
    public Presenter[] getPresenters() {
        return a_3.getPresenters();
    }
}
