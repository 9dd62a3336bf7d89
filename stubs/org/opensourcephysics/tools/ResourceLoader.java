// Stand-in for Open Source Physics (not served by any registry here): finds resources through search paths.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	/** A folder on the class path, such as users/ntnu/fkh/, or a URL. */
	public static void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** The resource under the first search path that has it, else on its own; null where none has it. */
	public static URL getResource(String name) {
		if (name.startsWith("./")) name = name.substring(2);
		for (String path : searchPaths) {
			URL url = find(path + (path.endsWith("/") ? "" : "/") + name);
			if (url != null) return url;
		}
		return find(name);
	}

	private static URL find(String name) {
		if (!name.contains(":")) return ResourceLoader.class.getClassLoader().getResource(name);
		try {
			URL url = new URL(name.replace(" ", "%20"));
			url.openStream().close();
			return url;
		} catch (Exception exc) { // not there, or not readable from here
			return null;
		}
	}
}
