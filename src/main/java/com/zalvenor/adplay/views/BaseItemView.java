/*
 * Base leanback card: it inflates the given layout into itself and offers binding helpers to
 * subclasses, which override bind and call super first. loadImage hands an icon to Glide with full
 * disk caching and center crop. Before loading, it starts LanService for smb and ftp paths and
 * rewrites them to proxy URLs. startLanService acts only when the "smb" value from M.a is
 * non-empty, so ftp loads also depend on that value.
 */
package com.zalvenor.adplay.views;

import app.util.M;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.zalvenor.adplay.R;
import com.zalvenor.adplay.lanshare.LanService;

public class BaseItemView extends BaseCardView {
    public BaseItemView(Context context, int id) {
        super(context, null, R.style.ItemViewStyle);
        // Passing this as the root attaches the inflated views directly to the card, so subclasses
        // find them with findViewById.
        LayoutInflater.from(getContext()).inflate(id, this);
    }

    public void bind(Object data) {
        // Null data leaves the previous focus and click state as it was instead of clearing it.
        if (data != null) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            setClickable(true);
        }
    }

    public void loadImage(ImageView view, Object icon) {
        if (icon == null) {
            // Clearing the drawable keeps a reused card from showing its previous item's image.
            view.setImageDrawable(null);
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

        // Any non-String icon skips the smb and ftp checks and goes straight to the final load.
        if(icon instanceof String){
            String path = (String) icon;
            // smb and ftp paths start LanService before loading and are loaded through the LAN
            // proxy address M.smbProxyUrl or M.ftpProxyUrl makes of them; an smb path is loaded without options.
            if(path.startsWith("smb")){
                startLanService(view.getContext());
                icon = M.smbProxyUrl(path);
                Glide.with(view)
                        .load(icon)
                        .into(view);
                return;
            }

            if(path.startsWith("ftp")){
                startLanService(view.getContext());
                icon = M.ftpProxyUrl(path);
                Glide.with(view)
                        .load(icon)
                        .apply(options)
                        .into(view);
                return;
            }
        }

        Glide.with(view)
                .load(icon)
                .apply(options)
                .into(view);
    }

    public void applyTextColor(TextView view, boolean bool) {
        if (bool) {
            view.setTextColor(view.getResources().getColor(R.color.whiteff));
        } else {
            view.setTextColor(view.getResources().getColor(R.color.grey_800));
        }
    }

    public final void startLanService(Context context){
        String smb = M.a(context, "smb", "");
        if(TextUtils.isEmpty(smb)) return;

        Intent service = new Intent(context, LanService.class);
        // From API 26, a background start needs startForegroundService, and the started service
        // must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26){
            context.startForegroundService(service);
        }else{
            context.startService(service);
        }
    }
}
