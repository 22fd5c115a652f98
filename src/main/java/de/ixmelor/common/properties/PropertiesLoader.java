package de.ixmelor.common.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads properties from a class-path resource.
 */
public class PropertiesLoader {

	/**
	 * Reads the class-path resource, e.g. "/project.properties".
	 *
	 * @param resource
	 *            the resource name, as for Class.getResourceAsStream.
	 * @return the properties read.
	 */
	public static Properties loadProperties(String resource) {
		Properties p = new Properties();
		InputStream is = PropertiesLoader.class.getResourceAsStream(resource);
		if (is == null)
			throw new RuntimeException("can't find properties " + resource);
		try {
			p.load(is);
			is.close();
		} catch (IOException e) {
			throw new RuntimeException("can't load properties " + resource + ": " + e.getMessage());
		}
		return p;
	}
}
