/*
 * Resolves paths either inside the plugin's data folder or as plain paths, and wraps three kinds
 * of storage on top of that: YAML configs, resources copied out of the plugin jar, and whole
 * objects written with Java serialization. Each setConfigValue or removeConfigValue call loads the
 * file, changes one path and saves the whole file again. So every edit is a full
 * read-modify-write, and edits made in memory elsewhere are not shared. Save and write failures
 * are only printed. Object reads return null whether the file is missing or unreadable.
 */
package com.torvovan.dreamfish.util;

import com.torvovan.dreamfish.plugin.DreamFishPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileUtil {
	
	// Config File Method
	public static final File getDataFile(String path) {
		// Defaults to the plugin data folder, the same default the other single-argument overloads
		// use.
		return getFile(path, true);
	}
	
	public static final File getFile(String path, boolean inFolder) {
		if (inFolder) {
			DreamFishPlugin plugin = DreamFishPlugin.getInstance();
			
			// The path is taken relative to the data folder, so "data/a.yml" becomes
			// <dataFolder>/data/a.yml.
			return new File(plugin.getDataFolder(), path);
		} else {
			// A relative path here resolves against the process working directory, following
			// java.io.File rules.
			return new File(path);
		}
	}

	public static final FileConfiguration getResourceConfig(String path) {
		DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		
		// Reads the file bundled inside the plugin jar, not the copy in the data folder.
		return YamlConfiguration.loadConfiguration(plugin.getResource(path));
	}

	public static final FileConfiguration loadConfig(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}

	public static final void setConfigValue(String fileName, String path, Object object) {
		setConfigValue(fileName, true, path, object);
	}

	public static final void setConfigValue(String fileName, Boolean inFolder, String path, Object object) {
		File file = getFile(fileName, inFolder);
		// A file that does not exist yet loads as an empty configuration, so the save below writes
		// a file holding only this one value.
		FileConfiguration config = loadConfig(file);

		config.set(path, object);
		FileUtil.saveConfig(file, config);
	}
	
	public static final void removeConfigValue(String fileName, String path) {
		removeConfigValue(fileName, true, path);
	}
	
	public static final void removeConfigValue(String fileName, Boolean inFolder, String path) {
		File file = getFile(fileName, inFolder);
		FileConfiguration config = loadConfig(file);

		// In Bukkit configurations, setting a path to null deletes that key.
		config.set(path, null);
		FileUtil.saveConfig(file, config);
	}

	public static final void saveConfig(File file, FileConfiguration config) {
		try {
			config.save(file);
		} catch (IOException e) {
			// The caller gets no signal that the save failed; the stack trace is the only trace of
			// it.
			e.printStackTrace();
		}
	}

	public static final void saveDefaultResource(String path) {
		// With replace false, Bukkit's saveResource leaves an existing file alone and does not
		// copy the resource over it.
		saveResource(path, false); 
	}

	public static final void saveResource(String path, boolean replace) {
		DreamFishPlugin plugin = DreamFishPlugin.getInstance();
		plugin.saveResource(path, replace);
	}
	
	// File Method
	public static final boolean isExist(String path) {
		File file = getFile(path, true);
		
		return file.exists();
	}
	
	public static final boolean fileExists(String path, boolean inFolder) {
		File file = getFile(path, inFolder);
		
		return file.exists();
	}
	
	public static final boolean createFile(String path) {
		return createFile(path, true);
	}

	public static final boolean createFile(String path, boolean inFolder) {
		File file = getFile(path, inFolder);
		
		return createFile(file);
	}

	/**
	 * Returns true only when this call created the file. It returns false when the file already
	 * existed, when the parent folders could not be made, or when createNewFile failed or threw.
	 */
	public static final boolean createFile(File file) {
		if (!file.exists()) {
			// Only the parent folders are created as directories
			File parent = file.getParentFile();
			
			// getParentFile is null for a bare name such as "a.dat", which has no folder to
			// create.
			if (parent == null || parent.exists() || parent.mkdirs()) {
				try {
					if (!file.createNewFile()) {
						return false;
					}
				} catch (IOException e) {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
		
		return true;
	}
	
	// Object File Method
	public static final void saveObject(String path, Object object) {
		saveObject(path, object, true);
	}

	public static final void saveObject(String path, Object object, boolean inFolder) {
		File file = getFile(path, inFolder);

		if (!file.exists()) {
			// Existence was already checked, so a false here means creation failed and nothing is
			// written.
			if (!FileUtil.createFile(file)) {
				return;
			}
		}
		
		// The FileOutputStream opened in writeObject truncates the file, so the whole object
		// replaces any earlier contents.
		writeObject(file, object);
	}

	public static final Object loadObject(String path, Object object) {
		return loadObject(path, true);
	}

	public static final Object loadObject(String path, boolean inFolder) {
		File file = getFile(path, inFolder);

		if (file.exists()) {
			// Also null when the file exists but cannot be read or its class cannot be found, so
			// null alone does not tell which case happened.
			return readObject(file);
		} else {
			return null;
		}
	}
	
	// Object Stream Method
	public static final void writeObject(File file, Object object) {
		try (FileOutputStream fileOutputStream = new FileOutputStream(file);
				ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
			// The object graph must be Serializable. Otherwise writeObject throws
			// NotSerializableException, an IOException that is printed below.
			objectOutputStream.writeObject(object);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static final Object readObject(File file) {
		try (FileInputStream fileInputStream = new FileInputStream(file);
				ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
			// Returned as Object; the caller must cast it to the type that was saved.
			return objectInputStream.readObject();
		} catch (IOException | ClassNotFoundException e) {
			return null;
		}
	}
	
}
