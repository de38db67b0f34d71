// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider: fetches credentials again once
// they are no longer valid.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    @Override
    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        credentials = fetchNewCredentials();
    }

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;
}
