/*
 * Form callback that forwards the confirmed SMB host, user, password and path to
 * MainMenuFragment.forwardNetworkTask, with an empty final argument. The port is dropped, and
 * cancel does nothing.
 */
package adplay.menu;

import app.dialog.FormDialog;

public class ProbeCallback implements FormDialog.FormCallback {

    public final SmbUpdateTask task;

    public ProbeCallback(SmbUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String host, int port, String user, String password, String path) {
        MainMenuFragment.forwardNetworkTask(task.task.owner, host, user, password,path, "");
    }

    @Override
    public void onCancel() {

    }

}
