/*
 * Makes users on the stub server through the same HTTP routes the app calls, so a test can start
 * with a registered or logged-in account without going through screens. register requests a code,
 * registers with it, then logs in. loggedIn verifies the resulting sid at the token port and
 * writes SP the way an account login does. post is the one HTTP client beneath these.
 */
package com.hf.gameApp.account;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import server.StubServer;

/** Users made on the server replacement through its own register/login routes, and the SP keys a login writes. */
public final class Accounts {
    /**
     * Seeded from nanoTime so numbers differ between runs; the atomic counter keeps them unique
     * within a run, on any thread.
     */
    private static final AtomicLong NEXT = new AtomicLong(System.nanoTime() % 1_000_000_000L);

    private Accounts() {
    }

    /**
     * The main screen as the launcher leaves it: okdownload's provider (Robolectric does not create manifest providers),
     * no app update pending, and the download manager (one per process) holding no rows of earlier tests.
     */
    public static MainActivity main() {
        prepare();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What {@link #main()} sets up before MainActivity starts. */
    public static void prepare() {
        TestSupport.startServer();
        // The server's latest version and the app's versionCode are both 1, and that match is the
        // no-update state.
        StubServer.setLatestVersion(1, "1.0.0");
        GlobalConfig.versionCode = 1;
        TestSupport.freshDownloadManager();
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        // 139 followed by the counter mod 10^8, padded to eight digits. For example, counter 123
        // gives 13900000123.
        return String.format("139%08d", NEXT.incrementAndGet() % 100_000_000L);
    }

    /** Registers phone/password by phone code; returns the answer of mine/mbl (sid, user fields). */
    public static JsonObject register(String phone, String password) {
        // A code is requested first so lastPhoneCode has one to read; this route's answer is not
        // checked.
        post(StubServer.API_PORT, "register/v2/rvcode", "mobile", phone);
        post(StubServer.API_PORT, "register/v2/mr", "mobile", phone, "vcode", StubServer.lastPhoneCode(phone), "password", password);
        return post(StubServer.API_PORT, "mine/mbl", "account", phone, "password", password);
    }

    /** A new registered user, written into SP as the account login leaves it; returns the uid. */
    public static String loggedIn() {
        JsonObject user = register(newPhone(), "secret1");
        // userId comes back as prefix_uid, and the part after the first underscore is kept: "x_42"
        // gives "42".
        String uid = post(StubServer.TOKEN_PORT, "verifyToken", "sid", user.get("sid").getAsString())
                .get("userId").getAsString().split("_")[1];
        SPUtils sp = SPUtils.getInstance();
        sp.put("uid", uid);
        sp.put("sid", user.get("sid").getAsString());
        sp.put("loginFlag", 3);
        sp.put("head_portrait", user.get("head_portrait").getAsString());
        sp.put(PrefKeys.LOGIN_SUCCESS, true);
        return uid;
    }

    /** A POST of a JSON body made of key/value pairs; the answer as JSON. */
    public static JsonObject post(int port, String path, String... keyValues) {
        JsonObject body = new JsonObject();
        // Arguments alternate key and value; an odd count runs keyValues[i + 1] past the end and
        // throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an error status, which surfaces as the AssertionError
            // below.
            try (InputStream in = c.getInputStream()) {
                // The whole body must be one JSON object; anything else makes getAsJsonObject
                // throw.
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
