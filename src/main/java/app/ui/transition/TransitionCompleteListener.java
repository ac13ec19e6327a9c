package app.ui.transition;

public class TransitionCompleteListener extends a.m.g.o {
    public final HostFragment host;

    public TransitionCompleteListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public void b(Object transition) {
        // Cleared before firing the end event, so handlers of that event see no pending
        // transition.
        host.entranceTransition = null;
        host.stateMachine.a(host.entranceEndEvent);
    }
}
