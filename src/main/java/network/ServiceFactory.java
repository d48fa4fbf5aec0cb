package network;

import app.config.NetworkConfig;
import app.net.SessionInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the app's API on the current host (NetworkConfig.channel); the
 * client is built again when the host changes.
 */
public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    private Retrofit retrofit;
    private String baseUrl;

    private ServiceFactory() {
    }

    public synchronized <T> T create(Class<T> service) {
        NetworkConfig config = NetworkConfig.getInstance();
        // Before the splash has resolved a host (a link or a push taken at the first start), the default host.
        String channel = config.channel != null ? config.channel : "https://app." + NetworkConfig.defaultDomain();
        String url = channel.endsWith("/") ? channel : channel + "/";
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
                    .addInterceptor(new SessionInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }
}
