/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.PlottingPanel;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlPlottingPanel extends ControlElement {
   public ControlPlottingPanel() {
      super(new PlottingPanel());
   }
}
