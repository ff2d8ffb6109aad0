package top.valromex.donghova.features.chat.data;

import java.util.concurrent.TimeUnit;

/** Builds copies of the shared client without its interceptors. */
public final class PartyCacheFactory implements G3.a_2 {
    public final int index;
    public final PartyTokenProvider connection;

    public PartyCacheFactory(PartyTokenProvider connection, int index) {
        this.index = index;
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        // Index 0 sets a read timeout of 0 and a 20 s ping interval; any other index sets a 45 s
        // read timeout and no ping.
        switch (this.index) {
            case 0:
                {
                    okhttp3.OkHttpClient.Builder builder = this.connection.client.newBuilder();
                    // Both branches clear the interceptors and network interceptors before
                    // building, so the result keeps none of their entries.
                    builder.interceptors().clear();
                    builder.networkInterceptors().clear();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.readTimeout(0L, unit);
                    builder.pingInterval(20L, unit);
                    return builder.build();
                }
            default:
                {
                    okhttp3.OkHttpClient.Builder builder = this.connection.client.newBuilder();
                    builder.interceptors().clear();
                    builder.networkInterceptors().clear();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.readTimeout(45L, unit);
                    return builder.build();
                }
        }
    }
}
