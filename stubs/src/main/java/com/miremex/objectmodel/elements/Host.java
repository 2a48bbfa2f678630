// Stand-in for the Eclipse-based host program, which can't be had here: runs plug-in jars in Equinox.
package com.miremex.objectmodel.elements;

import static org.osgi.framework.Constants.*;

import java.io.File;
import java.util.Map;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class Host {
	public static void main(String[] jars) throws Exception {
		stop(start(jars));
	}

	public static Framework start(String... jars) throws Exception {
		File target = new File(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
		Framework framework = new EquinoxFactory().newFramework(Map.of(
				FRAMEWORK_STORAGE, target + "/osgi",
				FRAMEWORK_STORAGE_CLEAN, FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
				FRAMEWORK_SYSTEMPACKAGES_EXTRA,
				"org.w3c.css.sac;org.w3c.css.sac.helpers;version=1.3.0,com.miremex.objectmodel.elements"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		context.installBundle("reference:file:" + target + "/../org.apache.batik.css");
		for (File bundle : new File(target, "dependency").listFiles())
			if (!bundle.getName().startsWith("org.eclipse.osgi-"))
				context.installBundle("reference:" + bundle.toURI());
		for (String jar : jars)
			try {
				context.installBundle("reference:" + new File(jar).toURI()).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		return framework;
	}

	public static void stop(Framework framework) throws Exception {
		framework.stop();
		framework.waitForStop(0);
	}
}
