/*
 * Shows a file-picker grid whose entries come from FileListLoader. With sPath null the loader
 * lists the storage volumes plus the configured SMB and FTP roots; otherwise it lists the contents
 * of sPath from FTP, SMB or local storage. onItemClick drives navigation by rewriting the static
 * sPath and restarting loader 1, while file clicks toggle entries in checkedStates, keyed by path.
 * buildItems() turns fileItems into ItemData rows using checkedStates and the activity's
 * fileTabFragment edit mode, and updateGrid() pushes rows into the adapter and reselects a
 * position. The FTP client and SMB handle are static, shared across loads, and cleared in
 * onDestroy().
 */
package app.browse;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import app.util.M;

import adapter.ItemList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;

import app.filebrowser.FileBrowser;
import app.filebrowser.FileItem;
import app.filebrowser.FileUtils;
import app.presenter.ItemPresenterSelector;
import app.ui.transition.BaseFragment;
import app.deviceid.Logger;

import com.zalvenor.adplay.FileSelectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jcifs.smb.SmbFile;

import listener.OnItemClickListener;
import listener.OnItemKeyListener;

import model.ItemData;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Lists the volumes with SMB and FTP entries, or the contents of sPath. Clicking a directory or
 * the "up" entry reloads through loader 1, and clicking a file toggles its checked state. Browsing
 * state is static so that FileListLoader can read it.
 */
public class FileSelectFragment2 extends BaseFragment implements OnItemClickListener, OnItemKeyListener {
    /**
     * Directory currently listed; null means the volume list. Click handlers on the main thread
     * and the loader thread both read and write it, and an SMB load rewrites it with a trailing
     * slash.
     */
    public static String sPath;
    /**
     * When true, getMediaType() returns 4 whatever the tag.
     */
    public static boolean isConfig;
    /**
     * The "tag" extra from the launching intent, turned by getMediaType() into the media filter
     * for every listing.
     */
    public static String mediaTag;
    /**
     * Connection shared by all FTP loads. It is created lazily in loadInBackground() and nulled by
     * closeFtpClient(), which also runs when an FTP listing throws.
     */
    public static FTPClient ftpClient;
    /**
     * Handle for the current SMB directory, replaced on each SMB load and passed to
     * listSmbFiles().
     */
    public static SmbFile smbFile;
    public FileSelectActivity activity;
    /**
     * Single-selection mode: a file click clears checkedStates before recording itself, and
     * select_all marks nothing.
     */
    public boolean isSingle;
    /**
     * Row to focus after a reload: 0 on entering a directory, the matching parentItems index when
     * going up to the volume list, or the row of parentPath found by buildItems().
     */
    public int focusPosition;
    /**
     * Directory just left through the up entry; buildItems() moves focusPosition to the row whose
     * path equals it.
     */
    public String parentPath;
    public LoaderManager loaderManager;
    public Handler handler;
    /**
     * Configured SMB and FTP roots, read once in onCreate(); buildItems() swaps them for short
     * labels in row titles.
     */
    public String smbRoot;
    public String ftpRoot;
    /**
     * Entries of the current listing rendered by buildItems(); when empty they are replaced by the
     * volume list.
     */
    public List<FileItem> fileItems = new ArrayList<>();
    /**
     * Checked by the up entry: when one entry's path equals sPath, with or without a trailing
     * slash, going up returns to the volume list and focuses that entry's index.
     */
    public List<FileItem> parentItems = new ArrayList<>();
    /**
     * Selected file paths. The code here stores false only to remove it at once, so only true
     * values remain.
     */
    public HashMap<String, Boolean> checkedStates = new HashMap<>();
    /**
     * Recomputed by each buildItems() call; true when any entry is not a directory.
     */
    public boolean hasFiles = false;
    /**
     * Passed for loader 1 on every init and restart.
     */
    public LoaderManager.LoaderCallbacks<List<FileItem>> loaderCallbacks = new ListLoaderCallbacks(this);

    /**
     * Remembers its last result in items. loadInBackground() picks the source from the static sPath.
     */
    public static class FileListLoader extends AsyncTaskLoader<List<FileItem>> {
        /**
         * Last delivered or loaded list; returned by loadInBackground() and cleared by onReset()
         * and onStartLoading().
         */
        public List<FileItem> items;
        /**
         * Main-thread handler that toasts from the background load are posted through.
         */
        public Handler handler;

        public FileListLoader(Context context, Handler handler) {
            super(context);
            this.handler = handler;
        }

        @Override
        public void deliverResult(List<FileItem> data) {
            this.items = data;
            super.deliverResult(data);
        }

        /**
         * A cancelled load's result is dropped without any cleanup.
         */
        @Override
        public void onCanceled(List<FileItem> data) {
        }

        @Override
        protected void onReset() {
            // Any running load is stopped before the cached list is dropped.
            this.cancelLoad();
            if (this.items != null) {
                this.items = null;
            }
        }

        /**
         * items has just been set to null, so the cached branch is skipped and the condition below
         * always forces a load.
         */
        @Override
        protected void onStartLoading() {
            // Cached results are dropped, so every start loads again
            this.items = null;
            List<FileItem> cached = this.items;
            if (cached != null) {
                this.deliverResult(cached);
            }

            if (this.takeContentChanged() || this.items == null) {
                forceLoad();
            }
        }

        @Override
        protected void onStopLoading() {
            // A cancelled load's result goes to onCanceled(), which ignores it, so nothing stale
            // is delivered.
            this.cancelLoad();
        }

        @Override
        public List<FileItem> loadInBackground() {
            // With no current path the root view is built: volumes first, then an SMB row and an
            // FTP row, each added only when its setting is non-empty.
            if (FileSelectFragment2.sPath == null) {
                this.items = FileBrowser.getInstance(getContext()).listVolumes();
                String smbPath = M.a(getContext(), "smb", "");
                if (!TextUtils.isEmpty(smbPath)) {
                    FileItem smbItem = new FileItem();
                    smbItem.title = "SMB";
                    smbItem.path = smbPath;
                    smbItem.name = smbItem.title;
                    // fileType 200 and 301 mark the SMB and FTP root rows; buildItems() picks
                    // their icons from these values, and a click opens the configured root as a
                    // directory.
                    smbItem.fileType = 200;
                    smbItem.directory = true;
                    this.items.add(smbItem);
                }

                String ftpPath = M.a(getContext(), "ftp", "");
                if (!TextUtils.isEmpty(ftpPath)) {
                    FileItem ftpItem = new FileItem();
                    ftpItem.title = "FTP";
                    ftpItem.path = ftpPath;
                    ftpItem.name = "FTP";
                    ftpItem.fileType = 301;
                    ftpItem.directory = true;
                    this.items.add(ftpItem);
                }
            } else {
                Logger.log("sPath:" + FileSelectFragment2.sPath);
                if (FileSelectFragment2.sPath.startsWith("ftp://")) {
                    // A connection is attempted only while no client exists. After that, the
                    // client is reused for every later FTP load until one fails.
                    if (FileSelectFragment2.ftpClient == null) {
                        // Toasts go through the handler to the main thread, once before connecting
                        // and once more for the outcome.
                        FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689615), Toast.LENGTH_SHORT);
                        FileSelectFragment2.ftpClient = M.connectFtp(FileSelectFragment2.sPath);
                        if (FileSelectFragment2.ftpClient != null) {
                            FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689618), Toast.LENGTH_SHORT);
                        } else {
                            FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689617), Toast.LENGTH_SHORT);
                        }
                    }

                    FileBrowser browser = FileBrowser.getInstance(getContext());
                    FTPClient client = FileSelectFragment2.ftpClient;
                    String path = FileSelectFragment2.sPath;
                    int mediaType = FileSelectFragment2.getMediaType(FileSelectFragment2.mediaTag);
                    String root = M.a(browser.context, "ftp", "");
                    List<FileItem> list = new ArrayList<>();
                    String directory;
                    if (TextUtils.isEmpty(path)) {
                        directory = "/";
                    } else {
                        directory = path.replaceFirst(root, "");
                        if (!directory.endsWith("/")) {
                            directory = directory + "/";
                        }
                    }

                    try {
                        // With no client, or a disconnected one, list stays empty and no command
                        // is sent.
                        if (client != null && client.isConnected()) {
                            client.setFileType(FTP.BINARY_FILE_TYPE);
                            client.enterLocalPassiveMode();
                            // The directory is changed only when the server is not already in it.
                            // A failed change is only logged, and the listing then comes from
                            // whatever directory the server is in.
                            if (!directory.equals(client.printWorkingDirectory()) && !client.changeWorkingDirectory(directory)) {
                                Logger.log("change :" + directory);
                            }

                            FTPFile[] files = client.listFiles();
                            if (files != null) {
                                for (int index = 0; index < files.length; index++) {
                                    FTPFile file = files[index];
                                    FileItem fileItem = new FileItem();
                                    fileItem.name = file.getName();
                                    FileUtils.getFtpFileDetails(file);
                                    fileItem.directory = file.isDirectory();
                                    if (fileItem.directory) {
                                        fileItem.path = root + directory + file.getName() + "/";
                                    } else {
                                        fileItem.path = root + directory + file.getName();
                                        fileItem.size = file.getSize();
                                        fileItem.sizeText = FileUtils.formatSize(fileItem.size);
                                    }

                                    list.add(fileItem);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeFtpClient();
                        FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689617), Toast.LENGTH_SHORT);
                    }

                    this.items = browser.groupByType(list, directory, mediaType, true);
                } else if (FileSelectFragment2.sPath.startsWith("smb://")) {
                    // The trailing slash is written back into sPath itself, because jcifs treats
                    // only URLs ending in / as directories, and up-navigation in onItemClick then
                    // sees the slashed form.
                    FileSelectFragment2.sPath = FileSelectFragment2.sPath.endsWith("/") ? FileSelectFragment2.sPath : FileSelectFragment2.sPath + "/";
                    String smbPath = FileSelectFragment2.sPath;

                    try {
                        // The connecting and outcome toasts appear only when no handle exists yet;
                        // later loads just replace the handle. exists() contacts the server, and
                        // any exception shows the failure toast.
                        if (FileSelectFragment2.smbFile == null) {
                            FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689615), Toast.LENGTH_SHORT);
                            FileSelectFragment2.smbFile = new SmbFile(smbPath);
                            if (FileSelectFragment2.smbFile.exists()) {
                                FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689618), Toast.LENGTH_SHORT);
                            } else {
                                FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689617), Toast.LENGTH_SHORT);
                            }
                        } else {
                            FileSelectFragment2.smbFile = new SmbFile(smbPath);
                            if (FileSelectFragment2.smbFile == null) {
                                FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689617), Toast.LENGTH_SHORT);
                            }
                        }
                    } catch (Exception e) {
                        FileSelectFragment2.showToast(this.handler, getContext(), getContext().getText(2131689617), Toast.LENGTH_SHORT);
                    }

                    // This runs even after a failure, with whatever handle smbFile holds at that
                    // point.
                    this.items = FileBrowser.getInstance(getContext()).listSmbFiles(FileSelectFragment2.smbFile, FileSelectFragment2.sPath, FileSelectFragment2.getMediaType(FileSelectFragment2.mediaTag), true);
                } else {
                    this.items = FileBrowser.getInstance(getContext()).listLocalFiles(FileSelectFragment2.sPath, FileSelectFragment2.getMediaType(FileSelectFragment2.mediaTag), true);
                }
            }

            return this.items;
        }
    }

    public FileSelectFragment2() {
    }

    /**
     * Toasts must be shown from the main thread, so the loader thread posts a ToastRunnable
     * through the given handler instead of showing one directly.
     */
    public static void showToast(Handler handler, Context context, CharSequence text, int duration) {
        handler.post(new ToastRunnable(context, text, duration));
    }

    /**
     * Maps the intent tag to the media filter used by the listing calls: 00_video gives 1,
     * 02_image, 01_banner and 21_log give 3, 05_audio gives 2, 30_subtitle, 20_text, 03_WEB and
     * 22_qr fall through to 4, and any other tag gives 12. Config mode always gives 4. A null tag
     * with isConfig false throws NullPointerException from the string switch.
     */
    public static int getMediaType(String tag) {
        if (!isConfig) {
            switch (tag) {
                case "00_video":
                    return 1;
                case "02_image":
                case "01_banner":
                case "21_log":
                    return 3;
                case "05_audio":
                    return 2;
                case "30_subtitle":
                case "20_text":
                case "03_WEB":
                case "22_qr":
                    break;
                default:
                    return 12;
            }
        }

        return 4;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The intent extras are read before the grid is built, and sPath is reset so the first
        // load shows the volume list.
        mediaTag = getActivity().getIntent().getStringExtra("tag");
        isSingle = getActivity().getIntent().getBooleanExtra("isSingle", false);
        isConfig = getActivity().getIntent().getBooleanExtra("isConfig", false);
        activity = (FileSelectActivity) getActivity();
        // Main-looper handler the loader thread posts toasts through.
        this.handler = new Handler(Looper.getMainLooper());
        sPath = null;
        smbRoot = M.a(getActivity(), "smb", "");
        ftpRoot = M.a(getActivity(), "ftp", "");

        ItemList config = new ItemList(4, false);
        config.shadowEnabled = true;
        setItemList(config);
        // This fragment handles both item clicks and keys; each listener is attached only when the
        // item list exists.
        itemClickListener = this;
        ItemList current = this.itemList;
        if (current != null) {
            current.setOnItemClickListener(itemClickListener);
        }

        itemKeyListener = this;
        current = this.itemList;
        if (current != null) {
            current.setOnItemKeyListener(itemKeyListener);
        }

        horizontalSpacing = 0;
        verticalSpacing = 0;
        focusOutSideStart = true;
        focusOutSideEnd = true;
        focusOutFront = true;
        focusOutEnd = true;
        // fileItems starts empty here, so this first build shows the volume list until the loader
        // delivers.
        adapter = buildItems();
        updateAdapter();

        // Filter for mount, removal and eject broadcasts on file URIs, stored in intentFilter;
        // onReceive() reloads when one arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.MEDIA_MOUNTED");
        filter.addAction("android.intent.action.MEDIA_REMOVED");
        filter.addAction("android.intent.action.MEDIA_EJECT");
        filter.addDataScheme("file");
        filter.setPriority(1001);
        intentFilter = filter;
        adapter = buildItems();
        updateAdapter();
        // Loader id 1 is the only id used, and restartLoader, onDestroy() and onReceive all address
        // it.
        this.loaderManager = LoaderManager.getInstance(this);
        this.loaderManager.initLoader(1, null, this.loaderCallbacks);
    }

    /**
     * Clears the static browsing state so the next fragment starts fresh, then destroys loader 1.
     * This must run on the main thread and not while a loader is being created. The static FTP
     * client is disconnected with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sPath = null;
        smbFile = null;
        closeFtpClient();
        this.loaderManager.destroyLoader(1);
    }

    /** Disconnects the shared FTP client and clears it; this fragment and MainActivity call it when they go. */
    public static void closeFtpClient() {
        if (ftpClient != null && ftpClient.isConnected()) {
            Logger.log("->FTPClient isConnected ");
            try {
                ftpClient.disconnect();
                Logger.log("->FTPClient disconnect ");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("->FTPClient disconnect ERR:" + e.getMessage());
            }
        }
        // Cleared even if disconnect failed, so the shared static client is not reused afterwards.
        ftpClient = null;
    }

    @Override
    public void onItemClick(Presenter.ViewHolder viewHolder, Object item) {
        // Clicks on anything other than ItemData are ignored; payload is read as the row's
        // FileItem.
        if (item instanceof ItemData) {
            ItemData data = (ItemData) item;
            FileItem fileItem = (FileItem) data.payload;
            // fileType 11 is the up entry, which moves sPath to its parent and reloads.
            if (fileItem.fileType == 11) {
                focusPosition = 0;
                // A match means sPath is a volume root, so going up shows the volume list with
                // focus on that volume. With no parentItems at all, going up always returns to the
                // volume list.
                if (this.parentItems.size() != 0) {
                    for (int index = 0; index < this.parentItems.size(); ++index) {
                        if (this.parentItems.get(index).path.equals(sPath) || (this.parentItems.get(index).path + "/").equals(sPath)) {
                            sPath = null;
                            focusPosition = index;
                            break;
                        }
                    }
                } else {
                    sPath = null;
                    focusPosition = 0;
                }

                if (sPath == null) {
                    this.restartLoader();
                    return;
                }

                // Otherwise sPath moves to its parent. The old path is kept in parentPath so
                // buildItems() can focus the directory just left.
                this.parentPath = sPath;
                Logger.log("mBackPath" + sPath);
                String path = this.parentPath;
                boolean hadSeparator;
                // A trailing separator is cut before the parent is found and put back afterwards.
                // For example /mnt/usb/a/ becomes /mnt/usb/a, then /mnt/usb, then /mnt/usb/. A
                // lone / is not cut, and a parent that would be empty becomes /.
                if (path.endsWith(File.separator) && path.length() != 1) {
                    path = path.substring(0, path.length() - 1);
                    hadSeparator = true;
                } else {
                    hadSeparator = false;
                }

                int lastIndex = path.lastIndexOf(File.separator);
                if (lastIndex != -1) {
                    path = path.substring(0, lastIndex);
                    if (TextUtils.isEmpty(path)) {
                        path = File.separator;
                    }
                }

                sPath = hadSeparator && !path.endsWith(File.separator) ? path + File.separator : path;
                this.restartLoader();
            } else if (fileItem.directory) {
                focusPosition = 0;
                sPath = data.tag;
                this.restartLoader();
            } else {
                // Files toggle setable. In single mode the map is cleared first so at most one
                // path stays checked, and unchecking removes the path instead of keeping false.
                data.setable = (boolean) (data.setable ? false : true);
                if (this.isSingle) {
                    this.checkedStates.clear();
                }

                this.checkedStates.put(data.tag, data.setable);
                if (!data.setable) {
                    this.checkedStates.remove(data.tag);
                }

                // The tab fragment is refreshed and the clicked row redrawn. In single mode the
                // whole list is rebuilt so the row checked before shows as unchecked.
                activity.fileTabFragment.refreshItems();
                this.updateItem(data, data);
                if (this.isSingle) {
                    this.updateItems(this.buildItems(), new SelectionDiffCallback(this));
                }
            }

        }
    }

    /**
     * Drops loader 1's current load and starts a new one, which reads whatever sPath holds now.
     */
    public final void restartLoader() {
        this.loaderManager.restartLoader(1, null, this.loaderCallbacks);
    }

    /**
     * An empty fileItems falls back to the volumes. A "select_all" edit mode is applied once and
     * then cleared, so later rebuilds do not reselect.
     */
    public ArrayObjectAdapter buildItems() {
        ArrayObjectAdapter items = new ArrayObjectAdapter(new ItemPresenterSelector(activity));
        if (fileItems.size() == 0) {
            this.fileItems = FileBrowser.getInstance(getContext()).listVolumes();
        }

        boolean selectAll;
        if (this.activity.fileTabFragment != null && "select_all".equals(this.activity.fileTabFragment.editMode)) {
            selectAll = true;
        } else {
            selectAll = false;
        }

        // hasFiles starts false on every build and is set by the first non-directory entry.
        hasFiles = false;
        if (this.activity.fileTabFragment != null) {
            this.activity.fileTabFragment.editMode = "";
        }

        for (int index = 0; index < fileItems.size(); ++index) {
            FileItem fileItem = fileItems.get(index);
            if (!fileItem.directory) {
                hasFiles = true;
                // select_all marks every file but no directory, and marks nothing in single mode.
                if (selectAll && !this.isSingle) {
                    this.checkedStates.put(fileItem.path, true);
                }
            }

            boolean checked;
            // Paths missing from checkedStates show as unchecked.
            if (this.checkedStates.get(fileItem.path) != null) {
                checked = this.checkedStates.get(fileItem.path);
            } else {
                checked = false;
            }

            int layoutId = 2131492929;
            Object icon;
            // The volume list, with sPath null, uses a different row layout from directory
            // listings.
            if (sPath == null) {
                layoutId = 2131492935;
            }

            // The icon is chosen by fileType. Type 3 passes the file's own path instead of a
            // resource id, and unknown types get a default icon.
            switch (fileItem.fileType) {
                case 1:
                    icon = 2131165319;
                    break;
                case 2:
                    icon = 2131165320;
                    break;
                case 3:
                    icon = fileItem.path;
                    break;
                case 4:
                    icon = 2131165325;
                    break;
                case 5:
                    icon = 2131165314;
                    break;
                case 10:
                    icon = 2131165317;
                    break;
                case 11:
                    icon = 2131165331;
                    break;
                case 41:
                    icon = 2131165328;
                    break;
                case 42:
                    icon = 2131165316;
                    break;
                case 43:
                    icon = 2131165323;
                    break;
                case 44:
                    icon = 2131165321;
                    break;
                case 45:
                    icon = 2131165315;
                    break;
                case 46:
                case 47:
                    icon = 2131165318;
                    break;
                case 101:
                    icon = 2131165299;
                    break;
                case 102:
                    icon = 2131165299;
                    break;
                case 103:
                    icon = 2131165301;
                    break;
                case 200:
                    icon = 2131165300;
                    break;
                case 201:
                    icon = 2131165329;
                    break;
                case 301:
                    icon = 2131165297;
                    break;
                default:
                    icon = 2131165327;
            }

            String title;
            // A trailing slash is dropped from the shown name.
            if (fileItem.name.endsWith("/")) {
                title = fileItem.name;
                title = title.substring(0, title.length() - 1);
            } else {
                title = fileItem.name;
            }

            // Known prefixes are swapped for short labels: the SMB root becomes SMB/, the FTP root
            // FTP, /mnt/sdcard/ SDCARD/ and /mnt/media_rw/ USB/. For example /mnt/media_rw/ABCD/x
            // shows as USB/ABCD/x. Only the first matching rule applies, and replaceFirst reads
            // the SMB and FTP roots as regular expressions.
            if (!TextUtils.isEmpty(this.smbRoot) && title.startsWith("smb")) {
                title = title.replaceFirst(this.smbRoot, "SMB/");
            } else if (!TextUtils.isEmpty(this.ftpRoot) && title.startsWith("ftp")) {
                title = title.replaceFirst(this.ftpRoot, "FTP");
            } else if (title.startsWith("/mnt/sdcard/")) {
                title = title.replaceFirst("/mnt/sdcard/", "SDCARD/");
            } else if (title.startsWith("/mnt/media_rw/")) {
                title = title.replaceFirst("/mnt/media_rw/", "USB/");
            }

            String path = fileItem.path;
            int fileType = fileItem.fileType;
            String sizeText;
            if (TextUtils.isEmpty(fileItem.sizeText)) {
                sizeText = "";
            } else {
                sizeText = fileItem.sizeText;
            }

            ItemData data = new ItemData(index, 0, layoutId, 0, 0, -1, true, true, checked, null, icon, title, null, sizeText, fileItem, path, fileType, null);
            // The directory just left through the up entry becomes the focus target; when several
            // rows match, the last one wins.
            if (this.parentPath != null && this.parentPath.equals(fileItem.path)) {
                this.focusPosition = index;
            }

            items.add(data);
        }

        return items;
    }


    /**
     * Copies the rows into a plain list and replaces the adapter contents through
     * NoOpDiffCallback. The grid selection then moves to position unless position is -1 or there
     * is no grid view holder yet.
     */
    public void updateGrid(ArrayObjectAdapter items, int position) {
        NoOpDiffCallback callback = new NoOpDiffCallback(this);
        List list = new ArrayList<>();

        for (int index = 0; index < items.size(); ++index) {
            list.add((ItemData) items.get(index));
        }

        ((ArrayObjectAdapter) this.adapter).setItems(list, callback);
        if (position != -1 && this.gridViewHolder != null) {
            this.selectedPosition = position;
            StringBuilder message = new StringBuilder();
            message.append("getGridView.setSelectedPosition:");
            message.append(this.selectedPosition);
            Log.d(BaseFragment.TAG, message.toString());
            this.gridViewHolder.gridView.setSelectedPosition(this.selectedPosition);
        }
    }

    /**
     * A media mount, removal or eject fetches loader 1 and forces a load on it, the same call
     * onStartLoading() uses to start a load.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.loaderManager.initLoader(1, null, this.loaderCallbacks).forceLoad();
    }

    @Override
    public boolean onItemKey(Presenter.ViewHolder viewHolder, Object item, int keyCode, KeyEvent event) {
        return false;
    }
}
