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
        // Index 0 passes 0 to builder.a and also sets y from the 20 "interval" value; any other
        // index passes 45 and leaves y alone.
        switch (this.index) {
            case 0:
                {
                    d4.z_2 builder = this.connection.client.b();
                    // Both branches clear c and d on the builder before building, so the result
                    // keeps none of their entries.
                    builder.c.clear();
                    builder.d.clear();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.a(0L);
                    builder.y = e4.c_2.b("interval", 20L);
                    return new http.client.A_2(builder);
                }
            default:
                {
                    d4.z_2 builder = this.connection.client.b();
                    builder.c.clear();
                    builder.d.clear();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.a(45L);
                    return new http.client.A_2(builder);
                }
        }
    }
}
