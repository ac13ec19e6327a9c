/*
 * Lists the device's mounted storage volumes as VolumeInfo records holding a path, a type code and
 * a label. loadVolumes asks StorageManager for its volume list through reflection. It keeps only
 * volumes whose path is an existing directory and whose state is mounted. It then classifies each
 * one as emulated, SD card, other removable or unknown, adjusting its path and label to match.
 * getInstance hands out one shared instance, and the public volumes field holds the list from the
 * latest loadVolumes call, so it is empty until that has run.
 */
package app.storage;

import app.util.M;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumes
{
    /**
     * Each load assigns a new list instead of clearing this one, so references taken earlier keep
     * their old entries.
     */
    public List<VolumeInfo> volumes = new ArrayList<>();
    public StorageManager storageManager;
    
    /**
     * Only the StorageManager is taken from the context; the context itself is not kept.
     */
    public StorageVolumes(Context context)
    {
        storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }
    
    public static StorageVolumes instance;

    /**
     * Synchronized so two threads cannot both create an instance; the first caller's context
     * builds it and contexts passed later are ignored.
     */
    public synchronized static StorageVolumes getInstance(Context context)
    {
        if (null == instance)
        {
            instance = new StorageVolumes(context);
        }
        return instance;
    }

    /**
     * Rebuilds the list from scratch on every call and replaces the volumes field. If any
     * reflective call throws, the scan stops but volumes found so far are kept. The lists from
     * M.listDrives(201) and then M.listDrives(200) are appended after the scanned ones, into the same list the field
     * holds.
     */
    public List<VolumeInfo> loadVolumes()
    {
        volumes = new ArrayList<>();
        try
        {
            // getVolumeList is looked up by name at runtime; if getMethod cannot find it, it
            // throws, and the result holds only the appended lists.
            Method getVolumeListMethod = StorageManager.class.getMethod("getVolumeList");
            getVolumeListMethod.setAccessible(true);
            Object[] volumeList = (Object[])getVolumeListMethod.invoke(storageManager);
            if (volumeList != null)
            {
                for (int i = 0; i < volumeList.length; i++)
                {
                    Object volumeInfo = volumeList[i];
                    Method getPathMethod = volumeInfo.getClass().getMethod("getPath");
                    getPathMethod.setAccessible(true);
                    String volumePath = (String)getPathMethod.invoke(volumeInfo);
                    File dir = new File(volumePath);
                    if (!dir.exists() || !dir.isDirectory())
                        continue;
                    Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState", String.class);
                    getVolumeStateMethod.setAccessible(true);
                    // The state is queried by path on the manager, not on the volume object; any
                    // state other than MEDIA_MOUNTED, including a read-only mount, skips the
                    // volume.
                    String state = (String)getVolumeStateMethod.invoke(storageManager, volumePath);
                    if (!Environment.MEDIA_MOUNTED.equals(state))
                        continue;
                    VolumeInfo v = new VolumeInfo();
                    v.path = volumePath;
                    String label = v.path;
                    Log.d(Environment.MEDIA_MOUNTED, "mounted:" + v.path);
                    // Starting type; the branches below overwrite it for emulated and removable
                    // volumes.
                    v.type = 0;

                    //get user customized label
                    Method getUserLabelMethod = volumeInfo.getClass().getMethod("getUserLabel");
                    getUserLabelMethod.setAccessible(true);
                    // The label may be null or empty, and that is what triggers the fallback
                    // labels below.
                    v.label = (String)getUserLabelMethod.invoke(volumeInfo);

                    Method isEmulatedMethod = volumeInfo.getClass().getMethod("isEmulated");
                    isEmulatedMethod.setAccessible(true);
                    boolean isEmulated = (boolean)isEmulatedMethod.invoke(volumeInfo);
                    // type codes: 101 emulated, 102 SD card, 103 other removable, 0 unknown
                    if (isEmulated)
                    {
                        v.type = 101;
                        // The reported path is replaced by a fixed one, so it can differ from the
                        // path that was checked for existence and mount state above.
                        v.path = "/mnt/sdcard";
                        if (TextUtils.isEmpty(v.label))
                        {
                            v.label = "Sdcard";
                        }
                    }
                    else
                    {
                        //fall back to the last path segment as label
                        if (TextUtils.isEmpty(v.label))
                        {
                            label = v.path;
                            // Keeps the text after the last slash, e.g. /storage/ABCD-1234 gives
                            // ABCD-1234; a path with no slash is kept whole, because lastIndexOf
                            // returns -1 and the substring starts at 0.
                            v.label = TextUtils.isEmpty(label) ? "" : label.substring(label.lastIndexOf("/") + 1, label.length());
                        }
                        Method isRemovableMethod = volumeInfo.getClass().getMethod("isRemovable");
                        isRemovableMethod.setAccessible(true);
                        boolean isRemovable = (boolean)isRemovableMethod.invoke(volumeInfo);
                        // External sdcard
                        if (isRemovable)
                        {
                            boolean isSDCard;
                            // The path prefixes decide first; only a path matching neither prefix
                            // falls back to checking the volume id for the substring public:179.
                            if (v.path.startsWith("/mnt/external_sd/"))
                                isSDCard = true;
                            else if (v.path.startsWith("/mnt/usb_storage/"))
                                isSDCard = false;
                            else
                            {
                                Method getIdMethod = volumeInfo.getClass().getMethod("getId");
                                getIdMethod.setAccessible(true);
                                String id = (String)getIdMethod.invoke(volumeInfo);
                                isSDCard = id.contains("public:179");
                            }

                            if (isSDCard)
                            {
                                v.type = 102;
                            }
                            else
                            {
                                v.type = 103;
                                // The /mnt/media_rw/ form of the path is used only when it exists,
                                // e.g. /storage/usb1 becomes /mnt/media_rw/usb1; otherwise the
                                // original path is kept.
                                String tPath = v.path.replace("/storage/", "/mnt/media_rw/");
                                if (new File(tPath).exists())
                                {
                                    v.path = tPath;
                                }
                            }
                        }
                        else
                        {
                            v.type = 0;
                            // Non-emulated, non-removable volumes get the label UNKNOWN, which
                            // replaces any user label or path-derived label set above.
                            v.label = "UNKNOWN";
                        }

                    }

                    volumes.add(v);
                }
            }

        }
        catch (Exception e)
        {
            // The exception is only printed, not rethrown, so callers get no signal that the scan
            // was cut short.
            e.printStackTrace();
        }

        List<VolumeInfo> vs = volumes;
        List<VolumeInfo> otgs = M.listDrives(201);
        List<VolumeInfo> usbs = M.listDrives(200);
        if(otgs.size() > 0)
        {
            vs.addAll(otgs);
        }
        if(usbs.size() > 0)
        {
            vs.addAll(usbs);
        }
        return vs;
    }
}
