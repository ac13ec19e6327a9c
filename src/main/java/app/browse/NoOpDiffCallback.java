package app.browse;

import a.m.i.v;

/**
 * Both checks return false, so every item counts as changed.
 */
public class NoOpDiffCallback extends v {
    public NoOpDiffCallback(FileSelectFragment2 fragment) {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return false;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return false;
    }
}
