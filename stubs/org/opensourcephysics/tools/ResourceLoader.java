/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
   private static final List<String> searchPaths = new ArrayList<>();

   public static void addSearchPath(String path) {
      searchPaths.add(path);
   }

   // Looks on the class path, first directly, then under each search path.
   public static URL getResource(String name) {
      ClassLoader loader = ResourceLoader.class.getClassLoader();
      URL url = loader.getResource(name);
      for(int i = 0; url == null && i < searchPaths.size(); i++)
         url = loader.getResource(searchPaths.get(i) + "/" + name);
      return url;
   }
}
