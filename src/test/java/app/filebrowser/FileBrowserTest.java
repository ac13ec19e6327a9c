package app.filebrowser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    @Test
    public void aVideoListingShowsUpEntryFoldersThenVideosByName() throws Exception {
        File dir = Files.createTempDirectory("browse").toFile();
        for (String name : new String[]{"b.MP4", "A.mkv", "song.mp3", ".hidden.mp4", "notes.txt"}) {
            new File(dir, name).createNewFile();
        }
        new File(dir, "Movies").mkdir();
        List<String> names = new ArrayList<>();
        for (FileItem item : FileBrowser.getInstance(RuntimeEnvironment.getApplication()).listLocalFiles(dir.getPath(), 1, true)) {
            names.add(item.name + ":" + item.fileType);
        }
        assertEquals("[ ..:11, Movies:10, A.mkv:1, b.MP4:1]", names.toString());
    }

    @Test
    public void aShareFileOpensByItsNetworkAddress() {
        FileItem file = new FileItem();
        file.name = "a.mp4";
        file.path = "smb://127.0.0.1:4450/media/a.mp4";
        file.directory = false;
        List<FileItem> list = new ArrayList<>(List.of(file));
        FileBrowser.getInstance(RuntimeEnvironment.getApplication()).groupByType(list, "smb://127.0.0.1:4450/media/", 1, true);
        assertEquals(file.path, file.openIntent.getData().toString());
    }
}
