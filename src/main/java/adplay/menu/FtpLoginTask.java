/*
 * Runnable that tries an FTP login with the given settings and reports the outcome as a string
 * resource through MainMenuFragment.postToUi. It then always stores the settings in the owner's
 * ftpBean and inserts that bean through dbHelper. When the login did not succeed, it posts an
 * FtpUpdateTask to the owner's handler. That task reopens the input dialog, and its FtpCallback
 * hands the edited values to forwardFtpTask.
 */
package adplay.menu;

import app.util.M;

import android.text.TextUtils;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import app.deviceid.Logger;
import pay.support.Base64;

public class FtpLoginTask implements Runnable {

    public final MainMenuFragment owner;

    public final String host;
    public final String user;
    public final int port;
    public final String password;

    public FtpLoginTask(MainMenuFragment menu, String user, String host, int port, String password) {
        this.owner = menu;

        this.user = user;
        this.host = host;
        this.port = port;
        this.password = password;
    }

    public void run() {
        String url;
        // An empty user gives a URL with only host and port. Otherwise user and password are
        // placed before the host as user:password@.
        if (TextUtils.isEmpty(user)) {
            url = Base64.join(Base64.start("ftp://").append(this.host).append(":"),this.port,"/");
        } else {
            url = Base64.start("ftp://").append(this.user).append(":").append(this.password).append("@").append(this.host).append(":").append(this.port).toString();
        }

            FTPClient ftpClient = new FTPClient();
            boolean loginResult = false;
            try {
                ftpClient.connect(host,port);// 连接FTP服务器

                // 尝试登录FTP服务器
                if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                    loginResult = ftpClient.login(user, password);
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    ftpClient.enterLocalPassiveMode();
                    Logger.log("status:" + loginResult);
                    if (loginResult) {
                        M.b(owner.getActivity(), "ftp", url);
                        // A login value of 0 in ftpBean marks a working login before the bean is
                        // saved.
                        owner.ftpBean.login = 0;
                        MainMenuFragment.postToUi(owner, owner.getString(2131689618));
                    } else {
                        MainMenuFragment.postToUi(owner, owner.getString(2131689617));
                    }
                }
                ftpClient.logout();
            } catch (Exception e1) {
                e1.printStackTrace();
                // Any exception from connect, login or logout reaches here with loginResult still
                // false, so it leads to the retry dialog as well.
                MainMenuFragment.postToUi(owner, owner.getString(2131689616));
            } finally {
                try {
                    ftpClient.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

        // The settings are saved whether the login worked or not, so a failed attempt is stored
        // too.
        owner.ftpBean.username = user;
        owner.ftpBean.password = password;
        owner.ftpBean.port = port;
        owner.ftpBean.host = host;

        owner.dbHelper.insert(owner.ftpBean);
        // The retry dialog is posted only while the fragment is attached and has a handler, and
        // only after a failed login.
        if (owner.getActivity()!= null && MainMenuFragment.handlerOf(owner) != null && !loginResult) {
            MainMenuFragment.handlerOf(owner).post(new FtpUpdateTask(this));
        }
    }
}
