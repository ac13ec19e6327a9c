/*
 * Passes a confirmed SMB form to MainMenuFragment.forwardNetworkTask with host, user, password,
 * path and an empty last argument; the port is dropped, and cancelling does nothing.
 */
package adplay.menu;

import app.dialog.FormDialog;

public class SmbFormCallback implements FormDialog.FormCallback {

    public final MainMenuFragment owner;

    public SmbFormCallback(MainMenuFragment menu) {
        this.owner = menu;
    }

    @Override
    public void onConfirm(String host, int port, String user, String password, String path) {
        MainMenuFragment.forwardNetworkTask(owner, host, user, password,path, "");
    }

    @Override
    public void onCancel() {

    }
}
