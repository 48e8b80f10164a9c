package stubserver;

import java.io.IOException;
import org.junit.rules.ExternalResource;

/** The stand-in server for one test: start() runs it and points the app at it (app.server); after the test it stops. */
public class StubServerRule extends ExternalResource {

    /** Starts the server and sets app.server to its URL, which it returns. */
    public String start() throws IOException {
        String url = StubServer.start(0);
        System.setProperty("app.server", url);
        return url;
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        StubServer.stop();
    }
}
