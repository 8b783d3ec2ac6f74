package g1;

import h1.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the request queue: GETs each request on its own thread and delivers the outcome. */
public final class o_2 {

    public void a(h_2 request) {
        new Thread(() -> request.deliver(perform(request))).start();
    }

    private static p_2 perform(h_2 request) {
        for (int tries = 1; ; tries++) {
            try {
                return request.l(fetch(request));
            } catch (SocketTimeoutException e) {
                if (tries > request.s.retries) {
                    return new p_2(new IOException("Timeout after " + tries + " tries: " + request.url, e));
                }
            } catch (IOException e) {
                return new p_2(e);
            }
        }
    }

    private static j_2 fetch(h_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(request.s.timeoutMs);
            connection.setReadTimeout(request.s.timeoutMs);
            request.f().forEach(connection::setRequestProperty);
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + request.url);
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null) {
                    headers.put(name, values.get(0));
                }
            });
            try (InputStream body = connection.getInputStream()) {
                return new j_2(status, body.readAllBytes(), headers);
            }
        } finally {
            connection.disconnect();
        }
    }
}
