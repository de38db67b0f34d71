package com.dravator.xinhuasdk.di.module;

import dagger.Module;

/**
 * The network clients' part of the app component; this app builds its clients elsewhere
 * (common's RetrofitClient), so it provides nothing.
 */
@Module
public class ClientModule {
}
