/*
 * Eclipse plug-in activator that, when its bundle starts, records itself as the shared instance
 * and registers the bundled lib/FluidLibrary.jar with the MireMex workspace as a standard library
 * jar. Stopping clears the shared instance, and getDefault returns whatever is currently stored.
 */
package com.miremex.fluid_library;

import com.miremex.objectmodel.elements.MireMexWorkspace;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.miremex.fluid_library"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator plugin;
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// This must be set before the lookup below, because that lookup reaches the bundle through
		// getDefault().
		plugin = this;
		try{
			URL liburl = FileLocator.find(getDefault().getBundle(), new Path("lib/FluidLibrary.jar"), null);
			// Converts the bundle-relative URL into a native-protocol URL, such as file:, before
			// it is handed to the workspace.
			liburl = FileLocator.resolve(liburl);
			MireMexWorkspace.getWorkspace().addStandardLibraryJar(liburl);
		} catch (Throwable ex) {
			// Any failure is printed and swallowed, so the plug-in still starts without the
			// library registered.
			ex.printStackTrace();	
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault returns null once stopping begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
