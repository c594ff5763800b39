/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveImage;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlImage extends ControlElement {
   public ControlImage() {
      super(new InteractiveImage());
   }
}
