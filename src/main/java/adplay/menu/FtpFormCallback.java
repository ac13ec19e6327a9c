/*
 * Passes a confirmed FTP form to MainMenuFragment.forwardFtpTask together with its owner; the
 * form's path is dropped, and cancelling does nothing.
 */
package adplay.menu;

import app.dialog.FormDialog;

public class FtpFormCallback implements FormDialog.FormCallback {

    public final MainMenuFragment owner;

    public FtpFormCallback(MainMenuFragment menu) {
        this.owner = menu;
    }

    @Override
    public void onConfirm(String host, int port, String user, String password, String path) {
        MainMenuFragment.forwardFtpTask(owner, host, port, user, password);
    }

    @Override
    public void onCancel() {

    }
}
