/*
 * Banner image loader that loads each path into an ImageView through Glide with center cropping.
 * Strings starting with smb or ftp are first passed to startLanService, then rewritten by
 * M.smbProxyUrl or M.ftpProxyUrl and parsed into a Uri before loading. Other values are handed to
 * Glide as they are.
 */
package app.image;

import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.zalvenor.adplay.lanshare.LanService;

import com.youth.banner.loader.ImageLoader;

public class LanImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions option = new RequestOptions();
        option.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        option.centerCrop();
        // smb and ftp strings keep the option set above. Any other string switches it to
        // DiskCacheStrategy.ALL first.
        if (path instanceof String){
            String strPath = (String)path;
            if (strPath.startsWith("smb")){
                startLanService(context);
                // The path is converted by M.smbProxyUrl before parsing, and the return keeps ALL from
                // being applied.
                String smbPath = M.smbProxyUrl(strPath);
                Uri uri = Uri.parse(smbPath);
                Glide.with(context).load(uri).apply(option).into(imageView);
                return;
            }else if (strPath.startsWith("ftp")){
                startLanService(context);
                String ftpPath = M.ftpProxyUrl(strPath);
                Uri uri = Uri.parse(ftpPath);
                Glide.with(context).load(uri).apply(option).into(imageView);
                return;
            }
            option.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        // Paths that are not Strings reach here still using RESOURCE disk caching.
        Glide.with(context).load(path).apply(option).into(imageView);
    }

    public final void startLanService(Context context) {
        // LanService is started only when M.a(context, "smb", "") returns a non-empty string.
        if (TextUtils.isEmpty(M.a(context,"smb",""))){
            return;
        }
        Intent intent = new Intent(context, LanService.class);
        // From Android O on, a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        }else {
            context.startService(intent);
        }
    }
}
