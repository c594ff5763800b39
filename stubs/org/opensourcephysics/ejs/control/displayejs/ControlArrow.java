/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlArrow extends ControlElement {
   public ControlArrow() {
      super(new InteractiveArrow());
   }
}
