/*
 * Checks that the plug-in the test server loaded from its plugin.yml is enabled and is the same
 * instance WitheredAPI.getPlugin returns.
 */
package me.Math0424.WitheredAPI;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WitheredAPITest {

    @Test
    void pluginLoadedByItsPluginYmlIsEnabledAndIsGetPlugin() {
        assertTrue(TestServer.plugin.isEnabled());
        assertSame(TestServer.plugin, WitheredAPI.getPlugin());
    }
}
