/*
 * Passes every request to the wrapped CategoryItemsPage interceptor. When that interceptor's level
 * is BODY and the request's a.i string matches a configured pattern, the level is lowered to
 * HEADERS for that one call. Construction also replaces the wrapped interceptor's redactedHeaders
 * with a case-insensitive set that includes X-Access-Token.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

import kotlin.collections.p_2;
import kotlin.text.Regex;

import logging.CategoryItemsPage;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class BodyLoggingInterceptor implements Interceptor {

        public final CategoryItemsPage loggingInterceptor;
        public final List<Regex> urlPatterns;

        public BodyLoggingInterceptor(@NotNull CategoryItemsPage loggingInterceptor, List<Regex> urlPatterns) {
            this.loggingInterceptor = loggingInterceptor;
            this.urlPatterns = urlPatterns;
            // Redacted header names are compared case-insensitively
            TreeSet<String> redactedHeaders = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            // p_2.A receives the previously configured names and the new set. X-Access-Token is
            // added after that, and a name already present in any letter case is not added twice.
            p_2.A((Iterable) loggingInterceptor.redactedHeaders, redactedHeaders);
            redactedHeaders.add("X-Access-Token");
            loggingInterceptor.redactedHeaders = redactedHeaders;
        }

        // Requests whose URL matches one of the patterns are logged with headers only
        @NotNull
        @Override
        public Response intercept(@NotNull Chain chain) throws IOException {
            String url = chain.request().a.i;
            // Nothing changes unless the level is currently BODY. A null or empty pattern list
            // skips the loop, and the first matching pattern ends the search.
            if (loggingInterceptor.level == CategoryItemsPage.Level.BODY && (urlPatterns != null && !urlPatterns.isEmpty())) {
                for (Regex regex : urlPatterns) {
                    if (regex.containsMatchIn(url)) {
                        loggingInterceptor.level = CategoryItemsPage.Level.HEADERS;
                        try {
                            return loggingInterceptor.intercept(chain);
                        } finally {
                            // The finally block restores BODY even when the wrapped call throws,
                            // so one matching request does not leave later requests at HEADERS.
                            loggingInterceptor.level = CategoryItemsPage.Level.BODY;
                        }
                    }
                }
            }
            return loggingInterceptor.intercept(chain);
        }

}
