package a.m.h;

import androidx.leanback.util.StateMachine;

/**
 * Stand-in: leanback's StateMachine under the name the code uses (the real one is final, so this
 * one holds it); c_2 is a State whose run is a(), a_3 a Condition whose canProceed is a(), b_2 an
 * Event.
 */
public class a_2 {
    public final StateMachine a_4 = new StateMachine();

    public static class c_2 extends StateMachine.State {
        public c_2(String name) {
            super(name);
        }

        public c_2(String name, boolean branchStart, boolean branchEnd) {
            super(name, branchStart, branchEnd);
        }

        @Override
        public void run() {
            a();
        }

        public void a() {
        }
    }

    public static class a_3 extends StateMachine.Condition {
        public a_3(String name) {
            super(name);
        }

        @Override
        public boolean canProceed() {
            return a();
        }

        public boolean a() {
            return true;
        }
    }

    public static class b_2 extends StateMachine.Event {
        public b_2(String name) {
            super(name);
        }
    }

    public void a(c_2 state) {
        a_4.addState(state);
    }

    public void a(c_2 from, c_2 to, b_2 event) {
        a_4.addTransition(from, to, event);
    }

    public void a(c_2 from, c_2 to, a_3 condition) {
        a_4.addTransition(from, to, condition);
    }

    public void a(c_2 from, c_2 to) {
        a_4.addTransition(from, to);
    }

    public void b() {
        a_4.start();
    }

    public void a(b_2 event) {
        a_4.fireEvent(event);
    }
}
