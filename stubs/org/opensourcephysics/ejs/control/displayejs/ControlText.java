/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlText extends ControlElement {
   public ControlText() {
      super(new InteractiveText());
   }
}
