/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A slider over a double variable from minimum to maximum, with tick marks and the current value
 * shown through the format. Only the user's moves are handed on as changes.
 */
public class ControlSlider extends ControlElement {
   private double minimum = 0.0, maximum = 1.0, value = 0.0;
   private DecimalFormat format = null;
   private boolean showing = false;

   public ControlSlider() {
      super(new JSlider(0, 1000, 0));
      JSlider slider = (JSlider) getObject();
      slider.addChangeListener(e -> {
         if(!showing)
            changed(minimum + (maximum - minimum) * slider.getValue() / slider.getMaximum());
      });
   }

   protected void apply(String name, Object newValue) {
      JSlider slider = (JSlider) getObject();
      String text = String.valueOf(newValue);
      showing = true;
      switch(name) {
      case "variable":
      case "value":
         value = Double.parseDouble(text);
         break;
      case "minimum":
         minimum = Double.parseDouble(text);
         break;
      case "maximum":
         maximum = Double.parseDouble(text);
         break;
      case "format":
         format = new DecimalFormat(text);
         break;
      case "ticks":
         slider.setMaximum(100 * (Integer.parseInt(text) - 1));
         slider.setMajorTickSpacing(100);
         slider.setPaintTicks(true);
         break;
      default:
         super.apply(name, newValue);
      }
      slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
      showing = false;
      if(format != null)
         slider.setBorder(BorderFactory.createTitledBorder(format.format(value)));
   }
}
