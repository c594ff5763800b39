/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.opensourcephysics.display.InteractivePanel;

// What the drawing panels draw: an element at (x, y) in world units, sizex by sizey.
public abstract class InteractiveElement {
   public double x = 0.0, y = 0.0, sizex = 1.0, sizey = 1.0;
   public boolean visible = true, enabled = true;
   public Color color = Color.black, secondaryColor = Color.black;
   public Runnable clicked = null;

   public abstract void draw(InteractivePanel panel, Graphics2D g);

   // The sizex by sizey box centred on (x, y), in pixels.
   public Rectangle box(InteractivePanel panel) {
      int left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
      return new Rectangle(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top);
   }
}
