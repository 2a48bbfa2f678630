package com.miremex.fluid_library;

import static org.junit.Assert.*;

import com.miremex.objectmodel.elements.Host;
import com.miremex.objectmodel.elements.MireMexWorkspace;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.List;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

public class ActivatorTest {
	/**
	 * The list belongs to the workspace singleton, so it outlives each framework; every run clears
	 * it first.
	 */
	private final List<URL> jars = MireMexWorkspace.getWorkspace().standardLibraryJars;

	// The plug-in is installed last, after the platform bundles.
	private static Bundle plugin(Framework framework) {
		Bundle[] bundles = framework.getBundleContext().getBundles();
		return bundles[bundles.length - 1];
	}

	@Test
	public void eachPartRegistersLibraryAndStops() throws Exception {
		for (String part : new String[] {"001", "002", "003"}) {
			jars.clear();
			Framework framework = Host.start("../" + part + "_fluidlibrary/target/" + part + "_fluidlibrary-1.0.0.jar");
			try {
				Bundle bundle = plugin(framework);
				// The class is loaded through the bundle's own class loader, so the test reaches
				// the instance the framework started.
				Method getDefault = bundle.loadClass("com.miremex.fluid_library.Activator").getMethod("getDefault");
				Object instance = getDefault.invoke(null);
				assertSame(bundle, instance.getClass().getMethod("getBundle").invoke(instance));
				assertEquals(1, jars.size());
				// Opening the stream proves the registered URL still resolves.
				jars.get(0).openStream().close();
				bundle.stop();
				assertNull(getDefault.invoke(null));
			} finally {
				Host.stop(framework);
			}
		}
	}

	@Test
	public void partWithoutLibraryStillStarts() throws Exception {
		jars.clear();
		Path jar = Path.of("target/nolib.jar");
		Files.copy(Path.of("../001_fluidlibrary/target/001_fluidlibrary-1.0.0.jar"), jar, StandardCopyOption.REPLACE_EXISTING);
		// Closing the zip file system writes the deletion into the jar before Host.start reads it.
		try (FileSystem zip = FileSystems.newFileSystem(jar)) {
			Files.delete(zip.getPath("lib/FluidLibrary.jar"));
		}
		Framework framework = Host.start(jar.toString());
		try {
			assertEquals(Bundle.ACTIVE, plugin(framework).getState());
			assertTrue(jars.isEmpty());
		} finally {
			Host.stop(framework);
		}
	}
}
