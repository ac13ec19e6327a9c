/*
 * Static helpers for the file browser: extension lookup and type codes, MIME types, file names
 * from paths, date and size text, and name sorting. getExtensions lazily builds one shared
 * extension-to-code map that FileBrowser.groupByType reads. sortFiles orders lists in place
 * through FileNameComparator, which defers to compareNames. The SMB and FTP detail helpers catch
 * every exception and return an empty string instead.
 */
package app.filebrowser;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jcifs.smb.SmbFile;

import org.apache.commons.net.ftp.FTPFile;

public class FileUtils
{
    /**
     * Cache behind getExtensions; null until its first call.
     */
    public static HashMap<String, Integer> extensionTypes;

	public static String getMimeType(String url)
	{
		// Takes the text after the last dot, or the whole url when there is none, and looks it up
		// lower-cased: "song.MP3" queries "mp3".
		String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
		ext = ext.toUpperCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());

        if(type == null || "".equals(type))
			type = "*/*";
		
        return type;
	}
	
	public static String getFileName(String path)
	{
		// Keeps what follows the last slash: "/sdcard/a.txt" gives "a.txt"; a path ending in a
		// slash gives an empty string, and one without slashes comes back unchanged.
		if(path.indexOf("/") != -1)
			path = path.substring(path.lastIndexOf("/")).replace("/", "");
		
        return path;
	}
	
	public static String getFileDate(File file)
	{
		// Formats the last-modified time as year-month-day in the default time zone; a missing
		// file reports time 0, the epoch.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(file.lastModified()));
	}
	
    public static String getFileDate(SmbFile file)
	{
        // Any exception from the SMB call yields an empty string.
        try
		{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(new Date(file.lastModified()));
        }
		catch(Exception e)
		{
            return "";
        }
    }
	
    public static String getFtpFileDetails(FTPFile file)
	{
        try
		{
            // toFormattedString gives a listing-style line; any exception yields an empty string.
            return file.toFormattedString();
        } 
		catch(Exception ex)
		{
            return "";
        }
    }
	
    /**
     * Sorts the given list in place and returns that same list.
     */
    public static List<FileItem> sortFiles(List<FileItem> files)
	{
        Collections.sort(files, new FileNameComparator());
        return files;
    }
	
    public static int compareNames(String a, String b)
	{
        // Compares the lower-cased names and reduces the result to -1, 0 or 1; names that differ
        // only in case compare as 0, and the stable sort keeps their order.
        a = a.toLowerCase();
        b = b.toLowerCase();
        int compare = a.compareTo(b);

        if(compare == 0)
		{
            return 0;
        } 
		else if(compare < 0)
		{
            return -1;
        }

        return 1;
    }
	
	public static String formatSize(long bytes)
	{
		DecimalFormat format = new DecimalFormat("#0.0");
		String result = "";
		
		// Steps down by factors of 1024 and uses the largest unit that is at least 1, with one
		// decimal: 1536 gives "1.5KB", 1048576 gives "1.0MB", and 500 gives "500B" with no
		// decimal.
		double kb = bytes / 1024.0;
		double mb = kb / 1024.0;
		double gb = mb / 1024.0;
		
		if (gb >= 1)
			result = format.format(gb) + "GB";
		else if (mb >= 1)
			result = format.format(mb) + "MB";
		else if (kb >= 1)
			result = format.format(kb) + "KB";
		else
			result = bytes + "B";
			
		return result;
	}
	
    /**
     * Maps upper-case extensions to type codes: 1 video, 2 audio, 3 image, 4 text,
     * 5 app, 41-47 documents and source code, 201 archive.
     */
    public static HashMap<String, Integer> getExtensions()
	{
		// Filled only on the first call; later calls return the same map, so a change made through
		// it affects all later lookups.
		if(extensionTypes == null)
		{
			extensionTypes = new HashMap<String, Integer>();
			
			// Keys must be upper-case, since callers upper-case the extension before lookup.
			extensionTypes.put("AVSTS", 1);
			extensionTypes.put("MTS", 1);
			extensionTypes.put("M2T", 1);
			extensionTypes.put("ISO", 1);
			extensionTypes.put("M2TS", 1);
			extensionTypes.put("TRP", 1);
			extensionTypes.put("TP", 1);
			extensionTypes.put("PS", 1);
			extensionTypes.put("AVS", 1);
			extensionTypes.put("SWF", 1);
			extensionTypes.put("OGM", 1);
			extensionTypes.put("FLV", 1);
			extensionTypes.put("RMVB", 1);
			extensionTypes.put("RM", 1);
			extensionTypes.put("3GP", 1);
			extensionTypes.put("M4V", 1);
			extensionTypes.put("MP4", 1);
			extensionTypes.put("MOV", 1);
			extensionTypes.put("MKV", 1);
			extensionTypes.put("IFO", 1);
			extensionTypes.put("DIVX", 1); 
			extensionTypes.put("TS", 1);
			extensionTypes.put("AVI", 1);
			extensionTypes.put("VOB", 1);
			extensionTypes.put("MPG", 1);
			extensionTypes.put("MPEG", 1);
			extensionTypes.put("ASF", 1);
			extensionTypes.put("WMV", 1);
			extensionTypes.put("3GPP", 1);
			extensionTypes.put("3G2", 1);
			extensionTypes.put("3GPP2", 1);
			extensionTypes.put("F4V", 1);
			extensionTypes.put("M1V", 1);
			extensionTypes.put("M2V", 1);
			extensionTypes.put("M2P", 1);
			extensionTypes.put("DV", 1);
			extensionTypes.put("IFF", 1);
			extensionTypes.put("MJ2", 1);
			extensionTypes.put("ANM", 1);
			extensionTypes.put("H261", 1);
			extensionTypes.put("H263", 1);
			extensionTypes.put("H264", 1);
			extensionTypes.put("H265", 1);
			extensionTypes.put("YUV", 1);
			extensionTypes.put("CIF", 1);
			extensionTypes.put("QCIF", 1);
			extensionTypes.put("RGB", 1);
			extensionTypes.put("VC1", 1);
			extensionTypes.put("Y4M", 1);
			extensionTypes.put("WEBM", 1);
			extensionTypes.put("EVO", 1);

			extensionTypes.put("M3U", 2);
			extensionTypes.put("CUE", 2);
			extensionTypes.put("PLS", 2);
			extensionTypes.put("MP2", 2);
			extensionTypes.put("MP3", 2);			
			extensionTypes.put("CDDA", 2);
			extensionTypes.put("WMA", 2);			
			extensionTypes.put("AAC", 2);
			extensionTypes.put("M4A", 2);			
			extensionTypes.put("WAV", 2);
			extensionTypes.put("AIFF", 2);
			extensionTypes.put("OGG", 2);
			extensionTypes.put("FLAC", 2);
			extensionTypes.put("RA", 2);
			extensionTypes.put("MKA", 2);
			extensionTypes.put("EC3", 2);
			extensionTypes.put("AC3", 2);
			extensionTypes.put("DTS", 2);
			extensionTypes.put("MLP", 2);
			extensionTypes.put("APE", 2);
			extensionTypes.put("OGA", 2);
			extensionTypes.put("MID", 2);
			extensionTypes.put("MIDI", 2);
			extensionTypes.put("XMF", 2);
			extensionTypes.put("RTTTL", 2);
			extensionTypes.put("SMF", 2);
			extensionTypes.put("IMY", 2);
			extensionTypes.put("RTX", 2);
			extensionTypes.put("OTA", 2);
			extensionTypes.put("AMR", 2);
			extensionTypes.put("AWB", 2);
			extensionTypes.put("AEA", 2);
			extensionTypes.put("APC", 2);
			extensionTypes.put("AU", 2);
			extensionTypes.put("DAUD", 2);
			extensionTypes.put("OMA", 2);
			extensionTypes.put("EAC3", 2);
			extensionTypes.put("GSM", 2);
			extensionTypes.put("TRUEHD", 2);
			extensionTypes.put("TTA", 2);
			extensionTypes.put("MPC", 2);
			extensionTypes.put("MPC8", 2);			
			
			extensionTypes.put("JPG", 3);
			extensionTypes.put("PNG", 3);
			extensionTypes.put("BMP", 3);
			extensionTypes.put("JPEG", 3);
			extensionTypes.put("GIF", 3);
			extensionTypes.put("TIFF", 3);
			extensionTypes.put("TIF", 3);
			extensionTypes.put("DNG", 3);
			extensionTypes.put("WBMP", 3);
			extensionTypes.put("JFIF", 3);
			extensionTypes.put("JPE", 3);

			extensionTypes.put("TXT", 4);
			
			extensionTypes.put("C", 47);
			extensionTypes.put("CPP", 47);
			extensionTypes.put("PHP", 47);
			extensionTypes.put("JAVA", 47);
			extensionTypes.put("XML", 47);
			extensionTypes.put("JSON", 47);

			extensionTypes.put("DOC", 41);
			extensionTypes.put("DOCX", 41);
			extensionTypes.put("WPS", 41);
			extensionTypes.put("PDF", 44);
			extensionTypes.put("PPTX", 43);
			extensionTypes.put("PPT", 43);
			extensionTypes.put("XLS", 42);
			extensionTypes.put("XLSX", 42);
			extensionTypes.put("XLSM", 42);
			extensionTypes.put("CHM", 45);
			extensionTypes.put("HTML", 46);

			extensionTypes.put("APK", 5);
			extensionTypes.put("APP", 5);
			// Code 201 has no case in groupByType's grouping switch, so archives are left out of
			// directory listings.
			extensionTypes.put("ZIP", 201);
			extensionTypes.put("RAR", 201);
		}
		
		return extensionTypes;
	}
}
