package com.obrotia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.obrotia.app.network.AppRequestQueue;

/**
 * The app's server for one test: a MockWebServer on loopback that the app reaches through the
 * api.server setting. on(file, body) answers every request whose path (without its query) ends
 * with file, the longest such key winning, e.g. "get_mycourses.php" or
 * "www.lms.example/api/v1/get_student_page_slider.php"; a null body answers HTTP 500.
 */
public class MockApi {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    private final Map<String, Hold> held = new ConcurrentHashMap<>();

    public MockApi() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath().split("\\?")[0];
                String key = null;
                for (String k : answers.keySet()) {
                    if (path.endsWith(k) && (key == null || k.length() > key.length())) key = k;
                }
                requests.put(path.substring(path.lastIndexOf('/') + 1), request);
                Hold hold = key == null ? null : held.get(key);
                if (hold != null) hold.gate.await(10, TimeUnit.SECONDS);
                if (key != null && answers.get(key).equals(NULL)) {
                    return new MockResponse().setResponseCode(500);
                }
                String body = key == null ? "{\"status\":\"error\",\"message\":\"not stubbed\"}" : answers.get(key);
                String type = body.startsWith("%PDF") ? "application/pdf"
                        : body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
                return new MockResponse().setHeader("Content-Type", type).setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("api.server", "http://127.0.0.1:" + server.getPort());
    }

    private static final String NULL = "\0";

    public MockApi on(String file, String body) {
        answers.put(file, body == null ? NULL : body);
        return this;
    }

    /** Keeps the answers to file (a key given to on) waiting until release(file, n). */
    public void hold(String file) {
        Hold hold = new Hold(file);
        AppRequestQueue.get(RuntimeEnvironment.getApplication()).addRequestEventListener(hold);
        held.put(file, hold);
    }

    /** Lets them go and runs the main looper until the app has ended n requests to file, answered or cancelled. */
    public void release(String file, int n) {
        Hold hold = held.remove(file);
        hold.gate.countDown();
        await(() -> hold.ended.get() >= n);
        AppRequestQueue.get(RuntimeEnvironment.getApplication()).removeRequestEventListener(hold);
    }

    private static final class Hold implements RequestQueue.RequestEventListener {
        final String file;
        final CountDownLatch gate = new CountDownLatch(1);
        final AtomicInteger ended = new AtomicInteger();

        Hold(String file) {
            this.file = file;
        }

        @Override
        public void onRequestEvent(Request<?> request, int event) {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains(file)) ended.incrementAndGet();
        }
    }

    /** The body of the last request to that file (form or multipart text), or null if none came. */
    public String body(String file) {
        RecordedRequest request = requests.get(file);
        return request == null ? null : request.getBody().clone().readUtf8();
    }

    /** The full path, with its query, of the last request to that file, or null. */
    public String path(String file) {
        RecordedRequest request = requests.get(file);
        return request == null ? null : request.getPath();
    }

    /** Saves a logged-in student (stu_id 7, institute 3) into student_data, as log-in does. */
    public static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("student_data", Context.MODE_PRIVATE).edit()
                .putString("stu_id", "7").putString("stu_name", "Asha Rao").putString("stu_profile_id", "STU-0007")
                .putString("institute_id", "3").putString("institute_name", "Sunrise Institute")
                .putString("institute_logo", "").apply();
    }

    /** Runs the main looper, its clock following real time, until cond holds; fails after 10 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void close() throws IOException {
        System.clearProperty("api.server");
        server.shutdown();
    }
}
