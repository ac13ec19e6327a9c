/*
 * Runs on ScreenMenuFragment's handler once a selection settles. It first rebuilds the menu rows,
 * so the selected flag follows the grid position, then opens the page for the selected tag in the
 * container: hv_screen gives ScreenOptionFragment, setting gives MainMenuFragment, and any other
 * tag gives an ItemEditFragment built from the tag and title.
 */
package adplay.menu;

import com.zalvenor.adplay.MainActivity;
import com.zalvenor.adplay.R;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class OpenSelectedItemRunnable implements Runnable {
    public final ScreenMenuFragment screenFragment;

    public OpenSelectedItemRunnable(ScreenMenuFragment instance) {
        this.screenFragment = instance;
    }

    @Override
    public void run() {
        screenFragment.updateItems(screenFragment.buildScreenAdapter(), new MenuItemDiffCallback(this));
        BaseFragmentActivity activity = (MainActivity) screenFragment.getActivity();
        if ("hv_screen".equals(ScreenMenuFragment.selectedItemOf(screenFragment).tag)) {
            activity.replaceFragment(R.id.adplay_container_fragment, new ScreenOptionFragment());
        } else if ("setting".equals(ScreenMenuFragment.selectedItemOf(screenFragment).tag)) {
            activity.replaceFragment(R.id.adplay_container_fragment, new MainMenuFragment());
        } else {
            activity.replaceFragment(R.id.adplay_container_fragment,
                    new ItemEditFragment(ScreenMenuFragment.selectedItemOf(screenFragment).tag, ScreenMenuFragment.selectedItemOf(screenFragment).title));
        }
    }
}
