package adplay.menu;

import android.widget.Toast;

/**
 * Runnable that shows message as a short toast on the owner activity's base context. It must run
 * on the main thread while the fragment is attached, or getActivity() returns null and run throws.
 */
public class ToastTask implements Runnable {

    public final MainMenuFragment owner;
    public final String message;

    public ToastTask(MainMenuFragment menu, String m) {
        this.owner = menu;
        this.message = m;
    }

    public void run() {
        Toast.makeText(owner.getActivity().getBaseContext(), message, Toast.LENGTH_SHORT).show();
    }
}
