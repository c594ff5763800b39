/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.ejs.control.ControlElement;

// Adds its point once per update, after x, y and connected are worked out; the view's reset clears it.
public class ControlTrace extends ControlElement {
   public ControlTrace() {
      super(new InteractiveTrace());
   }

   public void refresh() {
      super.refresh();
      ((InteractiveTrace) getObject()).addPoint();
   }

   public void initialize() {
      ((InteractiveTrace) getObject()).points.clear();
   }
}
