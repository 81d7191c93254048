/*
 * Shared base for the app's screen tests: it starts one in-process ShopServer per test class and
 * gives helpers that run the paused main looper until a reply has been shown. Other helpers launch
 * activities and follow the intents they start. Before every test it switches ButterKnife's click
 * guard back on and grants fine location, so each test begins with clicks taken and with no
 * permission prompt. signIn and api talk to the same server over HTTP, outside the screens, so a
 * test can set up members, comments and orders directly. The server is static, so what one test in
 * a class changes is still there for the next test in that class.
 */
package com.example.jiuguodian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopserver.ShopServer;

/**
 * Base of the tests: the replacement server runs in-process; replies arrive on RxJava's io threads and
 * reach the screens through the paused main looper, so the tests idle it until what they wait for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    /**
     * Null until startServer has run; subclasses and the static helpers read the store through it.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per test class, so every test in one class shares this server and
        // its store.
        server = ShopServer.start();
    }

    /**
     * ButterKnife's click guard waits for a message on the main looper to take clicks again; a test
     * that ends right after a click leaves that message unrun when the looper is reset, so re-arm it.
     */
    @Before
    public void takeClicksAgain() throws Exception {
        // The field is static and is set with a null receiver, so this one write re-enables every
        // ButterKnife listener at once.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * The phone's user has allowed the location MainActivity asks for, so it starts no permission
     * request; the phone knows no position unless a test gives it one.
     */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /** Idles the main looper until the condition holds; fails after 10 seconds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time; the looper's own clock does not move while it idles.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle() runs only what is already queued, so each round picks up messages that io
            // threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            // A null from the condition counts as not yet, the same as false.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // The condition is checked before the deadline, so a condition that becomes true in
            // the last round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // The sleep gives background threads time to finish a reply and post it to the looper.
            Thread.sleep(20);
        }
    }

    /** Lets replies in flight arrive, for checks that something did NOT happen. */
    protected static void settle() throws Exception {
        // Always runs the full 25 rounds, about half a second of sleeps plus idling, and never
        // ends early, because there is no condition to wait for.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next activity started, waited for; the start may follow a reply on its way. */
    protected static Intent startedNext() throws Exception {
        // A one-element array lets the lambda hand its result out, since a lambda can capture only
        // effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the application's queue, so each call uses
        // up one start.
        waitUntil("an activity to start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the view until it starts an activity, such as a route once the shop's place is known; returns its intent. */
    protected static Intent tapUntilStarted(View view) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil("a tap to start an activity", () -> {
            // The click is repeated every round, so a view that does nothing until a reply has
            // arrived is tapped again after each idle; the first tap that starts an activity ends
            // the wait.
            view.performClick();
            return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before a test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity that {@code from} started last, launched for real. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        // The intent is taken from this activity's own queue and removed from it, so a second
        // next() on the same activity checks the following start.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // A missing start shows as "got null"; otherwise the component's class name must match
        // exactly.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    /** Logs a member in on the server the way the login screen does, and stores the token as the app does. */
    protected static String signIn(String phone) throws Exception {
        api("api/sendSms", "phone", phone);
        // The server keeps each code it would have sent by SMS in smsCodes, and the test reads the
        // code back from there.
        String code = server.store().smsCodes.get(phone);
        JsonObject reply = api("api/login", "phone", phone, "code", code);
        String token = reply.get("token").getAsString();
        // Screens read these keys. A screen that is already resumed sees them only after a pause
        // and resume, which SettingsTest does.
        SharedPref.getInstance().putString("token", token);
        SharedPref.getInstance().putString("phone", phone);
        SharedPref.getInstance().putString("nickName", reply.getAsJsonObject("member").get("nickName").getAsString());
        return token;
    }

    /** Calls the server directly, signed like the app's requests. */
    protected static JsonObject api(String path, String... keysAndValues) throws Exception {
        Map<String, String> map = new HashMap<>();
        // Arguments are taken in key, value pairs. An odd count throws on the last key, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Every parameter goes in the query string; the POST body is empty.
        StringBuilder url = new StringBuilder(ShopServer.BASE + "/" + path + "?");
        // Whatever map addSign returns is sent, with each value URL-encoded as UTF-8; a trailing
        // '&' is left on the URL.
        for (Map.Entry<String, String> e : Constant.addSign(map).entrySet()) {
            url.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        Request request = new Request.Builder().url(url.toString())
                .post(RequestBody.create(null, new byte[0])).build();
        // try-with-resources closes the response, and every call builds a new client.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The HTTP status is not looked at; the body is parsed as is, and getAsJsonObject
            // throws if the body is not a JSON object.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
