/*
 * Uploads a 1500-byte file with OssUploader, using a storage config that the stub server gives
 * out. The test first reads the config over plain HTTP from the stub's getOSSConfig endpoint and
 * parses it with JsonParser. It then passes the config to the uploader and starts an upload with
 * position 3. It polls the main looper until a listener callback writes the outcome into a shared
 * one-slot array. The server and the BackendHost property are undone after each test.
 */
package com.dravator.basic.dao.oss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

/** A file goes up with the server's storage config (STS keys, endpoint, bucket) through BackendHost. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OssUploaderTest {

    /**
     * A new stub per test instance. tearDown stops it.
     */
    private final StubServer server = new StubServer();

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void uploadsWithTheServerConfig() throws Exception {
        // Port 0 is passed to start, and the returned port number makes up the backend address
        // that the property then points at.
        String backend = "http://127.0.0.1:" + server.start(0);
        System.setProperty(BackendHost.PROPERTY, backend);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4");
        // The file's content is 1500 zero bytes. Only its size and path matter to the upload.
        Files.write(video.toPath(), new byte[1500]);
        // The "\A" delimiter makes next() return the whole response body as one token.
        String answer = new Scanner(new URL(backend + "/mpapi/api/mp/config/getOSSConfig?fileNames=walk.mp4").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        OSSConfigBean config = JsonParser.fromJson(answer, OSSConfigBean.class);
        // A one-slot array lets the anonymous listener store a result that the test thread can
        // read.
        String[] result = new String[1];
        // Position 3 is passed on to every callback, and the final assert expects it as the prefix
        // of the result. The remote name is the first object name from the config.
        OssUploader.getInstance().setConfig(config).upload(RuntimeEnvironment.getApplication(), 3,
                config.getObjectName().get(0), video.getPath(), new OnUploadListener() {
                    @Override
                    public void onConfigFailure() {
                        result[0] = "no config";
                    }

                    @Override
                    public void onProgress(int position, long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(int position, String localPath, String remotePath) {
                        result[0] = position + " " + remotePath;
                    }

                    @Override
                    public void onFailure(int position) {
                        result[0] = "failed " + position;
                    }
                });
        // Polls at most 200 times with 50 ms sleeps, about 10 seconds. Each round idles the main
        // looper so that anything posted to it, such as listener callbacks, runs.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A config failure or an upload failure would leave "no config" or "failed 3" here
        // instead.
        assertEquals("3 " + config.getObjectName().get(0), result[0]);
    }
}
