/*
 * Rebuilds each request before passing it on. A request whose a.i string passes q_2.f0 against
 * resources/snsId/sdk carries the current token from IdRepository.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import com.ft.sdk.FTAutoTrack;
import com.ixrevan.sns.internal.features.data.repository.sumsubid.IdRepository;

import java.io.IOException;

import kotlin.text.q_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class IdTokenInterceptor implements Interceptor {

    public final IdRepository repository;

    public IdTokenInterceptor(@NotNull IdRepository repository) {
        this.repository = repository;
    }

    /**
     * Adds the ID token header to snsId SDK resource requests when a token is available
     */
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        String url = chain.request().a.i;
        if (q_2.f0(false, url, "resources/snsId/sdk")) {
            // The token is read on every matching request, so a refreshed token applies from the
            // next call. A null token sends the request without the header.
            String token = repository.getData().getToken();
            if (token != null) {
                builder.a("X-Sumsub-Id-Token", token);
            }
        }

        // The request actually sent is whatever FTAutoTrack.trackRequestBuilder returns for the
        // builder, whether or not a header was added.
        return chain.proceed(FTAutoTrack.trackRequestBuilder(builder));
    }
}
