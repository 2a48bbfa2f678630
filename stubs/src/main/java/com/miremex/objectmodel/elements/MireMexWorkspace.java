// Stand-in for the host program's workspace, which can't be had here.
package com.miremex.objectmodel.elements;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarInputStream;

public class MireMexWorkspace {
	private static final MireMexWorkspace workspace = new MireMexWorkspace();

	public final List<URL> standardLibraryJars = new ArrayList<>();

	public static MireMexWorkspace getWorkspace() {
		return workspace;
	}

	// Reads the jar first, so a URL that leads to no jar fails here.
	public void addStandardLibraryJar(URL url) throws IOException {
		new JarInputStream(url.openStream()).close();
		standardLibraryJars.add(url);
		System.out.println("Standard library jar added: " + url);
	}
}
