package app.server;

import static org.junit.Assert.assertEquals;

import app.util.M;

import com.zalvenor.adplay.lanshare.LanService;

import app.server.http.HttpResponse;

import org.apache.ftpserver.FtpServer;
import app.browse.FileSelectActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The in-app LAN proxy serving files of an FTP server (in-process here) and of the samba share
 * that .ci/smb-share starts on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LanProxyTest {

    static final String TEXT = "0123456789abcdefghij";

    File ftpRoot;
    FtpServer ftpServer;
    int ftpPort;
    ServiceController<LanService> service;

    @Before
    public void setUp() throws Exception {
        ftpRoot = Files.createTempDirectory("ftp").toFile();
        new File(ftpRoot, "clips").mkdir();
        Files.write(new File(ftpRoot, "clips/a.txt").toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        ftpPort = FileSelectActivityTest.freePort();
        ftpServer = FileSelectActivityTest.ftpServer(ftpRoot, ftpPort);

        service = Robolectric.buildService(LanService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && service.get().lanServer.serverSocket == null; i++) Thread.sleep(20);
    }

    @After
    public void tearDown() {
        service.destroy();
        ftpServer.stop();
    }

    static String get(String url, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) connection.setRequestProperty("Range", range);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void servesFtpFilesWholeAndByRange() throws Exception {
        String url = M.ftpProxyUrl("ftp://adplay:secret@127.0.0.1:" + ftpPort + "/clips/a.txt");
        assertEquals(TEXT, get(url, null));
        assertEquals("56789", get(url, "bytes=5-9"));
        assertEquals("fghij", get(url, "bytes=-5"));
    }

    @Test
    public void servesFtpFilesWithNonAsciiNames() throws Exception {
        Files.write(new File(ftpRoot, "clips/片段.txt").toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        assertEquals(TEXT, get(M.ftpProxyUrl("ftp://adplay:secret@127.0.0.1:" + ftpPort + "/clips/片段.txt"), null));
    }

    @Test
    public void takesThePathOfAnFtpUrlWithoutAPort() {
        assertEquals("/clips/a.txt", new HttpResponse(0).getPathFromUrl("ftp://adplay:secret@127.0.0.1/clips/a.txt"));
    }

    @Test
    public void refusesARangePastTheEnd() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                M.ftpProxyUrl("ftp://adplay:secret@127.0.0.1:" + ftpPort + "/clips/a.txt")).openConnection();
        connection.setRequestProperty("Range", "bytes=30-40");
        assertEquals(416, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void answersAMalformedSmbAddressWithAnError() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(M.smbProxyUrl("smb://127.0.0.1:x/media/a.txt")).openConnection();
        connection.setReadTimeout(10000);
        assertEquals(500, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void servesSmbFiles() throws Exception {
        assertEquals(0, new ProcessBuilder("bash", ".ci/smb-share").inheritIO().start().waitFor());
        File file = new File("/tmp/adplay-smb/share/a.txt");
        Files.write(file.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        file.setReadable(true, false);
        assertEquals(TEXT, get(M.smbProxyUrl("smb://127.0.0.1:4450/media/a.txt"), null));
    }
}
