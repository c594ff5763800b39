/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

// An applet that shows a simulation's window inside itself.
public class LauncherApplet extends JApplet {
   public Model _model = null;
   public Simulation _simulation = null;
   public View _view = null;

   // The Frame that holds the applet, or null.
   public Frame getParentFrame() {
      Container container = getParent();
      while(container != null && !(container instanceof Frame))
         container = container.getParent();
      return (Frame) container;
   }

   // Moves the content of the view's window into the applet, hides the window and answers the content.
   public Component captureWindow(View view, String windowName) {
      JFrame window = (JFrame) view.getElement(windowName).getObject();
      Container content = window.getContentPane();
      window.setContentPane(new JPanel());
      window.setVisible(false);
      getContentPane().add(content);
      validate();
      return content;
   }
}
