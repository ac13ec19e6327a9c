/*
 * Plain holder for one browser entry; directory defaults to true, so a new item counts as a folder
 * until set otherwise.
 */
package app.filebrowser;

import android.content.Intent;

public class FileItem
{
    public String title;
    public String path;
    public String name;
    public int fileType;
    public String mimeType;
    public String sizeText;
    public long size;
    public Intent openIntent;
    public boolean directory = true;
}
