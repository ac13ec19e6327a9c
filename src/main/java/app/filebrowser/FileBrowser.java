/*
 * Turns storage volumes, local directories and SMB directories into lists of FileItem for a
 * browser view. The listing methods fill each entry's name, path, directory flag and size, then
 * hand the raw list to groupByType. groupByType fills the title, type code, MIME type and open
 * intent, drops hidden names and orders the result: an optional up entry, then folders, then the
 * requested file groups, each sorted by appendGroup. Type codes come from FileUtils.getExtensions,
 * and getInstance keeps one shared instance holding the first context and its StorageVolumes.
 */
package app.filebrowser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jcifs.smb.SmbFile;

import app.storage.StorageVolumes;
import app.storage.VolumeInfo;

public class FileBrowser
{
    public static FileBrowser instance;
    public Context context;
    public StorageVolumes store;

	public FileBrowser(Context context)
	{
		this.context = context;
		this.store = StorageVolumes.getInstance(context);
	}

    /**
     * Synchronized so only one instance is built; the context passed on every later call is
     * ignored.
     */
    public static synchronized FileBrowser getInstance(Context context)
    {
        if(instance == null)
		{
            instance = new FileBrowser(context);
		}
		return instance;
    }
	
    /**
     * Maps each stored volume to a directory item titled by its label, in the order loadVolumes
     * returns; these items are not grouped or sorted.
     */
    public List<FileItem> listVolumes()
	{
		List<VolumeInfo> volumes = this.store.loadVolumes();
		
		List<FileItem> list = new ArrayList<FileItem>();
		
		for(int i = 0; i < volumes.size(); i++)
		{
			FileItem item = new FileItem();
			VolumeInfo volume = volumes.get(i);
			item.name = item.title = volume.label;
			item.path = volume.path;
			item.fileType = volume.type;
			item.directory = true;
			list.add(item);
		}
		
		return list;
	}
	
	public List<FileItem> listLocalFiles(String parent, int group, boolean canGoUp)
	{
		List<FileItem> list = new ArrayList<FileItem>();
		
		File dir = new File(parent);
		
		// A missing path, a plain file or an unreadable directory (listFiles gives null) leaves
		// the source empty, so only the up entry, if requested, comes back.
		if(dir.exists() && dir.isDirectory())
		{
			File[] files = dir.listFiles();
			
			if(files != null)
			{
				for(int i = 0; i < files.length; i++)
				{
					File file = files[i];
					FileItem item = new FileItem();
					item.name = file.getName();
					FileUtils.getFileDate(file);
					item.directory = file.isDirectory();
					item.path = file.getPath();
					
					if(!item.directory)
					{
						item.size = file.length();
						item.sizeText = FileUtils.formatSize(item.size);
					}
					list.add(item);
				}
			}
		}
		
		return groupByType(list, parent, group, canGoUp);
	}
	
    public List<FileItem> listSmbFiles(SmbFile dir, String base_path, int group, boolean canGoUp)
	{
		List<FileItem> list = new ArrayList<FileItem>();
		
		// Any exception from the SMB calls ends the loop, and the items collected up to that point
		// are still grouped and returned.
		try
		{
			if(dir.exists() && dir.isDirectory())
			{
				SmbFile[] files = dir.listFiles();
				
				if(files != null)
				{
					for(int i = 0; i < files.length; i++)
					{
						SmbFile file = files[i];
						FileItem item = new FileItem();
						// base_path is joined with no separator, so it needs its own trailing
						// slash: "dir/" plus "a.mp3" gives "dir/a.mp3".
						item.path = base_path + file.getName();
						item.name = file.getName();
						
						FileUtils.getFileDate(file);
						
						item.directory = file.isDirectory();
						item.path = base_path + file.getName();
						
						if(!item.directory)
						{
							item.size = file.length();
							item.sizeText = FileUtils.formatSize(item.size);
						}
						
						list.add(item);
					}
				}
			}
		}
		catch(Exception ex) { ex.printStackTrace(); }
		
		return groupByType(list, base_path, group, canGoUp);
	}
	
	public final List<FileItem> groupByType(List<FileItem> source, String parent, int group, boolean canGoUp)
	{
		List<FileItem> list = new ArrayList<FileItem>();
		
		if(canGoUp)
		{
			// type 11 marks the entry leading to the parent directory
			FileItem up = new FileItem();
			// The up entry carries the path of the directory being listed, not of its parent.
			up.path = parent;
			up.name = up.title = " ..";
			up.fileType = 11;
			up.directory = true;
            list.add(up);
		}
		
		if(source.size() == 0)
        	return list;
		
		List<FileItem> files = new ArrayList<FileItem>();
		List<FileItem> videos = new ArrayList<FileItem>();
		List<FileItem> audio = new ArrayList<FileItem>();
		List<FileItem> images = new ArrayList<FileItem>();
		List<FileItem> texts = new ArrayList<FileItem>();
		List<FileItem> docs = new ArrayList<FileItem>();
		List<FileItem> apps = new ArrayList<FileItem>();
		List<FileItem> others = new ArrayList<FileItem>();

		for(int i = 0; i < source.size(); i++)
		{
			FileItem item = source.get(i);
			item.title = FileUtils.getFileName(item.path);
			
			if(!item.directory)
			{
				String ext = item.path;
				HashMap<String, Integer> map = FileUtils.getExtensions();
				// Takes everything after the last dot, upper-cased: "/sdcard/clip.mkv" gives
				// "MKV", which maps to 1 and lands in videos; a path with no dot uses the whole
				// path, which matches no key and becomes 0.
				ext = ext.substring(ext.lastIndexOf(".") + 1, ext.length());
				ext = ext.toUpperCase();
				item.fileType = map.containsKey(ext) ? map.get(ext) : 0;
				item.mimeType = FileUtils.getMimeType(item.path);
				
				if(item.mimeType != null)
				{
					item.openIntent = new Intent();
					item.openIntent.setAction(Intent.ACTION_VIEW);
					item.openIntent.addCategory(Intent.CATEGORY_DEFAULT);
					item.openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					item.openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					item.openIntent.setDataAndType(item.path.contains("://") ? Uri.parse(item.path) : Uri.fromFile(new File(item.path)), item.mimeType);
				}
			}
			else
			{
				// type 10 marks a folder
				if(item.fileType != 11)
					item.fileType = 10;
			}
			
			// Names starting with a dot are skipped only after typing, so they reach no group.
			if(item.name.startsWith("."))
				continue;
			
			// Codes without a case, such as 201 for archives, land in no list and are left out of
			// the result.
			switch(item.fileType)
			{
				case 0:
					others.add(item);
				break;
				case 10:
					files.add(item);
				break;
				case 2:
					audio.add(item);
				break;
				case 1:
					videos.add(item);
				break;
				case 3:
					images.add(item);
				break;
				case 5:
					apps.add(item);
				break;
				case 4:
					texts.add(item);
				break;
				case 46:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 47:
					docs.add(item);
				break;
			}
		}
		
		// folders first
		
		this.appendGroup(list, files);
		
		// order by type of file requested
		
		switch(group)
		{
			// Any group value other than 1 to 5 shows every list in this order, and docs and
			// others appear only here; values 1 to 5 show just that list after the folders, e.g. 2
			// gives the up entry, folders, then audio.
			default:
				this.appendGroup(list, videos);
				this.appendGroup(list, audio);
				this.appendGroup(list, images);
				this.appendGroup(list, texts);
				this.appendGroup(list, docs);
				this.appendGroup(list, apps);
				this.appendGroup(list, others);
			break;
			case 1:
				this.appendGroup(list, videos);
			break;
			case 2:
				this.appendGroup(list, audio);
			break;
			case 3:
				this.appendGroup(list, images);
			break;
			case 4:
				this.appendGroup(list, texts);
			break;
			case 5:
				this.appendGroup(list, apps);
			break;
		}
		
		return list;
	}
	
    /**
     * Sorts the group in place by case-insensitive name before appending, so the caller's list is
     * reordered too; empty groups add nothing.
     */
    public final void appendGroup(List<FileItem> list, List<FileItem> group)
	{
		if(group.size() > 0)
		{
            FileUtils.sortFiles(group);
            list.addAll(group);
        }
	}
}
