/*
 * Saves and loads a player's WitheredData as pretty-printed JSON at PlayerData/<uuid>.yml inside
 * the plugin's data folder. The top-level "PlayerData" entry holds the data's own map, and
 * "components" maps each component's fully qualified class name to that component's map. Loading
 * restores the base data first, then creates each component by reflection from its class name and
 * adds it. If one component fails, it is skipped and the file is copied to a numbered backup,
 * while the other components still load.
 */
package me.Math0424.WitheredAPI.Data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;

import me.Math0424.WitheredAPI.Util.WitheredAPIUtil;
import me.Math0424.WitheredAPI.WitheredAPI;

import org.json.simple.JSONObject;

@SuppressWarnings("unchecked")
public class FileManager {

    @SuppressWarnings("rawtypes")
    public static boolean saveWitheredData(WitheredData data) {
        File dir = new File(WitheredAPI.getPlugin().getDataFolder() + "/PlayerData/");
        // The file is written as JSON whatever its extension, and loadWitheredData reads the same
        // path.
        File dataFile = new File(WitheredAPI.getPlugin().getDataFolder() + "/PlayerData/" + data.getPlayerUUID() + ".yml");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        JSONObject mainData = new JSONObject();
        mainData.put("PlayerData", data.serialize());
        JSONObject components = new JSONObject();

        for (Class c : data.getComponents().keySet()) {
            IWitheredData iwitheredData = data.getComponents().get(c);
            // The fully qualified class name is used as the key so that loading can rebuild the
            // class with Class.forName.
            components.put(c.getName(), iwitheredData.serialize());
        }

        mainData.put("components", components);

        try {
            if (!dataFile.exists()) {
                dataFile.createNewFile();
            }
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            PrintWriter writer = new PrintWriter(dataFile);
            writer.write(gson.toJson(mainData));
            writer.flush();
            writer.close();
            // Returns true once the JSON is written; any exception prints a stack trace and
            // returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static WitheredData loadWitheredData(UUID playerUUID) {
        String path = WitheredAPI.getPlugin().getDataFolder() + "/PlayerData/";
        File dataFile = new File(path + playerUUID + ".yml");

        if (dataFile.exists()) {
            try (FileReader reader = new FileReader(dataFile)) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                // JSONObject is a HashMap, and Gson turns nested JSON objects into LinkedTreeMap,
                // which is why "components" and each entry are cast that way.
                JSONObject mainData = gson.fromJson(reader, JSONObject.class);
                WitheredData witheredData = new WitheredData();
                witheredData.deSerialize((Map<String, Object>) mainData.get("PlayerData"));
                LinkedTreeMap component = (LinkedTreeMap) mainData.get("components");

                for (Object o : component.keySet()) {
                    try {
                        Map<String, Object> dataMap = (Map<String, Object>) component.get(o);
                        Class<? extends IWitheredData> c = (Class<? extends IWitheredData>) Class.forName((String) o);
                        // This needs the class on the classpath with a public no-arg constructor;
                        // a missing class, a failed cast or a failing deSerialize all go to the
                        // catch.
                        IWitheredData compObj = c.newInstance();
                        compObj.deSerialize(dataMap);
                        witheredData.addComponent(compObj);
                    } catch (Exception e) {
                        WitheredAPIUtil.log(Level.INFO, "Unable to find component serialization method for class '" + o + "'");
                        WitheredAPIUtil.log(Level.INFO, "Making backup file...");
                        // Backups are named <uuid>_backup0, _backup1 and so on, and the loop picks
                        // the first unused number; for example, if 0 and 1 exist, the copy goes to
                        // _backup2. Each failing component makes its own backup.
                        String backupPath = path + playerUUID + "_backup";
                        int num = 0;
                        boolean isValid = false;
                        while (!isValid) {
                            if (Files.exists(new File(backupPath + num).toPath())) {
                                num++;
                            } else {
                                isValid = true;
                            }
                        }
                        Files.copy(dataFile.toPath(), new File(backupPath + num).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }

                // Returned even when some components were skipped; null comes back only when the
                // file is missing or reading or parsing fails.
                return witheredData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

}
