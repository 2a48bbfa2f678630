/*
 * Starts the plug-in by storing itself as the shared instance, then registers its bundled
 * lib/FluidLibrary.jar with the workspace as a standard library.
 */
package com.miremex.fluid_library;

import com.miremex.objectmodel.elements.MireMexWorkspace;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.miremex.fluid_library"; 
	private static Activator plugin;
	
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		// Must come before the lookup below, which reaches the bundle through getDefault().
		plugin = this;
		
	    // Any failure finding or registering the jar is only printed, so start still completes.
	    try {
	    	URL url = FileLocator.resolve(FileLocator.find(getDefault().getBundle(), new Path("lib/FluidLibrary.jar"), null));
	    	MireMexWorkspace.getWorkspace().addStandardLibraryJar(url);
	    } catch (Throwable t) {
	    	t.printStackTrace();
	    }
	}
	
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
	
	public static Activator getDefault() {
		return plugin;
	}
}
