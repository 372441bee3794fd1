// Stand-in for the Bukkit API type org.bukkit.configuration.file.FileConfiguration (host server, not rebuilt): only the members the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
	public abstract String saveToString();

	// Creates the missing folders.
	public void save(File file) throws IOException {
		File parent = file.getCanonicalFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			writer.write(saveToString());
		} finally {
			writer.close();
		}
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}
}
