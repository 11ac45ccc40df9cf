// Stand-in for the Minecraft 1.16.5 server: the commons-io it bundles under this package, handed on to the real commons-io.
package org.bukkit.craftbukkit.libs.org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public final class FileUtils {

    private FileUtils() {
    }

    public static void copyURLToFile(URL source, File destination) throws IOException {
        org.apache.commons.io.FileUtils.copyURLToFile(source, destination);
    }
}
