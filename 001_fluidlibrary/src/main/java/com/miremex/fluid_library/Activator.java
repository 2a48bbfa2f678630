package com.miremex.fluid_library;

import com.miremex.objectmodel.elements.MireMexWorkspace;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.miremex.fluid_library";

	// Start bundle and register the bundled library jar with the workspace
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before the try block, which reaches the bundle through getDefault().
		instance = this;

		try {
			Bundle bundle = getDefault().getBundle();
			Path path = new Path("lib/FluidLibrary.jar");

			URL url = FileLocator.resolve(FileLocator.find(bundle, path, null));
			MireMexWorkspace.getWorkspace().addStandardLibraryJar(url);

		}

		catch (Throwable t) {

			// Any failure, including a missing jar, is only printed, so the plug-in still starts
			// without the library registered.
			t.printStackTrace();

		}

	}

	// Stop bundle
	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared so getDefault() returns null once the bundle stops.
		instance = null;
		super.stop(context);
	}




	/**
	 * The shared instance
	 */
	private static Activator instance;
	public static Activator getDefault() {
		return instance;
	}



}
