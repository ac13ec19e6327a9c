package app.image;

import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import b.b.a.c.b.r;
import b.b.a.c_2;
import b.b.a.g.f;

import com.zalvenor.adplay.lanshare.LanService;

import b.f.a.b.a_2;

public class LanImageLoader  extends a_2 {

    @Override
    public void a(Context context, Object path, View imageView) {
        ImageView view = (ImageView) imageView;
        f option =new f();
        option.a(r.d);
        option.b();
        // smb and ftp strings keep the option set above. Any other string switches it to r.a
        // first.
        if (path instanceof String){
            String strPath = (String)path;
            if (strPath.startsWith("smb")){
                startLanService(context);
                // The path is converted by AppUtils before parsing, and the return keeps r.a from
                // being applied.
                String smbPath = M.smbProxyUrl(strPath);
                Uri uri = Uri.parse(smbPath);
                c_2.c(context).a(uri).a_6(option).a(view);
                return;
            }else if (strPath.startsWith("ftp")){
                startLanService(context);
                String ftpPath = M.ftpProxyUrl(strPath);
                Uri uri = Uri.parse(ftpPath);
                c_2.c(context).a(uri).a_6(option).a(view);
                return;
            }
            option.a(r.a);
        }
        c_2.c(context).a(path).a_6(option).a(view);
    }

    public final void startLanService(Context context) {
        // No service is started unless an "smb" setting is stored.
        if (TextUtils.isEmpty(M.a(context,"smb",""))){
            return;
        }
        Intent intent = new Intent(context, LanService.class);
        // From API 26, a service start while the app is in the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }
}
