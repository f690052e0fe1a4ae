// Stands in for org.bukkit.configuration.file.FileConfiguration: a configuration read from and written to a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    private FileConfiguration(Map<String, Object> values) {
        super(values);
    }

    /** The file's contents, or an empty configuration where there is no file or it is empty. */
    public static FileConfiguration load(File file) throws IOException {
        Map<String, Object> values = null;
        if (file.exists()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                values = new Yaml().load(in);
            }
        }
        return new FileConfiguration(values == null ? new LinkedHashMap<>() : values);
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, out);
        }
    }
}
