// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

public class FileConfiguration {

    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }
}
