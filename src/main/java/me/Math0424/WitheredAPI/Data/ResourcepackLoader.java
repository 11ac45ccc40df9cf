/*
 * Downloads a resource pack from a URL on a background thread that the constructor starts, saves
 * it as resourcepackTemp in the data folder, computes its SHA-1 and then marks itself ready.
 * SendToPlayer does nothing until then, and afterwards it sends the player the URL and the hash.
 * isReady and sha1 are volatile so that other threads see the values the loader thread writes.
 */
package me.Math0424.WitheredAPI.Data;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.logging.Level;

import me.Math0424.WitheredAPI.Util.FileUtil;
import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;
import me.Math0424.WitheredAPI.WitheredAPI;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.libs.org.apache.commons.io.FileUtils;
import org.bukkit.entity.Player;

public class ResourcepackLoader {

    private volatile boolean isReady;
    private String path;
    /**
     * Stays null if hashing fails.
     */
    private volatile byte[] sha1;

    public ResourcepackLoader(String path) {
        this.path = path;
        // Field initializers run before the constructor body, so the thread object already exists
        // here.
        loadResourcePack.start();
    }

    /**
     * Sends the loaded resourcepack & hash to the player
     * checks isReady() before sending
     * @param p player
     */
    public void SendToPlayer(Player p) {
        if (isReady) {
            // The player is sent the original URL, not the local copy; the hash only lets the
            // client check the download.
            p.setResourcePack(path, sha1);
        }
    }

    Thread loadResourcePack = new Thread() {
        @Override
        public void run() {
            WitheredAPIUtil.log(Level.INFO, "Downloading and auto hashing resourcepack...");
            File fileLocation = new File(WitheredAPI.getPlugin().getDataFolder() + "/", "resourcepackTemp");
            try {
                FileUtils.copyURLToFile(new URL(path), fileLocation);
            } catch (Exception e) {
                WitheredAPIUtil.log(Level.SEVERE, "Failed to acquire resourcepack! is link invalid?");
            } finally {
                // The size is converted from bytes to megabytes by dividing by 1048576; for
                // example, 3145728 bytes prints as "3". If the file was never written, its length
                // reads as 0.
                WitheredAPIUtil.log(Level.INFO, "Successfully acquired resourcepack with a size of " + ChatColor.AQUA + new DecimalFormat("#.##").format(fileLocation.length() / 1048576.0) + " mb");
                try {
                    sha1 = FileUtil.createSha1(new FileInputStream(fileLocation));
                    WitheredAPIUtil.log(Level.INFO, "Auto hashed resourcepack and found hash of " + ChatColor.AQUA + FileUtil.bytesToHexString(sha1).toLowerCase());
                } catch (Exception e) {
                    WitheredAPIUtil.log(Level.SEVERE, "Failed to load resourcepack hash!");
                }
            }
            // This is set after both the download and the hashing have been attempted, whether or
            // not either succeeded.
            isReady = true;
        }
    };

    public boolean isReady() {
        return isReady;
    }
}
