/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of the view: its visual and its properties. A property that names a public field of the
 * visual sets it; the others are handled here. Bound properties are applied again on each update.
 */
public class ControlElement {
   EjsControl control;
   private final Object object;
   private final Map<String, String> properties = new LinkedHashMap<>();
   private String position = BorderLayout.CENTER;

   protected ControlElement(Object object) {
      this.object = object;
      if(object instanceof AbstractButton) {
         // Narrow margins keep a row of buttons within the window's width.
         ((AbstractButton) object).setMargin(new Insets(2, 4, 2, 4));
         ((AbstractButton) object).addActionListener(e -> changed(((AbstractButton) object).isSelected()));
      }
   }

   public Object getObject() {
      return object;
   }

   public String getProperty(String name) {
      return properties.get(name);
   }

   public ControlElement setProperty(String name, String value) {
      properties.put(name, value);
      apply(name, control.value(value));
      return this;
   }

   public void refresh() {
      for(Map.Entry<String, String> property : properties.entrySet())
         if(control.isBound(property.getValue()))
            apply(property.getKey(), control.value(property.getValue()));
      repaint();
   }

   public void initialize() {
      repaint();
   }

   private void repaint() {
      if(object instanceof Component)
         ((Component) object).repaint();
   }

   // A change by the user: the element's variable, then its actions.
   protected void changed(Object value) {
      if(properties.containsKey("variable"))
         control.userChange(properties.get("variable"), value);
      run("action");
      run("dragaction");
      run("_ejs_SecondAction_");
   }

   protected void run(String property) {
      if(properties.containsKey(property))
         control.invoke(properties.get(property));
   }

   protected void apply(String name, Object value) {
      String text = String.valueOf(value);
      try {
         Field field = object.getClass().getField(name);
         field.set(object, convert(field.getType(), text));
         return;
      } catch(NoSuchFieldException e) {
      } catch(IllegalAccessException e) {
         throw new IllegalArgumentException(name + "=" + text, e);
      }
      switch(name) {
      case "parent":
         Object parent = control.getElement(text).getObject();
         if(parent instanceof InteractivePanel)
            ((InteractivePanel) parent).addDrawable((InteractiveElement) object);
         else {
            content(parent).add((Component) object, position);
            content(parent).validate();
         }
         break;
      case "action":
         if(object instanceof InteractiveElement)
            ((InteractiveElement) object).clicked = () -> changed(null);
         break;
      case "position":
         position = text.substring(0, 1).toUpperCase() + text.substring(1);
         break;
      case "layout":
         String[] flow = text.split("[:,]");
         content(object).setLayout(flow.length == 4 ? new FlowLayout(flowAlignment(flow[1]), Integer.parseInt(flow[2]), Integer.parseInt(flow[3])) : new BorderLayout());
         break;
      case "background":
         content(object).setBackground((Color) convert(Color.class, text));
         break;
      case "size":
         if(object instanceof Window)
            ((Window) object).setSize(pair(text));
         else
            ((Component) object).setPreferredSize(pair(text));
         break;
      case "location":
         Dimension location = pair(text);
         ((Component) object).setLocation(location.width, location.height);
         break;
      case "visible":
         ((Component) object).setVisible(Boolean.parseBoolean(text));
         break;
      case "enabled":
         ((Component) object).setEnabled(Boolean.parseBoolean(text));
         break;
      case "title":
         ((Frame) object).setTitle(text);
         break;
      case "text":
         ((AbstractButton) object).setText(text);
         break;
      case "selected":
      case "variable":
         ((AbstractButton) object).setSelected(Boolean.parseBoolean(text));
         break;
      }
   }

   private static Container content(Object object) {
      return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
   }

   private static int flowAlignment(String name) {
      return name.equals("left") ? FlowLayout.LEFT : name.equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
   }

   private static Dimension pair(String text) {
      String[] numbers = text.split(",");
      return new Dimension(Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim()));
   }

   public static Object convert(Class<?> type, String text) {
      try {
         if(type == double.class)
            return Double.valueOf(text);
         if(type == boolean.class)
            return Boolean.valueOf(text);
         // Only the name of a static Color field, such as red or RED, makes a color here; other
         // text, such as 255,0,0, throws IllegalArgumentException, whereas EJS also reads colors
         // given as numbers.
         if(type == Color.class)
            return Color.class.getField(text).get(null);
         if(type == Font.class) {
            String[] font = text.split(",");
            return new Font(font[0], Font.class.getField(font[1]).getInt(null), Integer.parseInt(font[2]));
         }
      } catch(ReflectiveOperationException e) {
         throw new IllegalArgumentException(text, e);
      }
      if(type == Image.class) {
         URL url = ResourceLoader.getResource(text);
         return url == null ? null : new ImageIcon(url).getImage();
      }
      return text;
   }
}
