// Stand-in for the Bukkit API: no key is read, so there are no defaults to copy.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    public FileConfigurationOptions copyDefaults(boolean value) {
        return this;
    }
}
