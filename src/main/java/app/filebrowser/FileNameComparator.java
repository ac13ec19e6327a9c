/*
 * Orders FileItem objects by name, ignoring case, through FileUtils.compareNames;
 * FileUtils.sortFiles uses it.
 */
package app.filebrowser;

import java.util.Comparator;

public final class FileNameComparator implements Comparator
{
	public int compare(Object a, Object b)
	{
		FileItem itemA = (FileItem) a;
		FileItem itemB = (FileItem) b;
		return FileUtils.compareNames(itemA.name, itemB.name);
	}
}
