/*
 * Drives an ApiServer over real HTTP through the SMS-code login. It requests a code, reads that
 * code back from the server, trades it for a token, lists the user's companies with that token,
 * and checks that a wrong code is refused. Each test starts its own server and stops it
 * afterwards.
 */
package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        // call builds each URL from server.port(), so this test never relies on a fixed port.
        server = ApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void codeLoginAndCompanies() throws Exception {
        assertEquals(201, call("POST", "/account/validate-codes", null, "phone=13800000000")[0]);
        // The code is read straight from the server instead of arriving by SMS.
        String code = server.lastCode("13800000000");
        assertEquals(6, code.length());

        Object[] token = call("POST", "/account/oauth/token", "Basic YnJvd3Nlcjo=",
                "scope=ui&grant_type=password&username=13800000000&password=" + code);
        assertEquals(200, token[0]);
        JsonObject t = new JsonParser().parse((String) token[1]).getAsJsonObject();
        // Until a company is chosen, the token reports company_id -1.
        assertEquals(-1, t.get("company_id").getAsInt());

        Object[] list = call("GET", "//account/user-companies?userId=" + t.get("user_id").getAsInt(),
                "Bearer " + t.get("access_token").getAsString(), null);
        assertEquals(200, list[0]);
        JsonObject first = new JsonParser().parse((String) list[1]).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(t.get("user_id"), first.get("userId"));
        assertTrue(first.has("companyId"));

        // Always picks a six-digit code that differs from the real one: if the issued code is
        // 000000, the wrong code is 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Object[] bad = call("POST", "/account/oauth/token", "Basic YnJvd3Nlcjo=",
                "scope=ui&grant_type=password&username=13800000000&password=" + wrong);
        assertEquals(400, bad[0]);
        assertEquals("Bad credentials", new JsonParser().parse((String) bad[1]).getAsJsonObject()
                .get("error_description").getAsString());
    }

    /**
     * Sends one request and returns an array of status and body. When given, auth goes in the
     * Authorization header, and form is posted URL-encoded as UTF-8.
     */
    private Object[] call(String method, String path, String auth, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // HttpURLConnection throws from getInputStream for error statuses, so bodies of 400 and
        // above are read from getErrorStream. That stream can be null; the loop then stops at once
        // and the body is empty.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new Object[]{code, new String(body.toByteArray(), StandardCharsets.UTF_8)};
    }
}
