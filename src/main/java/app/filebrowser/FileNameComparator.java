package app.filebrowser;

import java.util.Comparator;

/**
 * Orders FileItems by name, ignoring case; both arguments must be FileItems with non-null names.
 */
public final class FileNameComparator implements Comparator
{
	public int compare(Object a, Object b)
	{
		FileItem manifestA = (FileItem) a;
		FileItem manifestB = (FileItem) b;
		int result = FileUtils.compareNames(manifestA.name, manifestB.name);
		return result;
	}
}
