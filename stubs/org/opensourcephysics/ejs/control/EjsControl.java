/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The variable table, the named elements and the calls their properties make. A property value is a
 * "quoted" constant, a %variable% or %target.method()%, a bare variable name, or else a constant.
 */
public class EjsControl {
   private final Object simulation;
   private final String windowName;
   private final Frame frame;
   private final Map<String, Object> targets = new HashMap<>();
   private final Map<String, Object> variables = new HashMap<>();
   private final Map<String, List<String>> listeners = new HashMap<>();
   private final Map<String, ControlElement> elements = new LinkedHashMap<>();
   private boolean updateSimulation = true;

   public EjsControl(Object simulation, String windowName, Frame frame) {
      this.simulation = simulation;
      this.windowName = windowName;
      this.frame = frame;
   }

   public void addTarget(String name, Object target) {
      targets.put(name, target);
   }

   public void setUpdateSimulation(boolean update) {
      updateSimulation = update;
   }

   public void setUserCodebase(URL codebase) {
      // Resources come from the class path here.
   }

   public void initialize() {
      for(ControlElement element : elements.values())
         element.initialize();
   }

   public void reset() {
      initialize();
   }

   public void update() {
      for(ControlElement element : elements.values())
         element.refresh();
   }

   public ControlElement addNamed(String className, String name) {
      try {
         ControlElement element = (ControlElement) Class.forName(className).getConstructor().newInstance();
         element.control = this;
         elements.put(name, element);
         return element;
      } catch(ReflectiveOperationException e) {
         throw new IllegalArgumentException(className, e);
      }
   }

   public ControlElement getElement(String name) {
      return elements.get(name);
   }

   public Component getVisual(String name) {
      Object object = getElement(name).getObject();
      return object instanceof Component ? (Component) object : null;
   }

   public void addListener(String variable, String method) {
      listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(method);
   }

   public void setValue(String name, Object value) {
      variables.put(name, value);
   }

   public double getDouble(String name) {
      return ((Number) variables.get(name)).doubleValue();
   }

   public boolean getBoolean(String name) {
      return (Boolean) variables.get(name);
   }

   public String getString(String name) {
      return (String) variables.get(name);
   }

   public Set<String> getVariableNames() {
      return variables.keySet();
   }

   public void print(String text) {
      System.out.print(text);
   }

   public void println(String text) {
      System.out.println(text);
   }

   public void println() {
      System.out.println();
   }

   public void clearMessages() {
      // This view has no message area.
   }

   // A change by the user: the variable first, then, while updates flow back, its listeners.
   void userChange(String variable, Object value) {
      variables.put(variable, value);
      if(updateSimulation && listeners.containsKey(variable))
         for(String method : listeners.get(variable))
            invoke(method);
   }

   boolean isBound(String value) {
      return quoted(value, '%') || variables.containsKey(value);
   }

   Object value(String value) {
      if(quoted(value, '"'))
         return value.substring(1, value.length() - 1);
      if(quoted(value, '%')) {
         String inner = value.substring(1, value.length() - 1);
         return variables.containsKey(inner) ? variables.get(inner) : invoke(inner);
      }
      return variables.containsKey(value) ? variables.get(value) : value;
   }

   private static boolean quoted(String value, char mark) {
      return value.length() > 1 && value.charAt(0) == mark && value.charAt(value.length() - 1) == mark;
   }

   // "target.method()" or "method()" on the simulation, with at most one quoted-string argument.
   Object invoke(String call) {
      int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
      Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
      String method = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
      try {
         if(argument.isEmpty())
            return target.getClass().getMethod(method).invoke(target);
         return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
      } catch(InvocationTargetException e) {
         throw new RuntimeException(e.getCause());
      } catch(ReflectiveOperationException e) {
         throw new IllegalArgumentException(call, e);
      }
   }
}
