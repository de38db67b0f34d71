/*
 * MockWebServer serves a single JSON token reply. A StsCredentialProvider built only from that
 * server's URL fetches it, and the test checks that the temporary access key, secret and security
 * token on the resulting OSSFederationToken match the reply. Teardown shuts the server down.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StsCredentialProviderTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a new mock server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // With no decoder given, the token service's answer is read as the temporary credentials.
    @Test
    public void tokenServiceAnswerGivesTheCredentialsWithoutADecoder() throws Exception {
        // The reply is queued before start and is served to the first request, whatever its path.
        server.enqueue(new MockResponse().setBody("{\"accessKeyId\":\"key-id\",\"accessKeySecret\":\"key-secret\","
                + "\"securityToken\":\"token-1\",\"expiration\":\"2026-12-31T00:00:00Z\"}"));
        server.start();

        // The constructor gets only the URL, so no decoder is given and the raw reply is read as
        // the credentials.
        OSSFederationToken token = new StsCredentialProvider(server.url("/sts").toString()).getFederationToken();

        assertEquals("key-id", token.getTempAK());
        assertEquals("key-secret", token.getTempSK());
        // The expiration field is not checked; only the three credential strings are.
        assertEquals("token-1", token.getSecurityToken());
    }
}
