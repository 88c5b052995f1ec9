package com.zaltaza.boxhdmoviesonlinego;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the backend stand-in (stubs/backend/server.py) on a free port with the tests' own catalog,
 * and points the app's ApiKeyProvider at it.
 */
public final class Backend implements AutoCloseable {
    public final File reports;
    private final Process process;

    /** Starts the stand-in on the tests' catalog, with {@code edits} applied as (from, to) pairs. */
    public Backend(String... edits) throws Exception {
        String catalog = new String(Files.readAllBytes(new File("src/test/resources/catalog.json").toPath()),
                StandardCharsets.UTF_8);
        for (int i = 0; i < edits.length; i += 2) catalog = catalog.replace(edits[i], edits[i + 1]);
        File file = File.createTempFile("catalog", ".json");
        Files.write(file.toPath(), catalog.getBytes(StandardCharsets.UTF_8));
        reports = File.createTempFile("reports", ".jsonl");
        process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0",
                "--catalog", file.getPath(), "--reports", reports.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        assertTrue("backend did not start: " + line, line != null && line.startsWith("listening on "));
        System.setProperty("backend.url", line.substring("listening on ".length()));
        Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
        drain.setDaemon(true);
        drain.start();
    }

    /** Points the app at a port where nothing answers, so every request gets no answer. */
    public static void unreachable() {
        System.setProperty("backend.url", "http://127.0.0.1:9/");
    }

    /** Lets the main looper run (and its clock move) until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    @Override
    public void close() {
        process.destroy();
        System.clearProperty("backend.url");
    }
}
