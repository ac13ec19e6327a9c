/*
 * Runnable posted after a failed FTP login. It reopens the input dialog through
 * showIntInputDialog, prefilled with the values that were tried, and attaches an FtpCallback for
 * the retry.
 */
package adplay.menu;

public class FtpUpdateTask implements Runnable {

    public final FtpLoginTask task;

    public FtpUpdateTask(FtpLoginTask ftpLoginTask) {
        task = ftpLoginTask;
    }

    public void run() {
        String title = task.owner.getString(2131689612);
        task.owner.showIntInputDialog(title, task.host,task.port, task.user, task.password, new FtpCallback(this));
    }
}
