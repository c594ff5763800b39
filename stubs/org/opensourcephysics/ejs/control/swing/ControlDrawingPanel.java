/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.InteractivePanel;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlDrawingPanel extends ControlElement {
   public ControlDrawingPanel() {
      super(new InteractivePanel());
   }
}
