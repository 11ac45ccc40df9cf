/*
 * Round-trips player data through FileManager: a WitheredData holding components keyed by their
 * class is saved as PlayerData/<uuid>.yml in the plugin folder and loaded back. An unknown uuid
 * loads as null, and a component whose class no longer exists is dropped while the file is backed
 * up.
 */
package me.Math0424.WitheredAPI.Data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import me.Math0424.WitheredAPI.TestServer;
import org.junit.jupiter.api.Test;

class FileManagerTest {

    public static class A implements IWitheredData {
        String v;
        public Map<String, Object> serialize() { return Collections.singletonMap("v", v); }
        public void deSerialize(Map<String, Object> m) { v = (String) m.get("v"); }
    }

    /**
     * Empty subclass, so A and B differ only by class and the test shows that components are kept
     * per exact class.
     */
    public static class B extends A {
    }

    static WitheredData saved(UUID id) {
        WitheredData d = new WitheredData(id);
        A a = new A(), b = new B();
        a.v = "x";
        b.v = "y";
        d.addComponent(a);
        d.addComponent(b);
        assertTrue(FileManager.saveWitheredData(d));
        return d;
    }

    @Test
    void savesToPlayerDataAndLoadsBack() {
        UUID id = UUID.randomUUID();
        saved(id);
        assertTrue(new File(TestServer.plugin.getDataFolder(), "PlayerData/" + id + ".yml").exists());
        WitheredData d = FileManager.loadWitheredData(id);
        assertEquals(id, d.getPlayerUUID());
        assertEquals("x", ((A) d.getComponents().get(A.class)).v);
        assertEquals("y", ((A) d.getComponents().get(B.class)).v);
        assertNull(FileManager.loadWitheredData(UUID.randomUUID()));
    }

    @Test
    void componentOfMissingClassIsSkippedAndBackedUp() throws Exception {
        UUID id = UUID.randomUUID();
        saved(id);
        File dir = new File(TestServer.plugin.getDataFolder(), "PlayerData"), f = new File(dir, id + ".yml");
        // Renames B's class in the saved file to one that does not exist.
        Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8").replace("Test$B", "Test$Gone").getBytes("UTF-8"));
        // Each of the two loads keeps only A and writes a backup numbered by the load, _backup0
        // then _backup1.
        for (int i = 0; i < 2; i++) {
            WitheredData d = FileManager.loadWitheredData(id);
            assertEquals(Collections.singleton(A.class), d.getComponents().keySet());
            assertTrue(new File(dir, id + "_backup" + i).exists());
        }
    }
}
