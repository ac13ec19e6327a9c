/*
 * Runnable that checks SMB access to a share path through jcifs and reports the outcome through
 * MainMenuFragment.postToUi. It then always saves the settings in the owner's smbBean and inserts
 * that bean through dbHelper. smbBean.login is set to 1 at the start and to 0 only when the path
 * exists. That flag decides both the message shown and whether an SmbUpdateTask is posted to
 * reopen the input dialog.
 */
package adplay.menu;

import app.util.M;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Properties;

import app.deviceid.Logger;
import pay.support.Base64;
import jcifs.Address;
import jcifs.CIFSContext;
import jcifs.CIFSException;
import jcifs.config.PropertyConfiguration;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;
import jcifs.smb.SmbFile;

public class SmbLoginTask implements Runnable {

    public final MainMenuFragment owner;

    public final String host;
    public final String user;
    public final String password;
    public final String path;
    public final String domain;

    public SmbLoginTask(MainMenuFragment menu, String user, String host, String path, String password, String domain) {
        this.owner = menu;

        this.user = user;
        this.host = host;
        this.path = path;
        this.password = password;
        this.domain = domain;
    }

    public void run() {
        String url;
        if (TextUtils.isEmpty(user)) {
            url = Base64.join(Base64.start("smb://").append(this.host).append("/"),this.path,"/");
        } else {
            url = Base64.join(Base64.start("smb://").append(this.user).append(":").append(this.password).append("@").append(this.host).append("/"),this.path,"/");
        }
        CIFSContext withCredentials = null;
        try {
            // Set before anything can throw, so any caught failure leaves login at 1, picks the
            // failure message and triggers the retry dialog.
            this.owner.smbBean.login = 1;
            NtlmPasswordAuthenticator auth = new NtlmPasswordAuthenticator(domain, user, password);
            Properties prop = new Properties();
            // Each SMB request waits at most 5000 ms for a response.
            prop.setProperty("jcifs.smb.client.responseTimeout", "5000");
            PropertyConfiguration configuration = new PropertyConfiguration(prop);
            withCredentials = new BaseContext(configuration).withCredentials(auth);
            Logger.log("logon");
            // The host is resolved and a transport logon is made before the file check, so an
            // unknown host or rejected logon ends in a catch before exists() runs.
            Address address = withCredentials.getNameServiceClient().getByName(host);
            withCredentials.getTransportPool().logon(withCredentials, address);
            SmbFile f = new SmbFile(url, withCredentials);
            // Success means the share path exists. A reachable server whose path is missing leaves
            // login at 1.
            if (f.exists()) {
                M.b(owner.getActivity(), "smb", url);
                owner.smbBean.login = 0;
            }
            MainMenuFragment.postToUi(owner, owner.getString(owner.smbBean.login == 0 ? 2131689618 : 2131689617));
        } catch (CIFSException e) {
            e.printStackTrace();
            MainMenuFragment.postToUi(owner, owner.getString(2131689617));
        } catch (UnknownHostException e2) {
            e2.printStackTrace();
            MainMenuFragment.postToUi(owner, owner.getString(2131689617));
        } catch (MalformedURLException e3) {
            e3.printStackTrace();
            // A malformed URL gets a different message string from the other failures.
            MainMenuFragment.postToUi(owner, owner.getString(2131689616));
        } finally {
            try {
                // The context is closed on both success and failure. An error while closing is
                // only printed.
                if (withCredentials != null) withCredentials.close();
            } catch (CIFSException e4) {
                e4.printStackTrace();
            }
        }
        owner.smbBean.host = host;
        owner.smbBean.username = user;
        owner.smbBean.password = password;
        owner.smbBean.directory = path;
        owner.dbHelper.insert(owner.smbBean);
        // The retry dialog is posted only while the fragment is attached, has a handler, and the
        // check did not succeed.
        if (owner.getActivity()!= null && MainMenuFragment.handlerOf(owner) != null && owner.smbBean.login != 0) {
            MainMenuFragment.handlerOf(owner).post(new SmbUpdateTask(this));
        }
    }
}
