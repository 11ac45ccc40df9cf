/*
 * Checks that ResourcepackLoader fetches a pack from a URL off the calling thread, logs its size
 * and SHA-1 or a failure, and sends it to a player only once ready. A logger handler records every
 * message and holds each log call on a latch, so the load cannot finish before the test has
 * checked that an early SendToPlayer sets no pack.
 */
package me.Math0424.WitheredAPI.Data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.Math0424.WitheredAPI.TestServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ResourcepackLoaderTest {

    final StringBuilder log = new StringBuilder();
    final CountDownLatch go = new CountDownLatch(1);
    final Handler h = new Handler() {
        public void publish(LogRecord r) {
            log.append(r.getMessage()).append('\n');
            try {
                go.await(5, TimeUnit.SECONDS); // holds the download until the test lets it go
            } catch (InterruptedException e) {
            }
        }
        public void flush() {}
        public void close() {}
    };

    /**
     * Attaches the handler, sends before release, then polls up to 500 times at 10 ms, about 5 s,
     * for readiness; the handler is removed in finally even when an assertion fails.
     */
    ResourcepackLoader load(String url, Player p) throws Exception {
        Logger l = TestServer.plugin.getLogger();
        l.addHandler(h);
        try {
            ResourcepackLoader r = new ResourcepackLoader(url);
            r.SendToPlayer(p);
            assertNull(p.resourcePackUrl);
            go.countDown();
            for (int i = 0; i < 500 && !r.isReady(); i++) Thread.sleep(10);
            assertTrue(r.isReady());
            return r;
        } finally {
            l.removeHandler(h);
        }
    }

    @Test
    void downloadsHashesAndSendsOnceReady() throws Exception {
        File f = File.createTempFile("pack", ".zip");
        f.deleteOnExit();
        // 2 << 20 is 2,097,152 bytes, two MiB of zeros, which the log must report as 2 mb.
        Files.write(f.toPath(), new byte[2 << 20]);
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(f.toPath()));
        String url = f.toURI().toString();
        Player p = TestServer.join(TestServer.world(), 0, 0, 0);
        load(url, p).SendToPlayer(p);
        assertEquals(url, p.resourcePackUrl);
        assertArrayEquals(sha, p.resourcePackHash);
        assertTrue(log.toString().contains("2 mb"), log::toString);
        // The digest read as an unsigned number and printed as 40 zero-padded hex digits is how
        // the log must show the hash.
        assertTrue(log.toString().contains(String.format("%040x", new BigInteger(1, sha))), log::toString);
    }

    @Test
    void badLinkLogsFailure() throws Exception {
        // A URL that cannot be fetched still ends in the ready state, with the failure only
        // logged.
        load("nope:", TestServer.join(TestServer.world(), 0, 0, 0));
        assertTrue(log.toString().contains("Failed to acquire resourcepack"), log::toString);
    }
}
