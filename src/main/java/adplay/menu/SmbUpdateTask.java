package adplay.menu;

/**
 * Runnable posted after a failed SMB check. It reopens the input dialog through showInputDialog,
 * prefilled with the host, user, password and path that were tried, and attaches a ProbeCallback
 * for the retry.
 */
public class SmbUpdateTask implements Runnable {

    public final SmbLoginTask task;

    public SmbUpdateTask(SmbLoginTask smbLoginTask) {
        this.task = smbLoginTask;
    }

    public void run() {
        String title = task.owner.getString(2131689650);
        task.owner.showInputDialog(title, task.host, task.user, task.password, task.path, new ProbeCallback(this));
    }
}
