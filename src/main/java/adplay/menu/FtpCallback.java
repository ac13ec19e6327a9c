/*
 * Form callback that forwards the confirmed FTP host, port, user and password to
 * MainMenuFragment.forwardFtpTask. The path field is dropped, and cancel does nothing.
 */
package adplay.menu;

import app.dialog.FormDialog;

public class FtpCallback implements FormDialog.FormCallback {

    public final FtpUpdateTask task;

    public FtpCallback(FtpUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String host, int port, String user, String password, String path) {
        MainMenuFragment.forwardFtpTask(task.task.owner, host, port, user, password);
    }

    @Override
    public void onCancel() {

    }
}
