/*
 * A JDK HttpServer plays object storage. It records each request body under "METHOD path" and
 * answers 200 with ETag and request-id headers. DefaultTaskService is then driven in order:
 * setOssClient with an OssConfig aimed at that server, createTasks for one file,
 * processCurrentTask, then polling until isRunning turns false. The success test checks the task
 * state, the stored bytes, the upload info and the broadcasts. The failure test checks that, with
 * no net URL resolver, every upload mode fails and stops the queue. The last test checks
 * onStartCommand's return value for an intent that carries only the notification flag.
 */
package com.dravator.xinhuasdk.ossUpload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;
import com.dravator.xinhuasdk.ossUpload.service.DefaultTaskService;
import com.dravator.xinhuasdk.ossUpload.task.UploadOptions;
import com.dravator.xinhuasdk.ossUpload.task.UploadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/** A queued file goes through the OSS client to the storage server and the task succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class TaskServiceTest {
    /**
     * The server is created in startStorage and stopped in stopStorage for each test.
     */
    private HttpServer server;
    /**
     * The handler runs on the server's own thread while the test thread reads this map, so a
     * concurrent map is used.
     */
    private final ConcurrentHashMap<String, byte[]> stored = new ConcurrentHashMap<>();

    @Before
    public void startStorage() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress(); a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at "/" catches every path, so the object path is recorded whatever
        // bucket and key the client builds.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // The loop reads until read returns -1. For the 13-byte "picture bytes" file, one
                // read returns 13 and the next returns -1.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                stored.put(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), body.toByteArray());
            }
            // These give the OSS client the ETag and request-id headers that a storage reply
            // carries.
            exchange.getResponseHeaders().add("ETag", "\"e1\"");
            exchange.getResponseHeaders().add("x-oss-request-id", "r1");
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopStorage() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void queuedFileIsUploadedAndTaskSucceeds() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        byte[] content = "picture bytes".getBytes("UTF-8");
        Files.write(file.toPath(), content);

        OssConfig config = new OssConfig();
        config.setOssAccessId("id");
        config.setOssAccessKey("secret");
        // The handler never checks signatures, so any access id and secret are accepted.
        config.setEndPoint("http://127.0.0.1:" + server.getAddress().getPort());
        // The recorded key "PUT /bucket/img/photo.jpg" shows that this resolver's value becomes
        // the first path segment and the net URL resolver's value the rest.
        config.setObjectKeyResolver(path -> "bucket");
        config.setNetUrlResolver(path -> "img/photo.jpg");

        // setupService creates the service and runs its onCreate.
        DefaultTaskService service = Robolectric.setupService(DefaultTaskService.class);
        service.setOssClient(config);
        service.createTasks(new UploadOptions(UploadOptions.MODE_SIMPLE), false, false,
                Collections.singletonList(file.getPath()));
        // The task is taken before processing so that its state can still be read after the queue
        // has finished.
        UploadTask task = service.getActiveTasks().get(0);
        service.processCurrentTask();

        // The upload runs off the test thread. The 20 s cap keeps a hung upload from blocking
        // forever, and the loop ends early once isRunning is false.
        long deadline = System.currentTimeMillis() + 20000;
        // the queue stops running once the last task has settled and its broadcasts are sent
        while (service.isRunning() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // This runs the work posted to the main looper during the upload, so the task state and
        // broadcasts are settled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(UploadTask.STATE_SUCCEEDED, task.getState());
        assertArrayEquals(content, stored.get("PUT /bucket/img/photo.jpg"));
        OssUploadInfo info = (OssUploadInfo) task.getUploadInfo();
        assertEquals(file.getPath(), info.getLocalPath());
        // Only the suffix is checked, so any prefix the service adds to the resolver's path still
        // passes.
        assertTrue(info.getNetUrl().endsWith("img/photo.jpg"));
        List<String> actions = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
        assertTrue(actions.contains("com.dravator.upload.successTaskEach"));
        assertTrue(actions.contains("com.dravator.upload.completeTaskAll"));
    }

    @Test
    public void uploadWithNoObjectKeyFailsAndQueueStopsInEachMode() throws Exception {
        // The file is left empty; only its path reaches the service.
        File file = File.createTempFile("photo", ".jpg");
        OssConfig config = new OssConfig();
        config.setOssAccessId("id");
        config.setOssAccessKey("secret");
        config.setEndPoint("http://127.0.0.1:" + server.getAddress().getPort());
        // No net URL resolver is set here, unlike the success test, and every mode below is
        // expected to fail.
        config.setObjectKeyResolver(path -> "bucket");

        for (int mode : new int[] {UploadOptions.MODE_SIMPLE, UploadOptions.MODE_NORMAL, UploadOptions.MODE_RESUMABLE}) {
            // A new service for each mode keeps one mode's tasks and running flag out of the next.
            DefaultTaskService service = Robolectric.setupService(DefaultTaskService.class);
            service.setOssClient(config);
            service.createTasks(new UploadOptions(mode), false, false,
                    Collections.singletonList(file.getPath()));
            UploadTask task = service.getActiveTasks().get(0);
            // There is no polling here: the assertions right after show that the failure and the
            // stop are already reached when processCurrentTask returns.
            service.processCurrentTask();

            assertEquals("mode " + mode, UploadTask.STATE_FAILED, task.getState());
            assertFalse(service.isRunning());
        }
    }

    @Test
    public void startWithOnlyTheNotificationFlagKeepsRunning() {
        DefaultTaskService service = Robolectric.setupService(DefaultTaskService.class);
        Intent start = new Intent().putExtra("ENABLE_NOTIFICATION", true);
        // START_STICKY asks Android to restart the service after the system kills it.
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(start, 0, 1));
    }
}
